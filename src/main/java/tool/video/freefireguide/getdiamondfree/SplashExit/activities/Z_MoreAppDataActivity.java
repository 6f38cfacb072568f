/*
 * Full-screen screen that shows AdManager's splash list of promoted apps in a three-column grid,
 * with a medium native ad above it. onCreate sets up the layout and the grid but does not fill it.
 * loadApps reads the list, and showApps then chooses between the grid and the no-data message.
 * While the screen is resumed, a connectivity broadcast receiver built with this activity is
 * registered. It is made in onResume and unregistered in onPause, so those two calls must stay
 * paired. Both Back and the back icon go through an interstitial before the screen closes.
 */
package tool.video.freefireguide.getdiamondfree.SplashExit.activities;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;
import app.common.GameUtils;
import com.personal.adsdk.MoreAppItem;

import java.util.ArrayList;

import tool.video.freefireguide.getdiamondfree.BaseFullscreenActivity;
import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.ActivityCallbackReceiver;
import adapter.MoreAppsAdapter;

public class Z_MoreAppDataActivity extends BaseFullscreenActivity {
    RecyclerView recyclerView;
    TextView noDataView;
    private MoreAppsAdapter adapter;
    private ActivityCallbackReceiver networkReceiver;

    /**
     * apps must not be null, because size() is read first. An empty list while online hides both
     * views. An empty list while offline shows only the no-data text. A non-empty list gets a new
     * adapter on every call.
     */
    private void showApps(ArrayList<MoreAppItem> apps) {
        if (apps.size() <= 0) {
            if (GameUtils.isNetworkConnected(Z_MoreAppDataActivity.this)) {
                recyclerView.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);

            } else {
                recyclerView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);

            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            adapter = new MoreAppsAdapter(Z_MoreAppDataActivity.this, apps);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Fetches the list from AdManager again on every call and re-renders, so a later call rebuilds
     * the grid from whatever AdManager holds at that moment.
     */
    public void loadApps() {
        ArrayList<MoreAppItem> apps = AdManager.getInstance(Z_MoreAppDataActivity.this).getSplashMoreApps();
        showApps(apps);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super: the screen closes only in onComplete, so a callback that never
        // fires leaves it open.
        AdManager.getInstance(Z_MoreAppDataActivity.this).showBackInterstitial(R.mipmap.ic_launcher, Z_MoreAppDataActivity.this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.mainClickCount);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.z_activity_moreappdata);

        TextView tv = findViewById(R.id.tv_title);
        // Selection is what lets a marquee-ellipsized TextView scroll. Without it the title stays
        // static.
        tv.setSelected(true);

        noDataView = findViewById(R.id.tv_nodata);
        AdManager.getInstance(Z_MoreAppDataActivity.this).showNativeAdMedium(((ViewGroup) findViewById(R.id.native_container)),((ImageView)findViewById(R.id.native_space_img)));

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses onBackPressed, so the back icon also passes through the interstitial
                // rather than closing at once.
                onBackPressed();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.rvApplist);
        recyclerView.setHasFixedSize(true);

        // Three columns, scrolling vertically, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each onResume registers a new receiver instance, and this removes that same instance.
        // That keeps at most one registered at a time.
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
