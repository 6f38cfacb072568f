/*
 * Shows the animated splash, waits for the remote settings load, then sends the user on, sometimes
 * after an app-open ad. onResume registers a connectivity receiver and starts loadSettings. Its
 * success callback picks one of three paths: show the app-open ad, go on at once, or go on after a
 * three-second delay. The first two paths lead to launchNextScreen, and so does the delayed path
 * when needInternet is false or a network is connected. launchNextScreen reads the splash
 * more-apps list and AdManager's string switches to choose the next activity, then finishes this
 * one. onPause undoes the receiver registration and drops any pending delayed launch, so onResume
 * and onPause must stay paired.
 */
package tool.video.freefireguide.getdiamondfree.SplashExit.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import app.common.GameUtils;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;
import com.personal.adsdk.AppOpenManager;
import com.personal.adsdk.MoreAppItem;
import com.personal.adsdk.SettingsCallback;
import com.personal.adsdk.SplashBaseActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.ActivityCallbackReceiver;
import tool.video.freefireguide.getdiamondfree.TVA_AllBtnActivity;
import tool.video.freefireguide.getdiamondfree.TVA_ContinueActivity;

public class S_SplashScreen extends SplashBaseActivity {
    /**
     * Static handle to the most recently created splash instance; nothing in this class clears it.
     */
    public static S_SplashScreen current;
    /**
     * Refilled from AdManager in launchNextScreen and refreshAdList; null or empty means there are
     * no more-apps entries.
     */
    private ArrayList<MoreAppItem> adList = null;
    private ActivityCallbackReceiver connectivityReceiver;
    /**
     * Built with no Looper argument, so it is tied to the thread that creates the activity, which
     * is the main thread; the delayed launch therefore runs there.
     */
    private final Handler handler = new Handler();

    /**
     * Moves on only from onComplete, so the next screen opens after AdManager's app-open flow
     * reports that it is done.
     */
    private void showAdThenLaunch() {
        AdManager adManager = AdManager.getInstance(this);
        adManager.showAppOpen(this, new AdCallback() {
            @Override
            public void onComplete() {
                launchNextScreen();
            }
        });
    }

    private void proceed() {
        launchNextScreen();
    }

    /**
     * Any more-apps entries send the user to Z_SkipSplashActivity. Otherwise splashScreen "on"
     * opens SplashScreenActivity, else mainScreenExtra "on" opens TVA_ContinueActivity, else
     * TVA_AllBtnActivity. Example: an empty list, splashScreen "off" and mainScreenExtra "on"
     * lands on TVA_ContinueActivity.
     */
    private void launchNextScreen() {
        Intent i;
        adList = AdManager.getInstance(this).getSplashMoreApps();
        if (adList == null || adList.size() == 0 || adList.isEmpty()) {
            // equals is called on the AdManager fields, so these switch strings must be non-null
            // by the time this runs.
            if (AdManager.splashScreen.equals("on")) {
                i = new Intent(this, SplashScreenActivity.class);
            } else {
                if (AdManager.mainScreenExtra.equals("on")) {
                    i = new Intent(S_SplashScreen.this, TVA_ContinueActivity.class);
                } else {
                    i = new Intent(this, TVA_AllBtnActivity.class);
                }
            }
        } else {
            i = new Intent(this, Z_SkipSplashActivity.class);
        }

        startActivity(i);
        // Finishing takes the splash off the back stack, so Back on the next screen does not
        // return here.
        finish();
    }


    /**
     * Returns the installed versionCode that is passed to loadSettings, or 0 when the package
     * lookup throws.
     */
    public int getVersionCode() {
        PackageManager manager = this.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Back is ignored, so the splash is left only through launchNextScreen or onReload.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before setContentView; here it also comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.s_activity_splash_screen);
        current = this;
        Animation a = AnimationUtils.loadAnimation(S_SplashScreen.this, R.anim.s_scale_alpha_1);
        findViewById(R.id.iv_logo).startAnimation(a);
        Animation b = AnimationUtils.loadAnimation(S_SplashScreen.this, R.anim.s_scale_alpha_2);
        findViewById(R.id.iv_text2).startAnimation(b);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(connectivityReceiver);
        // The delayed launch is posted again by the settings load on the next resume.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh receiver is made on each resume because onPause unregisters the previous one.
        connectivityReceiver = new ActivityCallbackReceiver(this);
        registerReceiver(connectivityReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        GameUtils.loadGameList(this);
        // Each resume starts a new settings load, so the routing below can run again after the
        // user comes back to this screen.
        loadSettings(this, getVersionCode(), new SettingsCallback() {
            @Override
            public void onSuccess() {
                SharedPreferences preferences = S_SplashScreen.this.getSharedPreferences(S_SplashScreen.this.getPackageName(), MODE_PRIVATE);
                // Both values come from the package-named preferences file. The defaults, false
                // and an empty ID, make a missing entry skip the ad.
                boolean appOpenStatus = preferences.getBoolean("app_AppOpenAdStatus", false);
                SharedPreferences mPrefs = S_SplashScreen.this.getSharedPreferences(S_SplashScreen.this.getPackageName(), MODE_PRIVATE);
                String appOpenId = mPrefs.getString("AppOpenID1", "");
                // The appOpenSplash switch overrides the stored settings. When it is not "on", the
                // ad is turned off through AppOpenManager.isEnabled, and the blanked ID sends
                // control to the delayed branch.
                if (!AdManager.appOpenSplash.equals("on")) {
                    AppOpenManager.isEnabled = false;
                    appOpenId = "";
                }
                // The ad branch needs all three conditions: stored status true, a non-empty ID and
                // a network connection. Failing any one of them leads to the three-second wait.
                if (appOpenStatus && !appOpenId.isEmpty() && GameUtils.isNetworkConnected(S_SplashScreen.this)) {
                    if (AppOpenManager.isEnabled) {
                        // When needInternet is false, the code goes on regardless of network. When
                        // it is true, a connection is required; without one only a toast shows,
                        // and the user stays on the splash until the next resume reloads settings.
                        if (!SplashBaseActivity.needInternet) {
                            new AppOpenManager().loadAd();
                            showAdThenLaunch();
                        } else if (GameUtils.isNetworkConnected(S_SplashScreen.this)) {
                            new AppOpenManager().loadAd();
                            showAdThenLaunch();
                        } else {
                            Toast.makeText(S_SplashScreen.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!SplashBaseActivity.needInternet) {
                            proceed();
                        } else if (GameUtils.isNetworkConnected(S_SplashScreen.this)) {
                            proceed();
                        } else {
                            Toast.makeText(S_SplashScreen.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Runs 3000 ms after the settings arrive, on the handler's thread, and applies
                    // the same needInternet check before calling proceed.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!SplashBaseActivity.needInternet) {
                                proceed();
                            } else if (GameUtils.isNetworkConnected(S_SplashScreen.this)) {
                                proceed();
                            } else {
                                Toast.makeText(S_SplashScreen.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, 3000);
                }

            }

            @Override
            public void onUpdate(String a) {
                // Passes the string to AdManager's link dialog and does not route onward from
                // here.
                AdManager.getInstance(S_SplashScreen.this).showLinkDialog(a, S_SplashScreen.this);
            }

            @Override
            public void onReload() {
                // Restarts this activity and finishes the current one, so onCreate and the
                // settings load run afresh.
                Intent intent = new Intent(S_SplashScreen.this, S_SplashScreen.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onRedirect(String link) {
                AdManager.getInstance(S_SplashScreen.this).showRateDialog(link, S_SplashScreen.this);
            }

            @Override
            public void onExtraData(JSONObject jsonObject) {
                // extra data is not used here
            }
        });

    }

    /**
     * Refreshes the cached list without navigating; launchNextScreen reads the list again itself
     * before it chooses a screen.
     */
    public void refreshAdList() {
        adList = AdManager.getInstance(this).getSplashMoreApps();
    }

}
