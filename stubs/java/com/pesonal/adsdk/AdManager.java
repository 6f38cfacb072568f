// Stand-in for the other version's ad SDK (com.pesonal.adsdk): serves no ad.
// A close listener runs at once; a native or load listener hears the failure.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Listeners run synchronously, before the call returns. getInstance ignores the context and
 * returns one shared instance, and both destroy methods do nothing.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public interface AdCloseListener {
        void onAdClosed();
    }

    public interface NativeAdListener {
        void onAdLoaded();

        void onAdFailed();
    }

    public interface AdLoadListener {
        void onAdLoaded();

        void onAdFailed();
    }

    public static AdManager getInstance(Context context) {
        return INSTANCE;
    }

    public void showInterstitialAd(int iconRes, Activity activity, AdCloseListener listener) {
        listener.onAdClosed();
    }

    public void showBackAd(int iconRes, Activity activity, AdCloseListener listener) {
        listener.onAdClosed();
    }

    public void showNativeAd(Activity activity, ViewGroup container, NativeAdListener listener) {
        listener.onAdFailed();
    }

    public void loadInterstitialAd(Activity activity, AdLoadListener listener) {
        listener.onAdFailed();
    }

    public void loadBackAd(Activity activity, AdLoadListener listener) {
        listener.onAdFailed();
    }

    public void destroyInterstitialAd() {
    }

    public void destroyBackAd() {
    }
}
