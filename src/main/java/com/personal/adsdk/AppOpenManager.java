package com.personal.adsdk;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad for AdManager.appOpenAdIds[1] with the static AdManager.activity, so
 * AdManager.getInstance must have run first.
 */
public class AppOpenManager {

    /**
     * True until the splash turns app-open ads off for the rest of the process.
     */
    public static boolean isEnabled = true;

    private AppOpenAd appOpenAd;

    /**
     * A failed load leaves appOpenAd unset and does nothing more.
     */
    public void loadAd() {
        AppOpenAd.load(AdManager.activity, AdManager.appOpenAdIds[1], new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }
}
