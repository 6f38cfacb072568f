/*
 * Screen holding a native ad, a grid of promoted apps, and buttons that onClick dispatches by view
 * id. The get-start button shows an interstitial. When it completes, AdManager's splashScreen and
 * mainScreenExtra flags pick one of three activities to open, and this screen finishes. The
 * more-apps icon is visible only when AdManager's splash list is non-empty at creation. It opens
 * Z_MoreAppDataActivity after an interstitial. Rate and share delegate to Z_ExitActivity. A
 * connectivity receiver is registered in onResume and removed in onPause, and Back is ignored.
 */
package tool.video.freefireguide.getdiamondfree.SplashExit.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.GameUtils;
import app.common.StoragePermission;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;
import com.personal.adsdk.MoreAppItem;

import java.util.ArrayList;

import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.ActivityCallbackReceiver;
import tool.video.freefireguide.getdiamondfree.TVA_AllBtnActivity;
import tool.video.freefireguide.getdiamondfree.TVA_ContinueActivity;
import adapter.MoreAppsAdapter;

public class Z_SkipSplashActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView recyclerView;
    TextView noDataView;
    private MoreAppsAdapter adapter;
    private ActivityCallbackReceiver networkReceiver;
    /**
     * Set in onCreate and again by loadApps. onClick checks it for null and empty before opening
     * the more-apps screen.
     */
    private ArrayList<MoreAppItem> apps;

    /**
     * Same empty/offline visibility rules as the more-apps screen, using MoreAppsAdapter.
     */
    private void showApps(ArrayList<MoreAppItem> apps) {
        if (apps.size() <= 0) {
            if (GameUtils.isNetworkConnected(Z_SkipSplashActivity.this)) {
                recyclerView.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            adapter = new MoreAppsAdapter(Z_SkipSplashActivity.this, apps);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Updates the apps field as well as the grid, so onClick's more-apps check sees the list from
     * the latest call.
     */
    public void loadApps() {
        apps = AdManager.getInstance(Z_SkipSplashActivity.this).getSplashMoreApps();
        showApps(apps);
    }

    /**
     * Empty body swallows Back, so this screen is left only through the get-start flow or by
     * leaving the app.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.z_activity_skip_splash);

        AdManager.getInstance(Z_SkipSplashActivity.this).showNativeAdMedium(((ViewGroup) findViewById(R.id.native_container)),((ImageView)findViewById(R.id.native_space_img)));
        TextView tv = findViewById(R.id.tv_title);
        tv.setSelected(true);

        noDataView = findViewById(R.id.tv_nodata);
        recyclerView = (RecyclerView) findViewById(R.id.rvApplist);
        recyclerView.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        // An empty VmPolicy.Builder enables no detections. Installing it turns off any VM-level
        // StrictMode checks set earlier in the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Request code 1234 tags the permission result. The "permission" flag is written as true
        // when the request is made, not when it is granted. commit() writes it synchronously.
        if (!StoragePermission.isStoragePermissionGranted(Z_SkipSplashActivity.this)) {
            StoragePermission.requestStoragePermission(Z_SkipSplashActivity.this, 1234);
            SharedPreferences sharedPreferences = getSharedPreferences("MyPrefFile1", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("permission", true);
            editor.commit();
        }
        // A snapshot taken at creation: a null or empty list hides the more-apps icon for the life
        // of this screen.
        apps = AdManager.getInstance(Z_SkipSplashActivity.this).getSplashMoreApps();
        if (apps == null || apps.size() == 0) {
            ((ImageView) findViewById(R.id.iv_moreapps)).setVisibility(View.GONE);
        } else {
            ((ImageView) findViewById(R.id.iv_moreapps)).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_getstart:
                // Navigation happens only inside onComplete, so nothing moves on until the ad
                // callback fires.
                AdManager.getInstance(Z_SkipSplashActivity.this).showInterstitialAd(R.mipmap.ic_launcher, Z_SkipSplashActivity.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        // splashScreen "on" opens SplashScreenActivity. Otherwise mainScreenExtra
                        // "on" opens TVA_ContinueActivity, and anything else opens
                        // TVA_AllBtnActivity. For example, "off" and "on" lead to
                        // TVA_ContinueActivity. equals is called on each flag, so both must be
                        // non-null once they are reached.
                        if (AdManager.splashScreen.equals("on")) {
                            Intent intent = new Intent(Z_SkipSplashActivity.this, SplashScreenActivity.class);
                            startActivity(intent);
                        } else {
                            if (AdManager.mainScreenExtra.equals("on")) {
                                startActivity(new Intent(Z_SkipSplashActivity.this, TVA_ContinueActivity.class));
                            } else {
                                startActivity(new Intent(Z_SkipSplashActivity.this, TVA_AllBtnActivity.class));
                            }
                        }
                        // Runs after the next activity is started, so this screen drops off the
                        // back stack in every branch.
                        finish();
                    }
                }, "", AdManager.mainClickCount);
                break;
            case R.id.iv_moreapps:
                // A null or empty list makes the tap do nothing. Unlike get-start, this screen
                // stays open underneath the more-apps screen.
                if (apps != null && apps.size() != 0) {
                    AdManager.getInstance(Z_SkipSplashActivity.this).showInterstitialAd(R.mipmap.ic_launcher, Z_SkipSplashActivity.this, new AdCallback() {
                        @Override
                        public void onComplete() {
                            startActivity(new Intent(Z_SkipSplashActivity.this, Z_MoreAppDataActivity.class));
                        }
                    }, "", AdManager.mainClickCount);
                }
                break;
            case R.id.iv_rate:
                // Static helpers on Z_ExitActivity that take this activity as their context.
                Z_ExitActivity.rateApp(Z_SkipSplashActivity.this);
                break;
            case R.id.iv_share:
                Z_ExitActivity.shareApp(Z_SkipSplashActivity.this);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the instance registered in the matching onResume.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Made fresh on each resume because the previous one was unregistered in onPause.
        networkReceiver = new ActivityCallbackReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
