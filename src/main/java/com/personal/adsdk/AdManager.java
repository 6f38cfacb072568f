/*
 * Holds a remote JSON configuration for ads and cross-promotion in static fields, and uses it to
 * decide which interstitials, native ads, placeholders, header banners and promo cards appear. The
 * constructor, reached through getInstance, binds the preferences file named after the activity's
 * package and calls loadSettings. That method parses the cached "response" JSON through
 * parseSettings into the static flags, ad unit ids, promo list and header URL list. fetchSettings
 * does the same, then reports a redirect, an update or success to its callback, and only success
 * goes on to initialize, which starts the header image download and the Mobile Ads SDK. The show
 * methods read those statics at call time, so they show their configured content only after
 * settings are loaded. Shared state across calls includes adCounter for interstitial frequency,
 * headerImageIndex and moreAppIndex for the header rotations, promoIndex for the promo card, and
 * the static activity, which every getInstance call replaces.
 */
package com.personal.adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.VolleyError;

public class AdManager {

    public interface RedirectConfirmCallback {
        void onConfirm();
    }

    /**
     * Shared by showInterstitialAd and showBackInterstitial for frequency gating. An ad is
     * attempted only when adCounter % frequency is 0, and the counter grows after every skipped,
     * failed or shown attempt on the gated path.
     */
    public int adCounter = 0;
    /**
     * Holds the loaded ad only while a showNativeAd* listener runs its populate call, and is reset
     * to null right after, so outside those callbacks it is null.
     */
    public static NativeAd nativeAd = null;

    /**
     * Created once by getInstance; later calls return the same object and only swap the static
     * activity.
     */
    private static AdManager instance;

    /**
     * The preferences file named after the activity's package. parseSettings writes to it, so the
     * constructor must have set it before any settings are parsed. The more-apps methods read a
     * separate file, "ad_pref".
     */
    public static SharedPreferences prefs;
    /**
     * Refilled from getSplashMoreApps each time the gift button is tapped.
     */
    public static ArrayList<MoreAppItem> moreApps;
    /**
     * Null until initialize creates it. loadHeaderImages fills it asynchronously, and the header
     * banner methods rotate through it with headerImageIndex.
     */
    public static ArrayList<String> headerImageUrls;


    //>==== General App Settings ====<//

    public static String accountLink = "";
    public static String privacyPolicyLink = "";
    /**
     * A value of 1 in updateDialogStatus or redirectOtherAppStatus selects fetchSettings' update
     * or redirect outcome; a missing key reads as 0.
     */
    public static int updateDialogStatus;
    public static int dialogBeforeAdShow;
    public static int redirectOtherAppStatus;
    /**
     * Starts at 1, but parseSettings overwrites it, using 0 for a missing key. A value of 0 makes
     * every interstitial and app-open method complete at once, and every native method show only
     * its fallback image.
     */
    public static int adShowStatus = 1;
    /**
     * Frequencies passed to showInterstitialAd, stored one above the server value by
     * parseSettings.
     */
    public static int mainClickCount, innerClickCount;

    /**
     * Flags and links kept as strings; parseSettings stores "" for any key that is absent.
     */
    public static String oddThirdPartyAppStatus = "0", oddThirdPartyAppLink = "", oddThirdPartyAppLogo = "";
    public static String eventThirdPartyAppStatus = "0", eventThirdPartyAppLink = "", eventThirdPartyAppLogo = "";

    public static String headerAppButton = "", headerAppPackageName = "", headerAppLogo = "";
    public static String blogB0 = "0", blogB0Link = "", blogB0Logo = "";
    public static String eliteButton = "0", eliteLink = "", eliteTitle = "", eliteLogoUrl = "", eliteDescription = "";

    /** "off" | "on" */
    public static String appOpenSplash = "off";
    /** "off" | "on" */
    public static String interstitialBodyIn = "off";
    /** "off" | "on" */
    public static String interstitialBackOnOff = "off";
    /** "off" | "on" */
    public static String nativeAds = "off";
    /** "off" | "on" */
    public static String nativeTyStatus = "off";
    /** "off" | "on" */
    public static String nativeSpaceBox = "off";
    /** "off" | "on" */
    public static String playGameOnOff = "off";
    /** "off" | "on" */
    public static String evenOddApp = "off";
    /** "off" | "on" */
    public static String jsonData = "off";

    /** "off" | "on" */
    public static String headerLogo = "off";
    /** "off" | "on" */
    public static String giftButton = "off";
    /** "off" | "on" */
    public static String thirdPartyDialog = "off";
    /** "off" | "on" */
    public static String splashScreen = "off";
    /** "off" | "on" */
    public static String exitScreen = "off";
    /** "off" | "on" */
    public static String qurekaPredMglView = "off";
    /** "off" | "on" */
    public static String permissionScreen = "off";
    /** "off" | "on" */
    public static String privacyScreen = "off";
    /** "off" | "on" */
    public static String rateDialog = "off";
    /** "off" | "on" */
    public static String rateDialogNative = "off";
    /** "off" | "on" */
    public static String showNativeSpaceImage = "off";
    /** "off" | "on" */
    public static String reservedToggle = "off";
    /** "off" | "on" */
    public static String welcomeScreen = "off";
    /** "off" | "on" */
    public static String moreButton = "off";
    /** "off" | "on" */
    public static String mainScreenExtra = "off";

    /**
     * Hex colours written without '#'. The native methods prefix '#' and pass them to
     * Color.parseColor, which throws IllegalArgumentException unless the result is #RRGGBB or
     * #AARRGGBB. parseSettings sets adsButtonColor, adsBgColor and nativeAdsTextColor, and leaves
     * nativeBgColor untouched.
     */
    public static String adsButtonColor = "3D8462";
    public static String adsBgColor = "EFEBEB";
    public static String nativeBgColor = "eeeeee";
    public static String nativeAdsTextColor = "EFEBEB";

    /**
     * Replaced on every getInstance call. Dialogs, inflation, preferences and ad display use this
     * Activity even where a method also takes a Context, so they act on the most recent caller.
     */
    public static Activity activity;
    /**
     * A value of 1 enables native ad requests and Mobile Ads initialization; it is read from
     * PLACEMENT.Admob.ad_showAdStatus.
     */
    public static int adShowStatusAdmob = 0;
    public static int customAdShowStatus = 0;
    public static int adLoadIdsType = 0;

    public static int defaultLimit = 5;
    public static int reservedCount = 0;
    /**
     * Counted by RateDialog; it resets it once it equals the exit more-apps count.
     */
    public static int pendingCount = 0;
    public static String appId = "";
    /**
     * parseSettings fills only index 1 of each id array, and the load calls read only that index.
     */
    public static String bannerAdIds[] = new String[]{"", ""};
    public static String interstitialAdIds[] = new String[]{"", ""};
    public static String nativeAdIds[] = new String[]{"", ""};
    public static String appOpenAdIds[] = new String[]{"", ""};
    public static String rewardedAdIds[] = new String[]{"", "", "", "", ""};

    /**
     * Rebuilt on each parse and never holds this app's own package. The promo listeners look
     * entries up by index at click time.
     */
    public static List<PromoItem> promoList = new ArrayList<>();
    /**
     * Starts at -1 so that the first showPromoCard call picks index 0.
     */
    public static int promoIndex = -1;
    /**
     * Target URLs for header banner clicks, walked in order by moreAppIndex.
     */
    public static List<HeaderUrlItem> headerUrlList = new ArrayList<>();

    /**
     * Holds the callback only while showAppOpenAd runs; every path in that method completes it and
     * sets it back to null.
     */
    static AdCallback appOpenCallback;

    /**
     * Missing keys, null values and non-numeric values all read as 0. JSONObject.getInt also
     * accepts numeric strings such as "3".
     */
    private int getIntOrZero(JSONObject obj, String key) {
        try { return obj.getInt(key); } catch (Exception e) { return 0; }
    }

    /**
     * A missing key reads as "", not as the field's "off" default, so a flag absent from the JSON
     * equals neither "on" nor "off".
     */
    private String getStringOrEmpty(JSONObject obj, String key) {
        try { return obj.getString(key); } catch (Exception e) { return ""; }
    }

    /**
     * Parses the settings in three independent try blocks, so a broken section loses only its own
     * part: the app flags with their persisted copies and ad ids, then the promo list, then the
     * header URL list. Inside the first block, the first exception skips every remaining
     * assignment and leaves those statics at their earlier values. For example, a missing
     * PLACEMENT object leaves the ad ids unchanged, but the APP_SETTINGS fields and preferences
     * have already been written.
     */
    private void parseSettings(JSONObject mainJsonObject) {
        try {
            // APP_SETTINGS is required; without it nothing in this block changes.
            JSONObject appSettings = mainJsonObject.getJSONObject("APP_SETTINGS");

            accountLink = getStringOrEmpty(appSettings, "app_accountLink");
            privacyPolicyLink = getStringOrEmpty(appSettings, "app_privacyPolicyLink");
            updateDialogStatus = getIntOrZero(appSettings, "app_updateAppDialogStatus");
            redirectOtherAppStatus = getIntOrZero(appSettings, "app_redirectOtherAppStatus");
            dialogBeforeAdShow = getIntOrZero(appSettings, "app_dialogBeforeAdShow");
            adShowStatus = getIntOrZero(appSettings, "app_adShowStatus");

            // A nonzero count is raised by one to serve as the modulus in showInterstitialAd. A
            // server value of 3 becomes 4, so with adCounter at 0, 1, 2, 3 and 4 the ad is tried
            // at 0 and 4: one ad, then three skipped taps. A value of 0 stays 0, and every call
            // loads an ad.
            mainClickCount = getIntOrZero(appSettings, "app_mainClickCntSwAd");
            if (mainClickCount != 0) {
                mainClickCount = mainClickCount + 1;
            }
            innerClickCount = getIntOrZero(appSettings, "app_innerClickCntSwAd");
            if (innerClickCount != 0) {
                innerClickCount = innerClickCount + 1;
            }

            oddThirdPartyAppStatus = getStringOrEmpty(appSettings, "Oddthirdpartyapp");
            oddThirdPartyAppLink = getStringOrEmpty(appSettings, "Oddthirdpartyapplink");
            oddThirdPartyAppLogo = getStringOrEmpty(appSettings, "Oddthirdpartyapplogo");
            eventThirdPartyAppStatus = getStringOrEmpty(appSettings, "Eventhirdpartyapp");
            eventThirdPartyAppLink = getStringOrEmpty(appSettings, "Eventhirdpartyapplink");
            eventThirdPartyAppLogo = getStringOrEmpty(appSettings, "Eventhirdpartyapplogo");
            headerAppButton = getStringOrEmpty(appSettings, "Headerappbutton");
            headerAppPackageName = getStringOrEmpty(appSettings, "Headerapppackagename");
            headerAppLogo = getStringOrEmpty(appSettings, "Headerapplogo");
            blogB0 = getStringOrEmpty(appSettings, "blogb0");
            blogB0Link = getStringOrEmpty(appSettings, "blogb0link");
            blogB0Logo = getStringOrEmpty(appSettings, "blogb0logo");
            eliteButton = getStringOrEmpty(appSettings, "elitebutton");
            eliteLink = getStringOrEmpty(appSettings, "elitelink");
            eliteTitle = getStringOrEmpty(appSettings, "elitetitle");
            eliteLogoUrl = getStringOrEmpty(appSettings, "elitlogourl");
            eliteDescription = getStringOrEmpty(appSettings, "elitedescription");
            appOpenSplash = getStringOrEmpty(appSettings, "appopensplash");
            interstitialBodyIn = getStringOrEmpty(appSettings, "intbodyin");
            nativeSpaceBox = getStringOrEmpty(appSettings, "nativespacebox");
            interstitialBackOnOff = getStringOrEmpty(appSettings, "intbackonoroff");
            nativeAds = getStringOrEmpty(appSettings, "nativeads");
            playGameOnOff = getStringOrEmpty(appSettings, "playgameonoff");
            evenOddApp = getStringOrEmpty(appSettings, "evenoddapp");
            nativeTyStatus = getStringOrEmpty(appSettings, "nativety");
            jsonData = getStringOrEmpty(appSettings, "jsondata");

            headerLogo = getStringOrEmpty(appSettings, "headerlogo");
            giftButton = getStringOrEmpty(appSettings, "giftbutton");
            thirdPartyDialog = getStringOrEmpty(appSettings, "thirdpartydialog");
            splashScreen = getStringOrEmpty(appSettings, "splashscreen");
            exitScreen = getStringOrEmpty(appSettings, "exitscreen");
            // optString keeps the current colour when the key is absent, unlike the flags above,
            // which fall back to "".
            adsButtonColor = appSettings.optString("adsbuttoncolor", adsButtonColor);
            adsBgColor = appSettings.optString("adsbgcolor", adsBgColor);
            nativeAdsTextColor = appSettings.optString("nativeadstextcolor", nativeAdsTextColor);
            qurekaPredMglView = getStringOrEmpty(appSettings, "qurekapredmglview");
            rateDialog = getStringOrEmpty(appSettings, "ratedialog");
            rateDialogNative = getStringOrEmpty(appSettings, "ratedialognative");
            showNativeSpaceImage = getStringOrEmpty(appSettings, "shownativespaceimage");
            permissionScreen = getStringOrEmpty(appSettings, "permissionscreen");
            privacyScreen = getStringOrEmpty(appSettings, "privacyscreen");
            welcomeScreen = getStringOrEmpty(appSettings, "welcomescreen");
            moreButton = getStringOrEmpty(appSettings, "morebutton");
            mainScreenExtra = getStringOrEmpty(appSettings, "mainscreenextra");

            // Only an exact 1 enables app-open ads. The boolean is persisted, and showAppOpenAd
            // reads it back from preferences rather than from a field.
            boolean appOpenAdStatus = getIntOrZero(appSettings, "app_AppOpenAdStatus") == 1;

            // Persists copies of the settings to the package-named file. fetchSettings and
            // isVersionInUpdateList read app_newPackageName, app_updateAppDialogStatus and
            // app_versionCode from here, and commit() writes synchronously before returning.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("app_name", getStringOrEmpty(appSettings, "app_name"));
            editor.putString("app_logo", getStringOrEmpty(appSettings, "app_logo"));
            editor.putString("app_privacyPolicyLink", privacyPolicyLink);
            editor.putInt("app_updateAppDialogStatus", updateDialogStatus);
            editor.putString("app_versionCode", getStringOrEmpty(appSettings, "app_versionCode"));
            editor.putInt("app_redirectOtherAppStatus", redirectOtherAppStatus);
            editor.putString("app_newPackageName", getStringOrEmpty(appSettings, "app_newPackageName"));
            editor.putInt("app_adShowStatus", adShowStatus);
            editor.putInt("app_howShowAdInterstitial", getIntOrZero(appSettings, "app_howShowAdInterstitial"));
            editor.putString("app_adPlatformSequenceInterstitial", getStringOrEmpty(appSettings, "app_adPlatformSequenceInterstitial"));
            editor.putString("app_alernateAdShowInterstitial", getStringOrEmpty(appSettings, "app_alernateAdShowInterstitial"));
            editor.putInt("app_howShowAdNative", getIntOrZero(appSettings, "app_howShowAdNative"));
            editor.putString("app_adPlatformSequenceNative", getStringOrEmpty(appSettings, "app_adPlatformSequenceNative"));
            editor.putString("app_alernateAdShowNative", getStringOrEmpty(appSettings, "app_alernateAdShowNative"));
            editor.putInt("app_howShowAdBanner", getIntOrZero(appSettings, "app_howShowAdBanner"));
            editor.putString("app_adPlatformSequenceBanner", getStringOrEmpty(appSettings, "app_adPlatformSequenceBanner"));
            editor.putString("app_alernateAdShowBanner", getStringOrEmpty(appSettings, "app_alernateAdShowBanner"));
            editor.putInt("app_mainClickCntSwAd", mainClickCount);
            editor.putInt("app_innerClickCntSwAd", innerClickCount);
            editor.putBoolean("app_AppOpenAdStatus", appOpenAdStatus);
            editor.commit();

            // A missing PLACEMENT or Admob object throws here and skips the ad ids and the custom
            // ad status, after the preferences above have already been committed.
            JSONObject adSettings = mainJsonObject.getJSONObject("PLACEMENT").getJSONObject("Admob");
            adShowStatusAdmob = getIntOrZero(adSettings, "ad_showAdStatus");
            adLoadIdsType = getIntOrZero(adSettings, "ad_loadAdIdsType");
            appId = getStringOrEmpty(adSettings, "AppID");
            bannerAdIds[1] = getStringOrEmpty(adSettings, "Banner1");
            interstitialAdIds[1] = getStringOrEmpty(adSettings, "Interstitial1");
            nativeAdIds[1] = getStringOrEmpty(adSettings, "Native1");
            appOpenAdIds[1] = getStringOrEmpty(adSettings, "AppOpen1");
            rewardedAdIds[1] = getStringOrEmpty(adSettings, "RewardedVideo1");

            SharedPreferences.Editor adEditor = prefs.edit();
            // Both keys receive the same AppOpen1 id.
            adEditor.putString("AppOpenID1", appOpenAdIds[1]);
            adEditor.putString("AppOpenID2", appOpenAdIds[1]);
            adEditor.commit();

            JSONObject myCustomAds = mainJsonObject.getJSONObject("PLACEMENT").getJSONObject("MyCustomAds");
            customAdShowStatus = getIntOrZero(myCustomAds, "ad_showAdStatus");
        } catch (Exception e) {
        }

        try {
            // Clearing first makes a reload replace the list rather than append to it. The list is
            // cleared even when EXTRA_DATA turns out to be missing, which leaves it empty. Only
            // JSONException is caught in this block.
            if (promoList != null) {
                promoList.clear();
            }
            JSONArray promoArray = mainJsonObject.getJSONObject("EXTRA_DATA").getJSONArray("bannerlogo");
            for (int i = 0; i < promoArray.length(); i++) {
                JSONObject obj = promoArray.getJSONObject(i);
                PromoItem item = new PromoItem();
                // Entries for this app's own package are dropped. An entry missing any of the four
                // keys throws and ends the loop, keeping the entries already added.
                if (!activity.getPackageName().equals(obj.getString("app_packageName"))) {
                    item.setAppName(obj.getString("app_name"));
                    item.setPackageName(obj.getString("app_packageName"));
                    item.setLogo(obj.getString("app_logo"));
                    item.setShortDescription(obj.getString("app_shortDecription"));
                    promoList.add(item);
                }
            }
        } catch (JSONException e) {
        }

        try {
            // Follows the same pattern as the promo list: cleared first, filled in array order,
            // and a bad entry ends the loop.
            if (headerUrlList != null) {
                headerUrlList.clear();
            }
            JSONArray urlArray = mainJsonObject.getJSONObject("EXTRA_DATA").getJSONArray("hedearurl");
            for (int i = 0; i < urlArray.length(); i++) {
                JSONObject obj = urlArray.getJSONObject(i);
                HeaderUrlItem item = new HeaderUrlItem();
                item.setUrl(obj.getString("url"));
                headerUrlList.add(item);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Shared by every header slot of showThreeHeaderBanners and showHeaderBanner. It advances once
     * per filled slot and wraps to 0 when it reaches headerImageUrls.size().
     */
    private static int headerImageIndex;

    /**
     * Position in headerUrlList of the URL that the next header click opens. It advances after
     * each open and wraps to 0 at the list size.
     */
    public static int moreAppIndex;

    // Asks for confirmation, then moves on to the next header URL after the action
    public static void showRedirectConfirmThenAction(Context context, String storeLabel, RedirectConfirmCallback callback) {
        // The action runs before moreAppIndex advances, so a callback that reads
        // headerUrlList.get(moreAppIndex) opens the current URL. With three URLs and index 2, the
        // third URL opens, the index becomes 3 and then wraps to 0. NO only closes the dialog and
        // leaves the index unchanged.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setMessage("Are you sure you want to redirect to the " + storeLabel + "?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onConfirm();
                moreAppIndex++;
                // If the list is null, size() throws; the exception is swallowed and the index
                // stays advanced.
                try {
                    if (moreAppIndex == headerUrlList.size()) {
                        moreAppIndex = 0;
                    }
                } catch (Exception e) {
                }
                dialog.cancel();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Shows the same YES/NO dialog without touching moreAppIndex. The promo listeners use it,
     * because their entry index is fixed when the card is bound.
     */
    public static void showRedirectConfirm(Context context, String storeLabel, RedirectConfirmCallback callback) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setMessage("Are you sure you want to redirect to the " + storeLabel + "?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onConfirm();
                dialog.cancel();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Delegates to showAppOpenAd.
     */
    public void showAppOpen(Context context, AdCallback adCallback) {
        showAppOpenAd(context, adCallback);
    }

    /**
     * Ends each path by calling callback.onComplete when the callback is non-null. This happens at
     * once when adShowStatus is 0, when interstitialBodyIn isn't "on", or when frequency gating
     * skips the call; otherwise it happens after the load fails or succeeds. While the ad loads, a
     * non-cancelable dialog showing imageRes blocks the screen.
     */
    public void showInterstitialAd(final int imageRes, final Context context, final AdCallback callback, String interstitialName, final int frequency) {
        if (adShowStatus == 0) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        if (interstitialBodyIn.equals("on")) {
            // The dialog is built on the static activity; context is used only for the ad request.
            final Dialog dialog = new Dialog(activity);

            // A nonzero frequency selects the gated path, which counts calls in adCounter. A
            // frequency of 0 loads an ad on every call and leaves adCounter alone.
            if (frequency != 0) {
                // With frequency 4 and adCounter 5, 5 % 4 = 1, so the call is skipped and the
                // counter becomes 6; at 8 the ad is tried again.
                int mod = adCounter % frequency;
                if (mod != 0) {
                    if (callback != null) {
                        callback.onComplete();
                    }
                    adCounter++;
                    return;
                }

                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ok, null);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                // Full width, height wrapped to the content, and a transparent window background,
                // so only the inflated layout draws.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((ImageView) view.findViewById(R.id.gif_ImageView)).setImageResource(imageRes);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                AdRequest request = new AdRequest.Builder().build();
                // Only index 1 is used; parseSettings fills it from Interstitial1.
                String adUnitId = interstitialAdIds[1];
                InterstitialAd.load(context, adUnitId, request, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        // On failure the wait dialog closes and the caller continues without an
                        // ad; the counter still advances, so the next gated calls are skipped as
                        // usual.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (callback != null) {
                            callback.onComplete();
                        }
                        adCounter++;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        // Kept in a field so the loaded object outlives this callback; callback
                        // runs before show(activity) is called on it.
                        interstitialAd = ad;
                        // The wait dialog closes and onComplete runs before show(activity), so the
                        // caller's continuation starts first and the ad is then shown on the
                        // static activity.
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onComplete();
                        }
                        interstitialAd.show(activity);
                        adCounter++;
                    }
                });
            } else {
                // Ungated path: the same dialog and load as above, but adCounter is never touched.
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ok, null);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((ImageView) view.findViewById(R.id.gif_ImageView)).setImageResource(imageRes);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                AdRequest request = new AdRequest.Builder().build();
                String adUnitId = interstitialAdIds[1];
                InterstitialAd.load(context, adUnitId, request, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        interstitialAd = ad;
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onComplete();
                        }
                        interstitialAd.show(activity);
                    }
                });
            }
        } else if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Last ad loaded by showInterstitialAd; each load overwrites it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Shows the link dialog; tapping the button opens link with ACTION_VIEW. If no app can handle
     * it, the click does nothing. The cancel image closes the dialog and the calling screen.
     */
    public void showLinkDialog(final String link, final Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        View view = activity.getLayoutInflater().inflate(R.layout.rate_dialog, null);
        dialog.setContentView(view);
        ImageView rateButton = (ImageView) view.findViewById(R.id.rate_button);
        ((ImageView) view.findViewById(R.id.top_Title_Iv)).setImageResource(R.drawable.play_store_lat);
        rateButton.setImageResource(R.drawable.open_link);
        ((ImageView) view.findViewById(R.id.rate_cancel_button)).setImageResource(R.drawable.link_cancel);
        view.findViewById(R.id.rate_cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        // On API 21 and above the dialog is created before show; the window is then sized to full
        // width with a transparent background.
        if (Build.VERSION.SDK_INT >= 21) {
            dialog.create();
        }
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Opens this app's store page through Z_ExitActivity.rateApp, which shows its own toast when no
     * app handles it, so the fallback to link runs only if it still throws. The cancel image closes
     * the dialog and the calling screen.
     */
    public void showRateDialog(final String link, final Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        View view = activity.getLayoutInflater().inflate(R.layout.rate_dialog, null);
        dialog.setContentView(view);
        ImageView rateButton = (ImageView) view.findViewById(R.id.rate_button);
        ((ImageView) view.findViewById(R.id.top_Title_Iv)).setImageResource(R.drawable.rate_app);
        rateButton.setImageResource(R.drawable.rate_now);
        ((ImageView) view.findViewById(R.id.rate_cancel_button)).setImageResource(R.drawable.cl);
        view.findViewById(R.id.rate_cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    tool.video.freefireguide.getdiamondfree.SplashExit.activities.Z_ExitActivity.rateApp(activity);
                } catch (ActivityNotFoundException e) {
                    try {
                        Uri uri = Uri.parse(link);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e2) {
                    }
                }
            }
        });
        if (Build.VERSION.SDK_INT >= 21) {
            dialog.create();
        }
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Stores the callback in appOpenCallback and completes it without loading any ad. This happens
     * at once when adShowStatus is 0, when the persisted app_AppOpenAdStatus is false, and on both
     * sides of the id check, and the field is cleared each time.
     */
    public void showAppOpenAd(Context context, AdCallback callback) {
        appOpenCallback = callback;
        if (adShowStatus == 0) {
            if (callback != null) {
                callback.onComplete();
                appOpenCallback = null;
            }
            return;
        }
        // Rebinds prefs to the static activity's package file before reading the flag that
        // parseSettings persisted.
        prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        if (!prefs.getBoolean("app_AppOpenAdStatus", false)) {
            if (appOpenCallback != null) {
                appOpenCallback.onComplete();
                appOpenCallback = null;
            }
            return;
        }
        // Either outcome of this check completes and clears the pending callback.
        if (!interstitialAdIds[1].equalsIgnoreCase("na") && !appOpenAdIds[1].equalsIgnoreCase("na")) {
            if (appOpenCallback != null) {
                appOpenCallback.onComplete();
                appOpenCallback = null;
            }
        } else if (appOpenCallback != null) {
            appOpenCallback.onComplete();
            appOpenCallback = null;
        }
    }

    /**
     * Replaces adContainer's children with the small native layout, then picks one display mode in
     * this order. If showNativeSpaceImage is "on", the fallback imageView is shown. If nativeAds
     * is "on", an ad is requested. If nativeSpaceBox is "on", an empty space box is shown.
     * Otherwise everything is hidden. With adShowStatus 0, only the fallback image shows and the
     * container is hidden.
     */
    public void showNativeAdSmall(final ViewGroup adContainer, ImageView imageView) {
        if (adShowStatus == 0) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            // An invalid server colour makes Color.parseColor throw here, before anything is
            // attached to adContainer.
            View view = activity.getLayoutInflater().inflate(R.layout.native_vertical, null);
            ((LinearLayout) view.findViewById(R.id.imageLayout)).setBackgroundColor(Color.parseColor("#" + nativeBgColor));
            ((NativeAdView) view.findViewById(R.id.native_ad_view)).setBackgroundColor(Color.parseColor("#" + adsBgColor));
            ((TextView) view.findViewById(R.id.ad_badge)).setBackgroundColor(Color.parseColor("#" + adsButtonColor));
            // These are instance fields, so the latest showNativeAd* call owns them. The loaded ad
            // later goes into a freshly inflated layout, not into these views.
            nativeAdView = (NativeAdView) view.findViewById(R.id.native_ad_view);
            nativeAdContainer = (LinearLayout) view.findViewById(R.id.imageLayout);
            adContainer.removeAllViews();
            adContainer.addView(view);
            // The ad view stays hidden until a loaded ad is bound.
            nativeAdView.setVisibility(View.GONE);
            // This branch falls through to the end of the method, which hides adContainer, leaving
            // only imageView visible.
            if (showNativeSpaceImage.equals("on")) {
                imageView.setVisibility(View.VISIBLE);
                nativeAdContainer.setVisibility(View.GONE);
            } else if (nativeAds.equals("on")) {
                adContainer.setVisibility(View.VISIBLE);
                nativeAdContainer.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                // An ad is requested only when Admob is enabled and the Native1 id is non-empty;
                // otherwise the container is hidden.
                if (adShowStatusAdmob == 1 && !nativeAdIds[1].isEmpty()) {
                    AdLoader.Builder builder = new AdLoader.Builder(activity, nativeAdIds[1])
                            .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            // populateNativeAd swaps the placeholder for a freshly bound layout in
                            // the same container, and the static nativeAd is cleared right after.
                            nativeAd = unifiedNativeAd;
                            populateNativeAd(unifiedNativeAd, adContainer);
                            nativeAd = null;
                        }
                    });
                    // Video ads start with sound on.
                    VideoOptions options = new VideoOptions.Builder().setStartMuted(false).build();
                    builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(options).build());
                    builder.withAdListener(new AdListener() {
                        // Nothing changes on failure: the container stays visible with its ad view
                        // and space box hidden.
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
                } else {
                    adContainer.setVisibility(View.GONE);
                }
                return;
            } else if (nativeSpaceBox.equals("on")) {
                nativeAdContainer.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                // The space box height is 12% of the screen height in pixels, using integer
                // division: 2400 px gives 288 px.
                nativeAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (activity.getResources().getDisplayMetrics().heightPixels * 12) / 100));
                return;
            } else {
                // When no mode is on, the container, the fallback image and the space box are all
                // hidden.
                adContainer.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                nativeAdContainer.setVisibility(View.GONE);
                return;
            }
        }
        // Reached only when adShowStatus is 0 or the space-image mode is on.
        adContainer.setVisibility(View.GONE);
    }

    public void showNativeAdBig(final ViewGroup adContainer, ImageView imageView) {
        if (adShowStatus == 0) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            View view = activity.getLayoutInflater().inflate(R.layout.native_big, null);
            // Unlike the small and medium variants, the container itself is sized to 35% of the
            // screen height before any mode is chosen (2400 px gives 840 px), even if everything
            // is hidden later.
            adContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (activity.getResources().getDisplayMetrics().heightPixels * 35) / 100));
            ((LinearLayout) view.findViewById(R.id.imageLayout)).setBackgroundColor(Color.parseColor("#" + nativeBgColor));
            ((NativeAdView) view.findViewById(R.id.native_ad_view)).setBackgroundColor(Color.parseColor("#" + adsBgColor));
            ((TextView) view.findViewById(R.id.ad_badge)).setBackgroundColor(Color.parseColor("#" + adsButtonColor));
            nativeAdView = (NativeAdView) view.findViewById(R.id.native_ad_view);
            nativeAdContainer = (LinearLayout) view.findViewById(R.id.imageLayout);
            adContainer.removeAllViews();
            adContainer.addView(view);
            nativeAdView.setVisibility(View.GONE);
            if (showNativeSpaceImage.equals("on")) {
                imageView.setVisibility(View.VISIBLE);
                nativeAdContainer.setVisibility(View.GONE);
            } else if (nativeAds.equals("on")) {
                adContainer.setVisibility(View.VISIBLE);
                nativeAdContainer.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                if (adShowStatusAdmob == 1 && !nativeAdIds[1].isEmpty()) {
                    AdLoader.Builder builder = new AdLoader.Builder(activity, nativeAdIds[1])
                            .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            nativeAd = unifiedNativeAd;
                            // Uses the media binder so that the big layout can show the ad's image
                            // or video.
                            populateNativeAdWithMedia(unifiedNativeAd, adContainer);
                            nativeAd = null;
                        }
                    });
                    VideoOptions options = new VideoOptions.Builder().setStartMuted(false).build();
                    builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(options).build());
                    builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
                } else {
                    adContainer.setVisibility(View.GONE);
                }
                return;
            } else if (nativeSpaceBox.equals("on")) {
                nativeAdContainer.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                // The space box also takes 35% of the screen height here.
                nativeAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (activity.getResources().getDisplayMetrics().heightPixels * 35) / 100));
                return;
            } else {
                adContainer.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                nativeAdContainer.setVisibility(View.GONE);
                return;
            }
        }
        adContainer.setVisibility(View.GONE);
    }

    public void showNativeAdMedium(final ViewGroup adContainer, ImageView imageView) {
        if (adShowStatus == 0) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            // Follows the same flow as showNativeAdSmall with the medium layout. The container
            // keeps its own height, and the space box takes 24% of the screen height, for example
            // 576 px of 2400.
            View view = activity.getLayoutInflater().inflate(R.layout.native_medium, null);
            ((LinearLayout) view.findViewById(R.id.imageLayout)).setBackgroundColor(Color.parseColor("#" + nativeBgColor));
            ((NativeAdView) view.findViewById(R.id.native_ad_view)).setBackgroundColor(Color.parseColor("#" + adsBgColor));
            ((TextView) view.findViewById(R.id.ad_badge)).setBackgroundColor(Color.parseColor("#" + adsButtonColor));
            nativeAdView = (NativeAdView) view.findViewById(R.id.native_ad_view);
            nativeAdContainer = (LinearLayout) view.findViewById(R.id.imageLayout);
            adContainer.removeAllViews();
            adContainer.addView(view);
            nativeAdView.setVisibility(View.GONE);
            if (showNativeSpaceImage.equals("on")) {
                imageView.setVisibility(View.VISIBLE);
                nativeAdContainer.setVisibility(View.GONE);
            } else if (nativeAds.equals("on")) {
                adContainer.setVisibility(View.VISIBLE);
                nativeAdContainer.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                if (adShowStatusAdmob == 1 && !nativeAdIds[1].isEmpty()) {
                    AdLoader.Builder builder = new AdLoader.Builder(activity, nativeAdIds[1])
                            .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            nativeAd = unifiedNativeAd;
                            // Binds into a new medium layout that replaces the placeholder in
                            // adContainer.
                            populateNativeAdMedium(unifiedNativeAd, adContainer);
                            nativeAd = null;
                        }
                    });
                    VideoOptions options = new VideoOptions.Builder().setStartMuted(false).build();
                    builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(options).build());
                    builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
                } else {
                    adContainer.setVisibility(View.GONE);
                }
                return;
            } else if (nativeSpaceBox.equals("on")) {
                nativeAdContainer.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                nativeAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (activity.getResources().getDisplayMetrics().heightPixels * 24) / 100));
                return;
            } else {
                adContainer.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                nativeAdContainer.setVisibility(View.GONE);
                return;
            }
        }
        adContainer.setVisibility(View.GONE);
    }

    /**
     * Last ad loaded by showBackInterstitial; each load overwrites it.
     */
    private InterstitialAd backInterstitialAd;

    /**
     * Follows the same flow as showInterstitialAd, but is switched by interstitialBackOnOff and
     * stores the ad in backInterstitialAd. It shares adCounter, so gated calls to either method
     * advance the same count. With frequency 4, an ad on the body path at count 0 means the next
     * three gated calls of either kind are skipped.
     */
    public void showBackInterstitial(final int imageRes, final Context context, final AdCallback callback, String interstitialName, final int frequency) {
        if (adShowStatus == 0) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        if (interstitialBackOnOff.equals("on")) {
            final Dialog dialog = new Dialog(activity);

            if (frequency != 0) {
                // The count is the one showInterstitialAd also advances; the frequency is whatever
                // this caller passes.
                int mod = adCounter % frequency;
                if (mod != 0) {
                    if (callback != null) {
                        callback.onComplete();
                    }
                    adCounter++;
                    return;
                }

                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ok, null);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((ImageView) view.findViewById(R.id.gif_ImageView)).setImageResource(imageRes);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                AdRequest request = new AdRequest.Builder().build();
                InterstitialAd.load(context, interstitialAdIds[1], request, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (callback != null) {
                            callback.onComplete();
                        }
                        adCounter++;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        backInterstitialAd = ad;
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onComplete();
                        }
                        // onComplete has already run, so the caller's continuation starts before
                        // this ad is shown.
                        backInterstitialAd.show(activity);
                        adCounter++;
                    }
                });
            } else {
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ok, null);
                dialog.setContentView(view);
                dialog.setCancelable(false);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((ImageView) view.findViewById(R.id.gif_ImageView)).setImageResource(imageRes);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                AdRequest request = new AdRequest.Builder().build();
                InterstitialAd.load(context, interstitialAdIds[1], request, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        backInterstitialAd = ad;
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onComplete();
                        }
                        backInterstitialAd.show(activity);
                    }
                });
            }
        } else if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Zeroes the stored per-network ad counters on every call, then parses the cached "response"
     * JSON if there is one. An empty cache leaves every static at its current value. The
     * constructor calls this, so each AdManager instance parses the cache once when it is built.
     */
    public void loadSettings() {
        String savedSettings = prefs.getString("response", "");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("count_admob_B", 0);
        editor.putInt("count_admob_I", 0);
        editor.putInt("count_admob_N", 0);
        editor.putInt("count_facebook_B", 0);
        editor.putInt("count_facebook_NB", 0);
        editor.putInt("count_facebook_I", 0);
        editor.putInt("count_facebook_N", 0);
        editor.commit();
        // Malformed JSON is swallowed, and the statics stay unchanged.
        if (!savedSettings.isEmpty()) {
            try {
                JSONObject mainJsonObject = new JSONObject(savedSettings);
                parseSettings(mainJsonObject);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Parses the cached "response" the same way loadSettings does; no request is sent here. It
     * then passes EXTRA_DATA to callback.onExtraData and reports one outcome in priority order:
     * onRedirect when redirectOtherAppStatus is 1, onUpdate when updates are enabled and
     * versionCode is listed, and otherwise onSuccess followed by initialize. With an empty cache,
     * no callback method is called.
     */
    public void fetchSettings(SettingsCallback callback, int versionCode) {
        String savedSettings = prefs.getString("response", "");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("count_admob_B", 0);
        editor.putInt("count_admob_I", 0);
        editor.putInt("count_admob_N", 0);
        editor.putInt("count_facebook_B", 0);
        editor.putInt("count_facebook_NB", 0);
        editor.putInt("count_facebook_I", 0);
        editor.putInt("count_facebook_N", 0);
        editor.commit();
        if (!savedSettings.isEmpty()) {
            try {
                JSONObject mainJsonObject = new JSONObject(savedSettings);
                parseSettings(mainJsonObject);
                try {
                    JSONObject extraData = mainJsonObject.getJSONObject("EXTRA_DATA");
                    callback.onExtraData(extraData);
                } catch (Exception e) {
                }
            } catch (Exception e) {
            }
            // This check runs even when parsing failed, using whatever the statics held before.
            // The redirect target comes from the persisted app_newPackageName, not from a field.
            if (redirectOtherAppStatus == 1) {
                String newPackage = prefs.getString("app_newPackageName", "");
                callback.onRedirect(newPackage);
            } else if (updateDialogStatus == 1 && isVersionInUpdateList(versionCode)) {
                String pkgName = activity.getPackageName();
                callback.onUpdate("https://play.google.com/store/apps/details?id=" + pkgName);
            } else {
                // onSuccess runs before initialize, so the header image list and Mobile Ads start
                // after the caller has been told.
                callback.onSuccess();
                initialize();
            }
        }
    }

    /**
     * Builds the exit more-apps list from the JSON array cached under MORE_APP_EXIT in the
     * "ad_pref" file, skipping this app and marking each entry with whether it is installed. A
     * missing cache reads as "", which makes the JSONArray constructor throw and gives an empty
     * list. A bad entry ends the loop but keeps the earlier entries.
     */
    public ArrayList<MoreAppItem> getExitMoreApps() {
        ArrayList<MoreAppItem> list = new ArrayList<>();
        SharedPreferences sharedPreferences = activity.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        try {
            JSONArray array = new JSONArray(sharedPreferences.getString("MORE_APP_EXIT", ""));
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                // The rating lies in [4.3, 5.09) and is cut to 3 characters, e.g. 4.7521 -> "4.7".
                // The size keeps one decimal, e.g. 7.8512 -> "7.9 MB" and 10.2 -> "10.2 MB".
                if (!obj.getString("app_packageName").equals(activity.getPackageName())) {
                    // Rating and size are random display values
                    list.add(new MoreAppItem(obj.getString("app_id"), obj.getString("app_name"),
                            obj.getString("app_packageName"), obj.getString("app_logo"),
                            obj.getString("app_status"),
                            ("" + (Math.random() * 0.79f + 4.3f)).substring(0, 3),
                            String.format(java.util.Locale.US, "%.1f", Math.random() * 7.79f + 4.3f) + " MB",
                            isAppInstalled(activity, obj.getString("app_packageName"))));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Does the same as getExitMoreApps but reads MORE_APP_SPLASH. Each call draws new random
     * rating and size values, so the same app shows different numbers from call to call. Ratings
     * fall in [4.3, 5.09) cut to three characters, and sizes run from 4.3 MB to about 12.1 MB.
     */
    public ArrayList<MoreAppItem> getSplashMoreApps() {
        ArrayList<MoreAppItem> list = new ArrayList<>();
        SharedPreferences sharedPreferences = activity.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        try {
            JSONArray array = new JSONArray(sharedPreferences.getString("MORE_APP_SPLASH", ""));
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                if (!obj.getString("app_packageName").equals(activity.getPackageName())) {
                    // Rating and size are random display values
                    list.add(new MoreAppItem(obj.getString("app_id"), obj.getString("app_name"),
                            obj.getString("app_packageName"), obj.getString("app_logo"),
                            obj.getString("app_status"),
                            ("" + (Math.random() * 0.79f + 4.3f)).substring(0, 3),
                            String.format(java.util.Locale.US, "%.1f", Math.random() * 7.79f + 4.3f) + " MB",
                            isAppInstalled(activity, obj.getString("app_packageName"))));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Matches versionCode as exact text against the persisted comma list. "12,15" with 15 returns
     * true, but "12, 15" splits into " 15" and returns false. The result is false when the
     * persisted status isn't 1 or the list is empty.
     */
    private static boolean isVersionInUpdateList(int versionCode) {
        if (prefs.getInt("app_updateAppDialogStatus", 0) == 1) {
            String[] versionArray = prefs.getString("app_versionCode", "").split(",");
            try {
                if (Arrays.asList(versionArray).contains("" + versionCode)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Replaces headerImageUrls with a new list before loading; header methods called before this
     * point hit a null list, and their images stay empty. MobileAds is initialized only when Admob
     * is enabled, and its completion is ignored.
     */
    private static void initialize() {
        headerImageUrls = new ArrayList<>();
        loadHeaderImages();
        if (adShowStatusAdmob == 1) {
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        }
    }

    /**
     * Clears headerImageUrls synchronously and refills it when the GET response arrives, so header
     * slots filled in between find the list empty. The list must already exist, which initialize
     * ensures. Each element of the response's "data" array is added as a string; network or parse
     * errors leave the list empty.
     */
    public static void loadHeaderImages() {
        headerImageUrls.clear();
        com.android.volley.toolbox.StringRequest headerRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, "http://config-host.example/app/headergif/", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray urls = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < urls.length(); i++) {
                        String url = String.valueOf(urls.get(i));
                        headerImageUrls.add(url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Each call builds a new Volley request queue on the static activity.
        com.android.volley.toolbox.Volley.newRequestQueue(activity).add(headerRequest);
    }

    /**
     * Always replaces the static activity, even when reusing the instance, so later methods
     * inflate, load and show on the most recent caller.
     */
    public static AdManager getInstance(Activity act) {
        activity = act;
        if (instance == null) {
            instance = new AdManager(act);
        }
        return instance;
    }

    /**
     * The constructor is public, so calling it directly also rebinds activity and prefs and
     * reloads settings, without changing the instance that getInstance returns.
     */
    public AdManager(Activity act) {
        activity = act;
        prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        loadSettings();
    }

    /**
     * Plain concatenation; packageName is not encoded.
     */
    public static String getPlayStoreUrl(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    /**
     * Root of the last big layout inflated by populateNativeAdWithMedia.
     */
    View nativeAdRootView;

    /**
     * Inflates a new small layout, styles it, replaces container's children and binds the ad.
     * Asset views are registered before setNativeAd, which lets the Mobile Ads SDK attach clicks
     * and impressions to them, and the ad view stays INVISIBLE until binding ends. Only the
     * headline, body, call-to-action and, when supplied, the icon end up visible; price, store,
     * rating and advertiser are filled when present but left GONE.
     */
    public void populateNativeAd(NativeAd nativeAd, ViewGroup container) {
        View adView = activity.getLayoutInflater().inflate(R.layout.native_vertical, null);
        ((Button) adView.findViewById(R.id.ad_call_to_action)).setBackgroundColor(Color.parseColor("#" + adsButtonColor));
        ((TextView) adView.findViewById(R.id.ad_badge)).setBackgroundColor(Color.parseColor("#" + adsButtonColor));
        ((TextView) adView.findViewById(R.id.ad_headline)).setTextColor(Color.parseColor("#" + nativeAdsTextColor));
        ((TextView) adView.findViewById(R.id.ad_body)).setTextColor(Color.parseColor("#" + nativeAdsTextColor));
        ((LinearLayout) adView.findViewById(R.id.imageLayout)).setBackgroundColor(Color.parseColor("#" + nativeBgColor));
        ((NativeAdView) adView.findViewById(R.id.native_ad_view)).setBackgroundColor(Color.parseColor("#" + adsBgColor));
        NativeAdView nativeAdView = (NativeAdView) adView.findViewById(R.id.native_ad_view);
        container.removeAllViews();
        container.addView(adView);
        nativeAdView.setVisibility(View.INVISIBLE);
        // The space box inside the ad layout is shown only when nativeSpaceBox is "on".
        if (nativeSpaceBox.equals("on")) {
            ((LinearLayout) adView.findViewById(R.id.imageLayout)).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) adView.findViewById(R.id.imageLayout)).setVisibility(View.GONE);
        }
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // An ad without an icon hides the icon view instead of leaving it blank.
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.GONE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.GONE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() != null) {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        }
        nativeAdView.getStarRatingView().setVisibility(View.GONE);
        if (nativeAd.getAdvertiser() != null) {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        nativeAdView.getAdvertiserView().setVisibility(View.GONE);
        // setNativeAd comes last, so every registered asset view already holds its content.
        nativeAdView.setNativeAd(nativeAd);
        nativeAdView.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the same way as populateNativeAd, using the big layout plus a MediaView fed from
     * getMediaContent; the inflated root is kept in nativeAdRootView.
     */
    public void populateNativeAdWithMedia(NativeAd nativeAd, ViewGroup container) {
        nativeAdRootView = activity.getLayoutInflater().inflate(R.layout.native_big, null);
        ((Button) nativeAdRootView.findViewById(R.id.ad_call_to_action)).setBackgroundColor(Color.parseColor("#" + adsButtonColor));
        ((TextView) nativeAdRootView.findViewById(R.id.ad_badge)).setBackgroundColor(Color.parseColor("#" + adsButtonColor));
        ((TextView) nativeAdRootView.findViewById(R.id.ad_headline)).setTextColor(Color.parseColor("#" + nativeAdsTextColor));
        ((TextView) nativeAdRootView.findViewById(R.id.ad_body)).setTextColor(Color.parseColor("#" + nativeAdsTextColor));
        ((LinearLayout) nativeAdRootView.findViewById(R.id.imageLayout)).setBackgroundColor(Color.parseColor("#" + nativeBgColor));
        ((NativeAdView) nativeAdRootView.findViewById(R.id.native_ad_view)).setBackgroundColor(Color.parseColor("#" + adsBgColor));
        NativeAdView nativeAdView = (NativeAdView) nativeAdRootView.findViewById(R.id.native_ad_view);
        container.removeAllViews();
        container.addView(nativeAdRootView);
        nativeAdView.setVisibility(View.INVISIBLE);
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        if (nativeSpaceBox.equals("on")) {
            ((LinearLayout) nativeAdRootView.findViewById(R.id.imageLayout)).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) nativeAdRootView.findViewById(R.id.imageLayout)).setVisibility(View.GONE);
        }
        // getMediaView returns the view registered by setMediaView above, so that call must come
        // first.
        nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.GONE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.GONE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() != null) {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        }
        nativeAdView.getStarRatingView().setVisibility(View.GONE);
        if (nativeAd.getAdvertiser() != null) {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        nativeAdView.getAdvertiserView().setVisibility(View.GONE);
        nativeAdView.setNativeAd(nativeAd);
        nativeAdView.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the same way as populateNativeAd, using the medium layout and no media view.
     */
    public void populateNativeAdMedium(NativeAd nativeAd, ViewGroup container) {
        View adView = activity.getLayoutInflater().inflate(R.layout.native_medium, null);
        ((Button) adView.findViewById(R.id.ad_call_to_action)).setBackgroundColor(Color.parseColor("#" + adsButtonColor));
        ((TextView) adView.findViewById(R.id.ad_badge)).setBackgroundColor(Color.parseColor("#" + adsButtonColor));
        ((TextView) adView.findViewById(R.id.ad_headline)).setTextColor(Color.parseColor("#" + nativeAdsTextColor));
        ((TextView) adView.findViewById(R.id.ad_body)).setTextColor(Color.parseColor("#" + nativeAdsTextColor));
        ((LinearLayout) adView.findViewById(R.id.imageLayout)).setBackgroundColor(Color.parseColor("#" + nativeBgColor));
        ((NativeAdView) adView.findViewById(R.id.native_ad_view)).setBackgroundColor(Color.parseColor("#" + adsBgColor));
        NativeAdView nativeAdView = (NativeAdView) adView.findViewById(R.id.native_ad_view);
        container.removeAllViews();
        container.addView(adView);
        nativeAdView.setVisibility(View.INVISIBLE);
        if (nativeSpaceBox.equals("on")) {
            ((LinearLayout) adView.findViewById(R.id.imageLayout)).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) adView.findViewById(R.id.imageLayout)).setVisibility(View.GONE);
        }
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.GONE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.GONE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() != null) {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        }
        nativeAdView.getStarRatingView().setVisibility(View.GONE);
        if (nativeAd.getAdvertiser() != null) {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        nativeAdView.getAdvertiserView().setVisibility(View.GONE);
        nativeAdView.setNativeAd(nativeAd);
        nativeAdView.setVisibility(View.VISIBLE);
    }

    /**
     * Set by the showNativeAd* methods to the placeholder's ad view and space box. The populate
     * methods use their own locals instead.
     */
    NativeAdView nativeAdView;
    LinearLayout nativeAdContainer;

    /**
     * getApplicationInfo throws NameNotFoundException for a package it cannot find, and that is
     * turned into false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens url in a Custom Tab with a fixed green toolbar and open and close animations. The tab
     * is pinned to the com.android.chrome package when it is installed and left to the default
     * handler otherwise. setFlags replaces all intent flags with NEW_TASK. Any exception,
     * including no app handling the URL, is printed and swallowed, so the caller gets no feedback.
     */
    public static void openUrlInBrowser(Context context, String url) {
        try {
            if (isAppInstalled(context, "com.android.chrome")) {
                androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#66bb6a"));
                builder.setStartAnimations(context, R.anim.tab_open_enter, R.anim.tab_open_exit);
                builder.setExitAnimations(context, R.anim.tab_close_enter, R.anim.tab_close_exit);
                androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                // NEW_TASK is needed when context is not an Activity.
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(context, Uri.parse(url));
            } else {
                androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
                builder.setToolbarColor(Color.parseColor("#66bb6a"));
                builder.setStartAnimations(context, R.anim.tab_open_enter, R.anim.tab_open_exit);
                builder.setExitAnimations(context, R.anim.tab_close_enter, R.anim.tab_close_exit);
                androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(context, Uri.parse(url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills three header slots from the shared rotations when qurekaPredMglView is "on". Otherwise
     * each layout gets hiddenVisibility as its visibility value. Views are added to the layouts, not
     * replaced.
     */
    public static void showThreeHeaderBanners(final Activity activity, RelativeLayout layout1, RelativeLayout layout2, RelativeLayout layout3, int hiddenVisibility) {
        // Every slot is filled the same way, and the three slots take consecutive image URLs from
        // headerImageIndex. With two URLs and the index at 0, they show URLs 0, 1 and then 0
        // again.
        if (AdManager.qurekaPredMglView.equals("on")) {
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            View view1 = activity.getLayoutInflater().inflate(R.layout.special_layout, null);
            layout1.addView(view1);
            ImageView iv1 = (ImageView) view1.findViewById(R.id.headerLogoView);
            // An empty list resets the index to 0 and get(0) throws; a null list, before
            // initialize, throws on size(). Both exceptions are swallowed, and the image stays
            // empty while the click listener is still attached.
            try {
                if (headerImageIndex == headerImageUrls.size()) {
                    headerImageIndex = 0;
                }
                com.bumptech.glide.Glide.with(activity).load(headerImageUrls.get(headerImageIndex)).into(iv1);
                headerImageIndex++;
            } catch (Exception e) {
            }
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no header URLs there is nothing to open.
                    if (headerUrlList.isEmpty()) {
                        return;
                    }
                    // With the confirmation dialog, the index advances only after YES, inside
                    // showRedirectConfirmThenAction; without it, the URL opens and the index
                    // advances right here. All header views share moreAppIndex, so consecutive
                    // clicks on any slot walk the URL list in order.
                    if (thirdPartyDialog.equals("on")) {
                        showRedirectConfirmThenAction(activity, "Web", new RedirectConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                openUrlInBrowser(activity, headerUrlList.get(moreAppIndex).url);
                            }
                        });
                    } else {
                        openUrlInBrowser(activity, headerUrlList.get(moreAppIndex).url);
                        moreAppIndex++;
                        try {
                            // For example, with three URLs, index 2 opens the third URL, becomes 3
                            // and wraps to 0.
                            if (moreAppIndex == headerUrlList.size()) {
                                moreAppIndex = 0;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });

            // The second slot repeats the first slot's steps with the next image URL.
            View view2 = activity.getLayoutInflater().inflate(R.layout.special_layout, null);
            layout2.addView(view2);
            ImageView iv2 = (ImageView) view2.findViewById(R.id.headerLogoView);
            try {
                if (headerImageIndex == headerImageUrls.size()) {
                    headerImageIndex = 0;
                }
                com.bumptech.glide.Glide.with(activity).load(headerImageUrls.get(headerImageIndex)).into(iv2);
                headerImageIndex++;
            } catch (Exception e) {
            }
            iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerUrlList.isEmpty()) {
                        return;
                    }
                    if (thirdPartyDialog.equals("on")) {
                        showRedirectConfirmThenAction(activity, "Web", new RedirectConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                openUrlInBrowser(activity, headerUrlList.get(moreAppIndex).url);
                            }
                        });
                    } else {
                        openUrlInBrowser(activity, headerUrlList.get(moreAppIndex).url);
                        moreAppIndex++;
                        try {
                            if (moreAppIndex == headerUrlList.size()) {
                                moreAppIndex = 0;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });

            // The third slot repeats the same steps again and leaves headerImageIndex ready for
            // the next header view.
            View view3 = activity.getLayoutInflater().inflate(R.layout.special_layout, null);
            layout3.addView(view3);
            ImageView iv3 = (ImageView) view3.findViewById(R.id.headerLogoView);
            try {
                if (headerImageIndex == headerImageUrls.size()) {
                    headerImageIndex = 0;
                }
                com.bumptech.glide.Glide.with(activity).load(headerImageUrls.get(headerImageIndex)).into(iv3);
                headerImageIndex++;
            } catch (Exception e) {
            }
            iv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerUrlList.isEmpty()) {
                        return;
                    }
                    if (thirdPartyDialog.equals("on")) {
                        showRedirectConfirmThenAction(activity, "Web", new RedirectConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                openUrlInBrowser(activity, headerUrlList.get(moreAppIndex).url);
                            }
                        });
                    } else {
                        openUrlInBrowser(activity, headerUrlList.get(moreAppIndex).url);
                        moreAppIndex++;
                        try {
                            if (moreAppIndex == headerUrlList.size()) {
                                moreAppIndex = 0;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        } else {
            layout1.setVisibility(hiddenVisibility);
            layout2.setVisibility(hiddenVisibility);
            layout3.setVisibility(hiddenVisibility);
        }
    }

    /**
     * headerLogo takes precedence over giftButton. If neither is "on", parent gets hiddenVisibility as its
     * visibility value.
     */
    public static void showHeaderBanner(final Activity activity, RelativeLayout parent, int hiddenVisibility) {
        ImageView headerLogoView;
        // The logo branch takes one image from the shared rotation and opens header URLs the same
        // way showThreeHeaderBanners does.
        if (headerLogo.equals("on")) {
            parent.setVisibility(View.VISIBLE);
            View view = activity.getLayoutInflater().inflate(R.layout.special_layout, null);
            parent.addView(view);
            headerLogoView = (ImageView) view.findViewById(R.id.headerLogoView);
            try {
                // The same wrap-then-load step as the three-slot method; an empty or null list
                // leaves the logo blank.
                if (headerImageIndex == headerImageUrls.size()) {
                    headerImageIndex = 0;
                }
                com.bumptech.glide.Glide.with(activity).load(headerImageUrls.get(headerImageIndex)).into(headerLogoView);
                headerImageIndex++;
            } catch (Exception e) {
            }

            headerLogoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headerUrlList.isEmpty()) {
                        return;
                    }
                    if (thirdPartyDialog.equals("on")) {
                        showRedirectConfirmThenAction(activity, "Web", new RedirectConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                openUrlInBrowser(activity, headerUrlList.get(moreAppIndex).url);
                            }
                        });
                    } else {
                        openUrlInBrowser(activity, headerUrlList.get(moreAppIndex).url);
                        moreAppIndex++;
                        try {
                            if (moreAppIndex == headerUrlList.size()) {
                                moreAppIndex = 0;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        } else if (giftButton.equals("on")) {
            parent.setVisibility(View.VISIBLE);
            View view = activity.getLayoutInflater().inflate(R.layout.gift_layout, null);
            parent.addView(view);
            // LottieAnimationView is an ImageView subclass, so it fits the same variable.
            headerLogoView = (LottieAnimationView) view.findViewById(R.id.headerLogoView);
            headerLogoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The more-apps list is rebuilt from the splash cache on every tap and stored
                    // in the static moreApps; an empty list shows a toast and no ad is attempted.
                    moreApps = AdManager.getInstance(activity).getSplashMoreApps();
                    if (moreApps == null || moreApps.size() == 0) {
                        Toast.makeText(activity, "No more apps found", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The interstitial is gated by mainClickCount, and the more-apps screen opens
                    // from onComplete. That screen therefore opens in every outcome, including
                    // skipped, failed and disabled ads.
                    AdManager.getInstance(activity).showInterstitialAd(R.mipmap.ad_placeholder, activity, new AdCallback() {
                        @Override
                        public void onComplete() {
                            try {
                                // The Activity is looked up by class name at run time; if the
                                // class is missing, the exception is swallowed and nothing opens.
                                Intent intent = new Intent(activity, Class.forName("tool.video.freefireguide.getdiamondfree.SplashExit.activities.Z_MoreAppDataActivity"));
                                activity.startActivity(intent);
                            } catch (Exception e) {
                            }
                        }
                    }, "", mainClickCount);
                }
            });
        } else {
            parent.setVisibility(hiddenVisibility);
        }
    }

    /**
     * Shows the next promo entry in rotation when evenOddApp is "on" and the list has entries, and
     * otherwise hides parent. promoIndex advances once per call and wraps, so with three entries
     * successive calls show 0, 1, 2 and then 0.
     */
    public static void showPromoCard(Activity activity, ImageView ivPromo, TextView title, TextView desc, RelativeLayout parent) {
        int index;
        if (evenOddApp.equals("on") && promoList != null && !promoList.isEmpty()) {
            // The >= check also covers a list that shrank after a reload: promoIndex 4 with three
            // entries restarts at 0.
            if (promoIndex + 1 >= promoList.size()) {
                index = 0;
                promoIndex = 0;
            } else {
                index = promoIndex + 1;
                promoIndex = index;
            }
            parent.setVisibility(View.VISIBLE);
            title.setText(promoList.get(index).getAppName());
            desc.setText(promoList.get(index).getShortDescription());
            // Glide loads the logo as a bitmap, center-cropped, with ad_placeholder shown until it
            // arrives.
            com.bumptech.glide.Glide.with(activity).asBitmap().load(promoList.get(index).getLogo()).apply(new com.bumptech.glide.request.RequestOptions().centerCrop().placeholder(R.mipmap.ad_placeholder)).into(ivPromo);
            parent.setOnClickListener(new PromoClickListener(index, activity));
            // A view keeps only one click listener, so this call replaces the PromoClickListener
            // set just before; both capture the same index.
            parent.setOnClickListener(new PromoCardClickListener(index, activity));
        } else {
            parent.setVisibility(View.GONE);
        }
    }
}
