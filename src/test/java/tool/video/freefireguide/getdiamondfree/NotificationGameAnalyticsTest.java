/*
 * Robolectric tests that drive the app through a Host and check four paths: a notification's
 * external link leaves as a VIEW intent, an empty link starts the splash again, starting the
 * splash fills the static GameUtils.gameList from the game files, and a missing games folder gives
 * an error toast with an empty list. The last test checks that opening the win-diamond list writes
 * a screen_view analytics log line. Every test uses the Host from setUp, except the error test,
 * which builds its own after deleting the folder.
 */
package tool.video.freefireguide.getdiamondfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.common.GameUtils;

import com.onesignal.OneSignal;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tool.video.freefireguide.getdiamondfree.SplashExit.activities.S_SplashScreen;
import tool.video.freefireguide.getdiamondfree.SplashExit.activities.Z_Game_Blue;
import tool.video.freefireguide.getdiamondfree.WinDiamond.Activities.TVA_WD_MainListActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationGameAnalyticsTest {
    private Host host;

    @Before
    public void setUp() {
        // A Host over null data is the starting point for every test;
        // gameListErrorStatusShowsErrorAndKeepsList replaces it with one over the edited
        // directory.
        host = new Host(null);
    }

    @Test
    public void notificationLinkOpensIt() throws Exception {
        host.start(S_SplashScreen.class, null);
        OneSignal.openNotification(new JSONObject("{\"external_link\":\"https://example.org/x\"}"));
        // settle runs the work still queued, so the VIEW intent is in leftIntents before the
        // check.
        host.settle();
        assertTrue(host.leftIntents.contains("android.intent.action.VIEW https://example.org/x"));
    }

    @Test
    public void notificationWithEmptyLinkRelaunchesApp() throws Exception {
        host.start(S_SplashScreen.class, null);
        OneSignal.openNotification(new JSONObject("{\"external_link\":\"\"}"));
        // The expected next activity is the splash itself, read from what the shadow application
        // recorded.
        Intent next = shadowOf(host.app).peekNextStartedActivity();
        assertEquals(S_SplashScreen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startFillsGameListWithTitlesFromFileNames() {
        // gameList is static and outlives a single test, so it is reset before the start to keep
        // earlier runs from adding titles.
        GameUtils.gameList = new ArrayList<>();
        host.start(S_SplashScreen.class, null);
        List<String> titles = new ArrayList<>();
        for (Z_Game_Blue game : GameUtils.gameList) {
            titles.add(game.getTitle());
        }
        // The order of the list is part of the check, not only its contents.
        assertEquals(Arrays.asList("Sky_Racer", "Tank_Duel", "Zombie_Run"), titles);
    }

    @Test
    public void gameListErrorStatusShowsErrorAndKeepsList() throws Exception {
        File data = Host.data();
        // File.delete removes only empty directories, so the files go first and the folder after.
        for (File f : new File(data, "games/AllINONEATMEGAMES").listFiles()) {
            f.delete();
        }
        new File(data, "games/AllINONEATMEGAMES").delete();
        // A new Host over the edited directory is needed because the one from setUp was built
        // before the folder was removed.
        host = new Host(data);
        GameUtils.gameList = new ArrayList<>();
        host.start(S_SplashScreen.class, null);
        assertTrue(host.toasts.contains("An error has occured"));
        assertTrue(GameUtils.gameList.isEmpty());
    }

    @Test
    public void screenViewIsLogged() {
        host.start(TVA_WD_MainListActivity.class, null);
        // The expected log line names the activity's simple name as both screen_name and
        // screen_class.
        assertTrue(host.newLogs().contains("FirebaseAnalytics: screen_view: {screen_name=TVA_WD_MainListActivity, screen_class=TVA_WD_MainListActivity}"));
    }
}
