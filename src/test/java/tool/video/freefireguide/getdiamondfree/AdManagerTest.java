/*
 * Robolectric tests that drive the ad and settings behaviour through the real screens. Host (not
 * shown here) builds a settings directory from "KEY.sub=value" edits, and removes a key when the
 * edit has a leading "-". It starts screens and records dialogs, toasts and intents that leave the
 * app. startContinue boots the splash with an empty MORE_APP_SPLASH so it lands on the continue
 * screen. reparse swaps the cached settings and rebuilds the AdManager singleton, so one test can
 * compare several configurations without restarting the app.
 */
package tool.video.freefireguide.getdiamondfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;
import com.personal.adsdk.SettingsCallback;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import tool.video.freefireguide.getdiamondfree.SplashExit.activities.S_SplashScreen;
import tool.video.freefireguide.getdiamondfree.SplashExit.activities.Z_ExitActivity;
import tool.video.freefireguide.getdiamondfree.SplashExit.activities.Z_MoreAppDataActivity;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private static final String BANNER = "http://config-host.example/app/banners/";
    /**
     * Intents are recorded as action, a space, then the data URI, so expected values are built
     * from these prefixes.
     */
    private static final String VIEW = "android.intent.action.VIEW ";
    private static final String STORE = VIEW + "https://play.google.com/store/apps/details?id=";
    private Host host;
    private int done;
    /**
     * Each callback run adds one to done, so a test can tell whether a flow completed at once,
     * later, or more than once.
     */
    private final AdCallback count = () -> done++;

    /** Starts the app with these settings changes and no more-apps entries, so it lands on the continue screen. */
    private Activity startContinue(String... changes) {
        List<String> all = new ArrayList<>(Arrays.asList(changes));
        // An empty more-apps list is always added last, because with entries the splash shows
        // ll_getstart instead of going on to the continue screen, as the gift test shows.
        all.add("MORE_APP_SPLASH=[]");
        host = new Host(Host.data(all.toArray(new String[0])));
        host.start(S_SplashScreen.class, null);
        assertEquals(TVA_ContinueActivity.class, host.top().getClass());
        return host.top();
    }

    private static JSONObject settings(String... changes) throws Exception {
        // Host.data returns a directory whose app/settings.json is the edited settings, so the
        // test reads the same JSON the app would fetch.
        return new JSONObject(new String(Files.readAllBytes(new File(Host.data(changes), "app/settings.json").toPath())));
    }

    /** Caches these settings, as the last load did, and has a new AdManager parse them, as on the next start. */
    private static AdManager reparse(Activity a, JSONObject settings) {
        // Written under "response" in the package-named preferences, the key SplashBaseActivity
        // uses for the cached load.
        a.getSharedPreferences(a.getPackageName(), 0).edit().putString("response", settings.toString()).commit();
        // Clearing the private singleton makes getInstance build a new manager, which parses the
        // cached response just written.
        ReflectionHelpers.setStaticField(AdManager.class, "instance", null);
        return AdManager.getInstance(a);
    }

    /**
     * body picks the in-screen interstitial; false picks the back-press one. Both pass
     * mainClickCount, so the two share one counter.
     */
    private static void show(AdManager ads, Activity a, boolean body, AdCallback callback) {
        if (body) {
            ads.showInterstitialAd(R.mipmap.ic_launcher, a, callback, "", AdManager.mainClickCount);
        } else {
            ads.showBackInterstitial(R.mipmap.ic_launcher, a, callback, "", AdManager.mainClickCount);
        }
    }

    private boolean loadingShown() {
        Dialog d = host.dialog();
        // The loading dialog is recognised by its gif_ImageView; any other dialog, or none, counts
        // as not shown.
        return d != null && d.findViewById(R.id.gif_ImageView) != null;
    }

    /** The URL Glide was asked to load into the view. */
    private static Object glideUrl(View v) {
        Object request = v.getTag(R.id.glide_custom_view_target_tag);
        // Glide keeps its request in this view tag, and the request's model field is the URL it
        // was asked to load; no tag means nothing was requested.
        return request == null ? null : ReflectionHelpers.getField(request, "model");
    }

    private String dialogMessage() {
        return ((TextView) host.dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void continueShowsLoadingDialogThenOpensHub() {
        startContinue();
        host.tap("ll_continue");
        // Taken right after the tap: the loading dialog was created, but it is already dismissed
        // by the time the hub is on top.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.findViewById(R.id.gif_ImageView) != null);
        assertFalse(loading.isShowing());
        assertEquals(TVA_AllBtnActivity.class, host.top().getClass());
    }

    @Test
    public void interstitialTriedAtCounterZeroFourEightSharedByBackCalls() {
        Activity a = startContinue();
        SharedPreferences prefs = a.getSharedPreferences(a.getPackageName(), 0);
        // The default test settings give a main click count of 4 and an inner count of 3, both
        // cached in the package preferences.
        assertEquals(4, prefs.getInt("app_mainClickCntSwAd", -1));
        assertEquals(3, prefs.getInt("app_innerClickCntSwAd", -1));
        AdManager ads = AdManager.getInstance(a);
        for (int i = 0; i < 9; i++) {
            show(ads, a, i % 2 == 0, count);
            // With a count of 4, calls 0, 4 and 8 try an ad, whichever of the two kinds they are,
            // so the counter is shared.
            boolean tried = i % 4 == 0;
            assertEquals("call " + i, tried, loadingShown());
            // A tried call leaves the callback pending behind the loading dialog, so done is still
            // i. An untried call completes at once, giving i + 1.
            assertEquals("call " + i, tried ? i : i + 1, done);
            // Running the main looper lets the loading step finish: the dialog is gone, and the
            // callback has run exactly once.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(host.dialog());
            assertEquals(i + 1, done);
        }
    }

    @Test
    public void clickCountZeroStaysZeroSoEveryCallTries() {
        // A count of 0 is kept as 0 instead of being replaced by a default, and then every call
        // shows the loading dialog.
        Activity a = startContinue("APP_SETTINGS.app_mainClickCntSwAd=0");
        assertEquals(0, a.getSharedPreferences(a.getPackageName(), 0).getInt("app_mainClickCntSwAd", -1));
        for (int i = 0; i < 3; i++) {
            show(AdManager.getInstance(a), a, true, count);
            assertTrue(loadingShown());
            assertEquals(i, done);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i + 1, done);
        }
    }

    @Test
    public void switchedOffInterstitialCompletesAtOnceWithoutDialog() {
        for (String off : new String[]{"intbodyin", "intbackonoroff"}) {
            // Each setting switches off only its own kind of interstitial; the other kind is
            // checked in the same run.
            Activity a = startContinue("APP_SETTINGS." + off + "=off");
            boolean body = off.equals("intbodyin");
            done = 0;
            show(AdManager.getInstance(a), a, body, count);
            // The switched-off kind completes synchronously, with no dialog at all.
            assertEquals(off, 1, done);
            assertNull(off, host.dialog());
            show(AdManager.getInstance(a), a, !body, count);
            // The kind that is still on shows the loading dialog, and only completes after
            // host.settle, giving done 2.
            assertTrue(off, loadingShown());
            host.settle();
            assertEquals(off, 2, done);
            assertNull(off, host.dialog());
        }
    }

    @Test
    public void nativeModesShowSpaceImageAdBoxOrNothing() throws Exception {
        Activity a = startContinue();
        int h = a.getResources().getDisplayMetrics().heightPixels;
        // Expected box heights are 12, 24 and 35 percent of the screen height, using integer
        // division; with a height of 1000 that is 120, 240 and 350.
        String box = "box " + h * 12 / 100 + ",box " + h * 24 / 100 + ",box " + h * 35 / 100;
        String[][] modes = {
                {"image,image,image", "APP_SETTINGS.shownativespaceimage=on", "APP_SETTINGS.nativespacebox=on"},
                {"ad,ad,ad", "APP_SETTINGS.nativespacebox=on"},
                {"none,none,none", "PLACEMENT.Admob.ad_showAdStatus=0"},
                {box, "APP_SETTINGS.nativeads=off", "APP_SETTINGS.nativespacebox=on"},
                {"none,none,none", "APP_SETTINGS.nativeads=off"}};
        for (String[] mode : modes) {
            // Each mode starts from the default settings plus its own edits, not from the previous
            // mode.
            AdManager ads = reparse(a, settings(Arrays.copyOfRange(mode, 1, mode.length)));
            List<String> shown = new ArrayList<>();
            for (int size = 0; size < 3; size++) {
                FrameLayout container = new FrameLayout(a);
                ImageView image = new ImageView(a);
                image.setVisibility(View.GONE);
                if (size == 0) {
                    ads.showNativeAdSmall(container, image);
                } else if (size == 1) {
                    ads.showNativeAdMedium(container, image);
                } else {
                    ads.showNativeAdBig(container, image);
                    // The big slot's container is sized to 35 percent of the screen height
                    // whatever the mode.
                    assertEquals(h * 35 / 100, container.getLayoutParams().height);
                }
                shadowOf(Looper.getMainLooper()).idle();
                View boxView = container.findViewById(R.id.imageLayout);
                // Classifies each slot as both, image only, nothing, a sized placeholder box, or
                // "ad", which means a visible container with the box hidden and native_ad_view
                // GONE.
                shown.add(image.getVisibility() == View.VISIBLE ? (container.getVisibility() == View.VISIBLE ? "both" : "image")
                        : container.getVisibility() != View.VISIBLE ? "none"
                        : boxView.getVisibility() == View.VISIBLE ? "box " + boxView.getLayoutParams().height
                        : container.findViewById(R.id.native_ad_view).getVisibility() == View.GONE ? "ad" : "ad view shown");
            }
            assertEquals(mode[1], mode[0], String.join(",", shown));
        }
    }

    @Test
    public void headerBannersRotateImagesAndUrlsAfterConfirm() {
        // The rate dialog is turned off so that the back press goes straight to the exit screen.
        startContinue("APP_SETTINGS.ratedialog=off");
        List<Object> images = new ArrayList<>();
        images.add(glideUrl(host.find("headerLogoView")));
        host.back();
        Activity exit = host.top();
        assertEquals(Z_ExitActivity.class, exit.getClass());
        for (int id : new int[]{R.id.rl_anim1, R.id.rl_anim2, R.id.rl_anim3}) {
            images.add(glideUrl(exit.findViewById(id).findViewById(R.id.headerLogoView)));
        }
        // The continue screen shows banner 1, and the exit screen's three headers show 2, 3 and
        // then 1 again, so the banner index keeps advancing across screens and wraps after three.
        assertEquals(Arrays.asList(BANNER + "1.png", BANNER + "2.png", BANNER + "3.png", BANNER + "1.png"), images);
        host.tap("headerLogoView");
        assertEquals("Are you sure you want to redirect to the Web?", dialogMessage());
        // Declining the confirmation opens nothing, and the two confirmed taps after it open
        // header-one then header-two, so the declined tap did not use up a URL.
        host.tap("button2");
        assertEquals(0, host.leftIntents.size());
        for (int i = 0; i < 2; i++) {
            host.tap("headerLogoView");
            host.tap("button1");
        }
        assertEquals(Arrays.asList(VIEW + "https://example.org/header-one", VIEW + "https://example.org/header-two"), host.leftIntents);
    }

    @Test
    public void withoutConfirmDialogHeaderAndPromoOpenAtOnce() {
        // With the third-party dialog off, header and promo taps open their targets at once.
        startContinue("APP_SETTINGS.thirdpartydialog=off");
        host.tap("headerLogoView");
        host.tap("headerLogoView");
        host.tap("evenoddapplogo");
        // Starting the continue screen again moves the promo card to its next entry.
        host.start(TVA_ContinueActivity.class, null);
        host.tap("evenoddapplogo");
        assertNull(host.dialog());
        assertEquals(Arrays.asList(VIEW + "https://example.org/header-one", VIEW + "https://example.org/header-two",
                STORE + "com.example.starpuzzle", VIEW + "https://example.org/river-quest"), host.leftIntents);
    }

    @Test
    public void promoCardRotatesAndOpensStoreOrBrowserAfterConfirm() {
        startContinue();
        assertEquals("Star Puzzle", text("appname"));
        host.tap("evenoddapplogo");
        // The dialog wording names the destination: Google Play for a package, the Web for a URL.
        assertEquals("Are you sure you want to redirect to the Google Play?", dialogMessage());
        host.tap("button1");
        host.start(TVA_ContinueActivity.class, null);
        assertEquals("River Quest", text("appname"));
        assertEquals("Paddle down a winding river", text("appdescrip"));
        host.tap("evenoddapplogo");
        assertEquals("Are you sure you want to redirect to the Web?", dialogMessage());
        host.tap("button1");
        assertEquals(Arrays.asList(STORE + "com.example.starpuzzle", VIEW + "https://example.org/river-quest"), host.leftIntents);
        host.start(TVA_ContinueActivity.class, null);
        // Each start of the continue screen advances the promo card; after three entries it wraps
        // back to Star Puzzle.
        assertEquals("Word Garden", text("appname"));
        host.start(TVA_ContinueActivity.class, null);
        assertEquals("Star Puzzle", text("appname"));
    }

    @Test
    public void giftButtonOpensMoreAppsOrToastsWhenThereAreNone() {
        // The header logo is off and the gift button on, so the header view becomes a
        // LottieAnimationView, and the promo card is hidden.
        String[] gift = {"APP_SETTINGS.headerlogo=off", "APP_SETTINGS.giftbutton=on", "APP_SETTINGS.evenoddapp=off"};
        startContinue(gift);
        assertEquals(View.GONE, host.find("evenoddapplogo").getVisibility());
        assertTrue(host.find("headerLogoView") instanceof LottieAnimationView);
        host.tap("headerLogoView");
        // With an empty more-apps list, the gift tap shows a toast and stays on the continue
        // screen.
        assertEquals(Arrays.asList("No more apps found"), host.toasts);
        assertEquals(TVA_ContinueActivity.class, host.top().getClass());

        // A second host without the empty MORE_APP_SPLASH edit keeps the default more-apps
        // entries, so the splash stops at ll_getstart and the gift opens the more-apps screen.
        host = new Host(Host.data(gift));
        host.start(S_SplashScreen.class, null);
        host.tap("ll_getstart");
        assertEquals(TVA_ContinueActivity.class, host.top().getClass());
        host.tap("headerLogoView");
        assertEquals(Z_MoreAppDataActivity.class, host.top().getClass());
    }

    @Test
    public void settingsWithoutColoursOrHeaderUrlsKeepAdsAndHeaderTapsWorking() {
        Activity a = startContinue("-APP_SETTINGS.adsbgcolor", "-APP_SETTINGS.adsbuttoncolor", "-APP_SETTINGS.nativeadstextcolor",
                "-EXTRA_DATA.hedearurl", "APP_SETTINGS.thirdpartydialog=off");
        FrameLayout container = new FrameLayout(a);
        AdManager.getInstance(a).showNativeAdSmall(container, new ImageView(a));
        // With no colour settings, the native ad background falls back to #EFEBEB.
        assertEquals(Color.parseColor("#EFEBEB"), ((ColorDrawable) container.findViewById(R.id.native_ad_view).getBackground()).getColor());
        host.tap("headerLogoView");
        // With no header URL list, a header tap opens nothing and does not leave the screen.
        assertTrue(host.leftIntents.isEmpty());
        assertEquals(TVA_ContinueActivity.class, host.top().getClass());
    }

    @Test
    public void appOpenGateCompletesOnceOnEveryPath() throws Exception {
        Activity a = startContinue();
        // Covers ads switched off, the app-open status set to 2, the defaults, and an app-open id
        // of "na"; each path must call back exactly once.
        String[][] cases = {{"APP_SETTINGS.app_adShowStatus=0"}, {"APP_SETTINGS.app_AppOpenAdStatus=2"}, {},
                {"PLACEMENT.Admob.AppOpen1=na"}};
        for (String[] c : cases) {
            done = 0;
            reparse(a, settings(c)).showAppOpenAd(a, count);
            assertEquals(Arrays.toString(c), 1, done);
        }
    }

    @Test
    public void updateListMatchesExactEntriesOnly() throws Exception {
        Activity a = startContinue();
        List<String> got = new ArrayList<>();
        SettingsCallback callback = new SettingsCallback() {
            public void onSuccess() { got.add("success"); }
            public void onUpdate(String link) { got.add(link); }
            public void onReload() { got.add("reload"); }
            public void onRedirect(String newPackage) { got.add("redirect"); }
            public void onExtraData(JSONObject extraData) { }
        };
        // The update list is split on commas and compared entry by entry. "12,13" contains "13"
        // and triggers onUpdate with this app's store link. "12, 13" only has " 13", which does
        // not match, so that run reports success.
        for (String list : new String[]{"12,13", "12, 13"}) {
            JSONObject s = settings("APP_SETTINGS.app_updateAppDialogStatus=1");
            s.getJSONObject("APP_SETTINGS").put("app_versionCode", list);
            reparse(a, s).fetchSettings(callback, 13);
        }
        assertEquals(Arrays.asList("https://play.google.com/store/apps/details?id=" + a.getPackageName(), "success"), got);
    }

    @Test
    public void missingAppSettingsStillParsesPromoAndHeaderLists() {
        startContinue("APP_SETTINGS.thirdpartydialog=off");
        // The settings lack APP_SETTINGS entirely, yet the one-entry promo and header lists given
        // here are still parsed and used.
        host = new Host(Host.data("-APP_SETTINGS", "MORE_APP_SPLASH=[]",
                "EXTRA_DATA.bannerlogo=[{\"app_name\":\"Cloud Notes\",\"app_packageName\":\"com.example.cloudnotes\","
                        + "\"app_logo\":\"http://config-host.example/app/logos/cloud_notes.png\",\"app_shortDecription\":\"Notes\"}]",
                "EXTRA_DATA.hedearurl=[{\"url\":\"https://example.org/only\"}]"));
        host.start(S_SplashScreen.class, null);
        assertEquals(TVA_ContinueActivity.class, host.top().getClass());
        assertEquals("Cloud Notes", text("appname"));
        host.tap("headerLogoView");
        host.tap("evenoddapplogo");
        assertEquals(Arrays.asList(VIEW + "https://example.org/only", STORE + "com.example.cloudnotes"), host.leftIntents);
        // mainClickCount still reads 4 after this load, with no APP_SETTINGS to set it.
        assertEquals(4, AdManager.mainClickCount);
    }
}
