/*
 * Receives a broadcast and refreshes the context it was built with: the splash screen reloads its
 * ad list, while the skip-splash and more-apps screens reload their app lists. Any other host is
 * ignored.
 */
package tool.video.freefireguide.getdiamondfree.SplashExit;

import android.content.Context;
import android.content.Intent;

import broadcast.BaseReceiver;
import tool.video.freefireguide.getdiamondfree.SplashExit.activities.S_SplashScreen;
import tool.video.freefireguide.getdiamondfree.SplashExit.activities.Z_MoreAppDataActivity;
import tool.video.freefireguide.getdiamondfree.SplashExit.activities.Z_SkipSplashActivity;

public class ActivityCallbackReceiver extends BaseReceiver {
    Context host;

    public ActivityCallbackReceiver(Context context) {
        host = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The context and intent passed to onReceive are not read; only the stored host's runtime
        // type decides which reload runs.
        if (host instanceof S_SplashScreen) {
            ((S_SplashScreen) host).refreshAdList();
        } else if (host instanceof Z_SkipSplashActivity) {
            ((Z_SkipSplashActivity) host).loadApps();
        } else if (host instanceof Z_MoreAppDataActivity) {
            ((Z_MoreAppDataActivity) host).loadApps();
        }
    }
}
