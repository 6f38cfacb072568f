/*
 * Robolectric tests for the skip screen and the more-apps screen reached from the splash. boot
 * builds a Host over data with the given changes and returns the first screen shown; online swaps
 * the shadow network state; grid reads the app names of rvApplist, or nothing while it is hidden.
 * The tests check which screen Get Started opens under each settings flag, the skip screen's grid,
 * storage request, store and share intents, the more-apps screen and its back button, and the
 * no-data text that shows only offline and clears after a connectivity broadcast.
 */
package tool.video.freefireguide.getdiamondfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import tool.video.freefireguide.getdiamondfree.SplashExit.activities.S_SplashScreen;

@RunWith(RobolectricTestRunner.class)
public class SkipAndMoreAppsTest {
    private Host host;

    /**
     * Returns the top screen's name right after the splash starts, so callers can assert where it
     * routed.
     */
    private String boot(String... changes) {
        host = new Host(Host.data(changes));
        host.start(S_SplashScreen.class, null);
        return host.screen();
    }

    private void online(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the shadow's active network info changes; no broadcast is sent, so the test that
        // needs the screen to react sends CONNECTIVITY_ACTION itself.
        shadowOf(cm).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    private List<String> grid() {
        RecyclerView list = host.top().findViewById(R.id.rvApplist);
        // A hidden grid reads as an empty list, so callers compare against one expected list
        // either way.
        return list.isShown() ? Host.texts(list) : new ArrayList<>();
    }

    private boolean shown(String idName) {
        return host.find(idName).isShown();
    }

    @Test
    public void getStartedOpensTheNextScreenByTheFlags() {
        // Each pair is a settings override and the screen ll_getstart must open; the skip screen
        // comes first in each case because the data still holds more-apps entries.
        String[][] cases = {
                {"APP_SETTINGS.splashscreen=off", "TVA_ContinueActivity"},
                {"APP_SETTINGS.mainscreenextra=off", "TVA_AllBtnActivity"},
                {"APP_SETTINGS.splashscreen=on", "SplashScreenActivity"},
        };
        for (String[] c : cases) {
            assertEquals("Z_SkipSplashActivity", boot(c[0]));
            Activity skip = host.top();
            host.tap("ll_getstart");
            assertEquals(c[1], host.screen());
            // The skip screen finishes itself when it moves on.
            assertTrue(skip.isFinishing());
        }
    }

    @Test
    public void skipScreenShowsTheAppsAsksForStorageAndOpensTheStore() {
        boot();
        Activity skip = host.top();
        assertEquals(Arrays.asList("Star Puzzle", "Pixel Farm", "Word Garden"), grid());
        assertTrue(shown("iv_moreapps"));
        // The storage request and the permission flag in MyPrefFile1 both come from opening the
        // skip screen, before any tap.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(skip).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(skip.getSharedPreferences("MyPrefFile1", 0).getBoolean("permission", false));
        ((RecyclerView) skip.findViewById(R.id.rvApplist)).getChildAt(1).performClick();
        host.settle();
        host.back();
        assertEquals("Z_SkipSplashActivity", host.screen());
        host.tap("iv_rate");
        host.tap("iv_share");
        // Recorded order: the permission request, the tapped app's page, rate through the market
        // URI, then share as an image chooser.
        assertEquals(Arrays.asList("android.content.pm.action.REQUEST_PERMISSIONS null",
                "android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.example.pixelfarm",
                "android.intent.action.VIEW market://details?id=" + host.app.getPackageName(),
                "android.intent.action.CHOOSER image/*"), host.leftIntents);
    }

    @Test
    public void moreAppsShowsTheGridAndBackReturnsAfterTheInterstitial() {
        boot();
        host.tap("iv_moreapps");
        assertEquals("Z_MoreAppDataActivity", host.screen());
        assertEquals(Arrays.asList("Star Puzzle", "Pixel Farm", "Word Garden"), grid());
        assertFalse(shown("tv_nodata"));
        host.tap("iv_back");
        assertEquals("Z_SkipSplashActivity", host.screen());
    }

    @Test
    public void emptyMoreAppsShowsNoDataOnlyOfflineAndReloadsOnTheBroadcast() {
        // With no more-apps entries and splashscreen on, boot lands on the second splash, whose
        // iv_more opens the same more-apps screen.
        assertEquals("SplashScreenActivity", boot("MORE_APP_SPLASH=[]", "APP_SETTINGS.splashscreen=on"));
        host.tap("iv_more");
        assertEquals("Z_MoreAppDataActivity", host.screen());
        // While online, an empty list shows neither the grid nor the no-data text.
        assertFalse(shown("rvApplist"));
        assertFalse(shown("tv_nodata"));
        host.back();
        online(false);
        host.tap("iv_more");
        assertFalse(shown("rvApplist"));
        assertTrue(shown("tv_nodata"));
        online(true);
        // After going online, the broadcast makes the screen hide tv_nodata again.
        host.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle();
        assertFalse(shown("tv_nodata"));
    }
}
