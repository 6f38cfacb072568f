/*
 * Robolectric tests for where S_SplashScreen sends the user at start. route starts the splash in a
 * Host and returns the top activity's class name. The cases cover four target screens chosen by
 * the settings, update and redirect dialogs that keep the splash on top and either open the store
 * or close the app, and what happens when the data directory is missing: settings cached by an
 * earlier start are used, and with none the splash starts itself again.
 */
package tool.video.freefireguide.getdiamondfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tool.video.freefireguide.getdiamondfree.SplashExit.activities.S_SplashScreen;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String PACKAGE = "tool.video.freefireguide.getdiamondfree";

    private static String route(Host host) {
        host.start(S_SplashScreen.class, null);
        return host.top().getClass().getSimpleName();
    }

    @Test
    public void routesToSkipWithMoreApps() {
        // With no overrides the more-apps entries are present, so the skip screen is chosen.
        assertEquals("Z_SkipSplashActivity", route(new Host(null)));
    }

    @Test
    public void routesToSecondSplashWhenSplashScreenOn() {
        assertEquals("SplashScreenActivity", route(new Host(Host.data("MORE_APP_SPLASH=[]", "APP_SETTINGS.splashscreen=on"))));
    }

    @Test
    public void routesToContinueWithoutMoreApps() {
        assertEquals("TVA_ContinueActivity", route(new Host(Host.data("MORE_APP_SPLASH=[]"))));
    }

    @Test
    public void routesToHubWhenMainScreenExtraOff() {
        assertEquals("TVA_AllBtnActivity", route(new Host(Host.data("MORE_APP_SPLASH=[]", "APP_SETTINGS.mainscreenextra=off"))));
    }

    @Test
    public void updateListedVersionShowsLinkDialogToStore() {
        // The update dialog sends the user to the https Play Store page; the redirect dialog below
        // uses the market URI instead.
        Host host = new Host(Host.data("APP_SETTINGS.app_updateAppDialogStatus=1", "APP_SETTINGS.app_versionCode=1"));
        assertEquals("S_SplashScreen", route(host));
        assertNotNull(host.dialog());
        host.tap("rate_button");
        assertEquals(Collections.singletonList("android.intent.action.VIEW https://play.google.com/store/apps/details?id=" + PACKAGE), host.leftIntents);
    }

    @Test
    public void redirectShowsRateDialog() {
        Host host = new Host(Host.data("APP_SETTINGS.app_redirectOtherAppStatus=1"));
        assertEquals("S_SplashScreen", route(host));
        assertNotNull(host.dialog());
        host.tap("rate_button");
        assertEquals(Collections.singletonList("android.intent.action.VIEW market://details?id=" + PACKAGE), host.leftIntents);
    }

    @Test
    public void updateAndRedirectPromptsCancelClosesTheApp() {
        for (String prompt : new String[]{"APP_SETTINGS.app_updateAppDialogStatus=1", "APP_SETTINGS.app_redirectOtherAppStatus=1"}) {
            // versionCode 1 goes with both prompts; cancel closes the app in either dialog.
            Host host = new Host(Host.data(prompt, "APP_SETTINGS.app_versionCode=1"));
            assertEquals("S_SplashScreen", route(host));
            host.tap("rate_cancel_button");
            assertNull(prompt, host.dialog());
            assertEquals(prompt, "(closed)", host.screen());
        }
    }

    @Test
    public void noServerAndNoCacheReloadsSplash() throws Exception {
        // A data directory that does not exist leaves the Host nothing to serve.
        Host host = new Host(new File("no-such-dir"));
        host.open(S_SplashScreen.class, null);
        Activity first = S_SplashScreen.current;
        // The loop idles the main looper and sleeps 20 ms per round, at most 250 rounds, about 5
        // seconds, until the splash starts another activity.
        for (int i = 0; i < 250 && shadowOf(host.app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(S_SplashScreen.class.getName(), shadowOf(host.app).peekNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    @Test
    public void serverDownUsesCachedSettings() {
        assertEquals("TVA_AllBtnActivity", route(new Host(Host.data("MORE_APP_SPLASH=[]", "APP_SETTINGS.mainscreenextra=off"))));
        // The first route stored settings with mainscreenextra off; reaching the hub again without
        // any data shows those cached settings were used.
        assertEquals("TVA_AllBtnActivity", route(new Host(new File("no-such-dir"))));
    }
}
