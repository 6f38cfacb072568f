// Stand-in for Google Mobile Ads (native ad): serves no ad, so no instance is ever made.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public abstract class b_2 {

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract a_2 e();

    public abstract MediaContent f();

    public abstract String g();

    public abstract Double h();

    public abstract String i();

    /** The ad's icon. */
    public abstract static class a_2 {
        public abstract Drawable a();
    }

    /** Told when a native ad has loaded. */
    public interface c_2 {
        void a(b_2 ad);
    }
}
