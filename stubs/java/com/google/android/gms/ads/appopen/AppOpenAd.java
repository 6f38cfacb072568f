// Stand-in for Google Mobile Ads (app open ad): serves no ad; every load fails later on the main
// looper, so no instance is ever made.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.m_2;

public abstract class AppOpenAd {

    public static void load(Context context, String adUnitId, f_2 request, final AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new m_2("No ad: stand-in serves no ads"));
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {}
        public void onAdFailedToLoad(m_2 error) {}
    }
}
