/*
 * Robolectric tests for the second splash, the privacy page and the exit screen. secondSplash adds
 * the two overrides that route boot to SplashScreenActivity after any caller changes, and offline
 * makes the shadow network disconnected. The tests check the rate and share intents and the cached
 * share image, the toast when no store app resolves, closing when storage is denied, the policy
 * URL in the web view, the offline toast, and an exit screen that shows moreapp or privacy
 * depending on whether more-apps entries exist.
 */
package tool.video.freefireguide.getdiamondfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import tool.video.freefireguide.getdiamondfree.SplashExit.activities.S_SplashScreen;

@RunWith(RobolectricTestRunner.class)
public class SplashExitScreensTest {
    /**
     * Rate intents are recorded as the action, a space, then the data URI.
     */
    private static final String STORE = "android.intent.action.VIEW market://details?id=tool.video.freefireguide.getdiamondfree";
    private static final String SHARE = "android.intent.action.CHOOSER image/*";
    private static final String OFFLINE = "Please Check Internet Connection";
    /**
     * Each boot replaces this field, so the helpers always act on the Host of the running test.
     */
    private static Host host;

    private String boot(String... changes) {
        host = new Host(Host.data(changes));
        host.start(S_SplashScreen.class, null);
        return host.screen();
    }

    /** The second splash: no more-apps entries and splashscreen on. */
    private String secondSplash(String... changes) {
        // The two fixed overrides go after the caller's changes: with one change the array grows
        // to 3 and they fill indexes 1 and 2.
        String[] all = Arrays.copyOf(changes, changes.length + 2);
        all[changes.length] = "MORE_APP_SPLASH=[]";
        all[changes.length + 1] = "APP_SETTINGS.splashscreen=on";
        return boot(all);
    }

    private void offline() {
        ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    private boolean shown(String idName) {
        return host.find(idName).isShown();
    }

    @Test
    public void secondSplashRatesSharesOpensMoreAppsAndPlays() {
        assertEquals("SplashScreenActivity", secondSplash());
        host.tap("iv_rate");
        host.tap("iv_share");
        assertEquals(Arrays.asList("android.content.pm.action.REQUEST_PERMISSIONS null", STORE, SHARE), host.leftIntents);
        // Sharing writes image.png into the external cache directory before the chooser is sent.
        assertTrue(new File(host.app.getExternalCacheDir(), "image.png").length() > 0);
        host.tap("iv_more");
        assertEquals("Z_MoreAppDataActivity", host.screen());
        host.back();
        assertEquals("SplashScreenActivity", host.screen());
        // With checkActivities on, the shadow app throws ActivityNotFoundException for intents no
        // registered activity handles, so rate shows the toast instead of leaving.
        shadowOf(host.app).checkActivities(true);
        host.tap("iv_rate");
        assertEquals(Collections.singletonList("You don't have Google Play installed"), host.toasts);
        host.tap("iv_play");
        assertEquals("TVA_ContinueActivity", host.screen());
    }

    @Test
    public void storageDenialClosesTheSecondSplash() {
        secondSplash();
        Activity splash = host.top();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // 111 is the request code passed back in both results below.
        assertEquals(111, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so this result grants
        // everything and the splash stays.
        int[] granted = new int[asked.length];
        splash.onRequestPermissionsResult(111, asked, granted);
        host.settle();
        assertEquals("SplashScreenActivity", host.screen());
        int[] denied = new int[asked.length];
        // Denying only the first permission is enough to close the screen with the storage toast.
        denied[0] = PackageManager.PERMISSION_DENIED;
        splash.onRequestPermissionsResult(111, asked, denied);
        host.settle();
        assertEquals("(closed)", host.screen());
        assertTrue(host.toasts.get(0).startsWith("My App cannot run without Storage Permissions."));
    }

    @Test
    public void privacyPageLoadsThePolicyAndHomeClosesIt() {
        secondSplash();
        host.tap("iv_policy");
        assertEquals("Z_WebActivity", host.screen());
        assertTrue(Host.texts(host.find("toolbar")).contains("Privacy Policy"));
        WebView web = (WebView) host.find("wvPrivacyPolicy");
        assertEquals("http://config-host.example/app/privacy.html", shadowOf(web).getLastLoadedUrl());
        // The home item on the toolbar closes the page and returns to the splash.
        shadowOf(host.top()).clickMenuItem(android.R.id.home);
        host.settle();
        assertEquals("SplashScreenActivity", host.screen());
        offline();
        // Offline, iv_policy opens nothing and only shows the OFFLINE toast.
        host.tap("iv_policy");
        assertEquals("SplashScreenActivity", host.screen());
        assertEquals(Collections.singletonList(OFFLINE), host.toasts);
    }

    @Test
    public void exitScreenWithMoreAppsRatesSharesOpensThemAndYesClosesTheApp() {
        // Both exit tests set ratedialog off; back then reaches Z_ExitActivity.
        assertEquals("Z_SkipSplashActivity", boot("APP_SETTINGS.ratedialog=off"));
        host.tap("ll_getstart");
        host.back();
        assertEquals("Z_ExitActivity", host.screen());
        assertTrue(shown("moreapp"));
        assertFalse(shown("privacy"));
        host.back();
        host.tap("rate");
        host.tap("ShareApp");
        // Index 0 holds the earlier permission request, so rate and share are entries 1 and 2.
        assertEquals(Arrays.asList(STORE, SHARE), host.leftIntents.subList(1, 3));
        File image = new File(host.app.getExternalCacheDir(), "image.png");
        image.delete();
        // A directory named image.png makes writing the image fail, so this share records no
        // intent and shows a toast instead.
        image.mkdir();
        host.tap("ShareApp");
        assertEquals(3, host.leftIntents.size());
        assertEquals(Collections.singletonList("Unable to share the image"), host.toasts);
        // The directory is removed again before the next taps.
        image.delete();
        host.tap("moreapp");
        assertEquals("Z_MoreAppDataActivity", host.screen());
        host.back();
        assertEquals("Z_ExitActivity", host.screen());
        host.tap("yes");
        assertEquals("(closed)", host.screen());
    }

    @Test
    public void exitScreenWithoutMoreAppsOffersPrivacyAndNoReturnsToTheSecondSplash() {
        secondSplash("APP_SETTINGS.ratedialog=off");
        Activity splash = host.top();
        // Back on the second splash opens the exit screen; without more-apps entries it shows
        // privacy instead of moreapp.
        host.back();
        assertEquals("Z_ExitActivity", host.screen());
        assertFalse(shown("moreapp"));
        assertTrue(shown("privacy"));
        host.tap("privacy");
        assertEquals("Z_WebActivity", host.screen());
        host.back();
        offline();
        host.tap("privacy");
        assertEquals("Z_ExitActivity", host.screen());
        assertEquals(Collections.singletonList(OFFLINE), host.toasts);
        host.tap("no");
        assertEquals("SplashScreenActivity", host.screen());
        // no starts a new SplashScreenActivity rather than going back to the old instance.
        assertNotSame(splash, host.top());
    }
}
