// Stand-in for Google Mobile Ads (native ad media content): serves no ad, so none exists.
package com.google.android.gms.ads;

public interface MediaContent {
}
