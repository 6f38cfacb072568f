/*
 * Checks what back does on the app's main screens: whether the rate sheet shows first, how its
 * stars and buttons mark the app as rated or open the store, and when back opens the exit screen
 * or closes the app. Each test boots a fresh Host on a copy of the stub data, with its settings
 * changed through dotted-path strings. This runs the same flows with the rate dialog, exit screen,
 * second splash and extra main screen turned on or off. The rated state is read from the Rate_show
 * preferences, where Rate_d reads false after a star rating and stays true after Not now.
 */
package tool.video.freefireguide.getdiamondfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;

import com.personal.adsdk.AdManager;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tool.video.freefireguide.getdiamondfree.SplashExit.RateDialog;
import tool.video.freefireguide.getdiamondfree.SplashExit.activities.S_SplashScreen;

@RunWith(RobolectricTestRunner.class)
public class ExitFlowTest {
    /**
     * The form in which Host records the store intent: the outside intent's action, then its data,
     * for this app's own package.
     */
    private static final String STORE = "android.intent.action.VIEW market://details?id=tool.video.freefireguide.getdiamondfree";
    private Host host;

    /**
     * Boots a new Host with the given settings changes and returns the screen the splash settles
     * on.
     */
    private String boot(String... changes) {
        host = new Host(Host.data(changes));
        host.start(S_SplashScreen.class, null);
        return host.screen();
    }

    /** From the skip screen (the stub settings' route) into the main screen that the flags pick. */
    private String mainScreen(String... changes) {
        // Unchanged stub settings route the splash to the skip screen, and ll_getstart leads on
        // from there.
        assertEquals("Z_SkipSplashActivity", boot(changes));
        host.tap("ll_getstart");
        return host.screen();
    }

    private SharedPreferences rated() {
        return host.app.getSharedPreferences("Rate_show", 0);
    }

    /**
     * A showing dialog counts as the rate sheet only when it holds btn_rate_yes.
     */
    private boolean sheetShown() {
        return host.dialog() != null && host.dialog().findViewById(R.id.btn_rate_yes) != null;
    }

    /**
     * Returns the drawable resource a star image was created from, which tells a lit star from an
     * unlit one.
     */
    private int star(String idName) {
        return shadowOf(((ImageView) host.find(idName)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rateSheetFirstThenOneToThreeStarsMarkRatedAndBackOpensTheExitScreen() {
        assertEquals("TVA_ContinueActivity", mainScreen());
        host.back();
        assertTrue(sheetShown());
        host.find("btn_rate_yes").performClick();
        // performClick bypasses tap, so the looper is advanced by hand; with no star chosen, the
        // sheet must stay open and show its hint.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(sheetShown());
        assertTrue(Host.texts(host.dialog().getWindow().getDecorView()).contains("Please select at least one star to rate."));
        // After the third star is tapped, it uses z_star_enable03 while the fourth keeps z_starpn.
        host.tap("img_start_3");
        assertEquals(R.drawable.z_star_enable03, star("img_start_3"));
        assertEquals(R.drawable.z_starpn, star("img_start_4"));
        host.tap("btn_rate_yes");
        assertFalse(sheetShown());
        // One to three stars give this single toast, since host.toasts holds every toast of this
        // Host, and no store intent.
        assertEquals(Collections.singletonList("We are working hard for better user experience"), host.toasts);
        assertFalse(rated().getBoolean("Rate_d", true));
        assertFalse(host.leftIntents.contains(STORE));
        host.back();
        assertEquals("Z_ExitActivity", host.screen());
    }

    @Test
    public void fourStarsOpenTheStoreAndMarkRated() {
        mainScreen();
        host.back();
        // Four stars act at once, without yes: the sheet closes and the store opens.
        host.tap("img_start_4");
        assertFalse(sheetShown());
        assertTrue(host.leftIntents.contains(STORE));
        assertFalse(rated().getBoolean("Rate_d", true));
    }

    @Test
    public void notNowSkipsTheSheetUntilTheExitScreensNo() {
        mainScreen();
        Activity main = host.top();
        // The ad counter starts at 2 so that the drop to 1 after Not now can be seen.
        AdManager.pendingCount = 2;
        host.back();
        host.tap("btn_rate_not");
        assertFalse(sheetShown());
        assertTrue(RateDialog.notNowClicked);
        assertEquals(1, AdManager.pendingCount);
        assertTrue(rated().getBoolean("Rate_d", true));
        host.back();
        assertEquals("Z_ExitActivity", host.screen());
        // The exit screen's no button opens a new main screen and clears notNowClicked, so the
        // next back shows the sheet again.
        host.tap("no");
        assertEquals("TVA_ContinueActivity", host.screen());
        assertNotSame(main, host.top());
        assertFalse(RateDialog.notNowClicked);
        host.back();
        assertTrue(sheetShown());
    }

    @Test
    public void rateDialogOffGoesStraightToTheExitScreen() {
        // With the rate dialog and the extra main screen off, the skip screen leads to the hub,
        // and back goes straight to the exit screen.
        assertEquals("TVA_AllBtnActivity", mainScreen("APP_SETTINGS.ratedialog=off", "APP_SETTINGS.mainscreenextra=off"));
        host.back();
        assertFalse(sheetShown());
        assertEquals("Z_ExitActivity", host.screen());
    }

    @Test
    public void withoutTheExitScreenBackClosesTheAppInEveryBranch() {
        // This test uses three boots: after Not now, with the user already rated on the second
        // splash, and with no rate dialog. With the exit screen off, back closes the app in each.
        mainScreen("APP_SETTINGS.exitscreen=off");
        host.back();
        host.tap("btn_rate_not");
        host.back();
        assertEquals("(closed)", host.screen());

        // An empty more-apps list with the second splash on settles on SplashScreenActivity;
        // storing Rate_d false marks the app rated, so no sheet opens.
        assertEquals("SplashScreenActivity", boot("APP_SETTINGS.exitscreen=off", "APP_SETTINGS.splashscreen=on", "MORE_APP_SPLASH=[]"));
        rated().edit().putBoolean("Rate_d", false).commit();
        host.back();
        assertEquals("(closed)", host.screen());

        mainScreen("APP_SETTINGS.exitscreen=off", "APP_SETTINGS.ratedialog=off", "APP_SETTINGS.mainscreenextra=off");
        host.back();
        assertEquals("(closed)", host.screen());
    }

    @Test
    public void withTheSecondSplashOrContinueScreenBackOnInnerScreensJustFinishes() {
        // Back on an inner screen just finishes it; the sheet appears only on the outermost
        // screen.
        assertEquals("TVA_ContinueActivity", mainScreen());
        host.tap("ll_continue");
        assertEquals("TVA_AllBtnActivity", host.screen());
        host.back();
        assertEquals("TVA_ContinueActivity", host.screen());
        assertFalse(sheetShown());

        // Here the outermost screen is the second splash, so the sheet shows only after the third
        // back.
        assertEquals("SplashScreenActivity", boot("APP_SETTINGS.splashscreen=on", "MORE_APP_SPLASH=[]"));
        host.tap("iv_play");
        host.tap("ll_continue");
        assertEquals("TVA_AllBtnActivity", host.screen());
        host.back();
        assertEquals("TVA_ContinueActivity", host.screen());
        host.back();
        assertEquals("SplashScreenActivity", host.screen());
        assertFalse(sheetShown());
        host.back();
        assertTrue(sheetShown());
    }
}
