/*
 * Lists seven gameplay tips and opens a detail screen for the one tapped. onClick stores the tip's
 * position in the static selectedIndex. openContent shows an interstitial through AdManager and,
 * from its close callback, starts GD1_GuideContentActivity with the matching titles entry as extra
 * "c". Interstitial and back ads are reloaded in every onResume and destroyed in onDestroy, and
 * back navigation finishes only after the back ad closes.
 */
package tool.video.freefireguide.getdiamondfree.AppContent.TipsandTricks;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AdManager;

import tool.video.freefireguide.getdiamondfree.R;

public class GD1_GuideActivity extends AppCompatActivity {
    /**
     * Public and static, so it outlives this screen and any class can read the last choice; valid
     * values are 0 to 6, one for each titles entry.
     */
    public static int selectedIndex = 0;
    /**
     * The order must match the indexes set in onClick; for example, index 6 maps to "Use Vehicles
     * with Care".
     */
    String[] titles = {"Choose the right landing site", "Get Equipment", "Explore Military", "Pay Attention to the Safe Area", "Look at The Mini-map", "Take Cover", "Use Vehicles with Care"};
    @Override
    @SuppressLint("WrongThread")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, which the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gd1_activity_guide);
        // The banner container is shown when a native ad loads and hidden when loading fails.
        AdManager.getInstance(this).showNativeAd(this, (ViewGroup) findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {
                ((LinearLayout) findViewById(R.id.ll_banner)).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
                ((LinearLayout) findViewById(R.id.ll_banner)).setVisibility(View.GONE);
            }

        });
        // Selecting the header lets it scroll if its layout sets marquee ellipsizing.
        TextView header = findViewById(R.id.header);
        header.setSelected(true);

    }

    public void onClick(View view) {

        // Ids outside this switch do nothing. Each tip case sets the index first because
        // openContent reads it later, when the ad closes.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                return;
            case R.id.Choosetherightlandingsite:
                selectedIndex = 0;
                openContent();
                break;
            case R.id.GetEquipment:
                selectedIndex = 1;
                openContent();
                break;
            case R.id.ExploreMilitary:
                selectedIndex = 2;
                openContent();
                break;
            case R.id.PayAttentiontotheSafeArea:
                selectedIndex = 3;
                openContent();
                break;
            case R.id.LookatTheMinimap:
                selectedIndex = 4;
                openContent();
                break;
            case R.id.TakeCover:
                selectedIndex = 5;
                openContent();
                break;
            case R.id.UseVehicleswithCare:
                selectedIndex = 6;
                openContent();
                break;
        }
    }

    private void openContent() {
        AdManager.getInstance(this).showInterstitialAd(R.mipmap.ic_launcher,this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(GD1_GuideActivity.this, GD1_GuideContentActivity.class);
                // selectedIndex is read only when the ad closes, so a tap made before then changes
                // which title is sent.
                intent.putExtra("c", titles[selectedIndex]);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showBackAd(R.mipmap.ic_launcher,this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance(this).destroyInterstitialAd();
        AdManager.getInstance(this).destroyBackAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both load results are ignored; these loads ready the ads that openContent and
        // onBackPressed show.
        AdManager.getInstance(this).loadInterstitialAd(this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });

        AdManager.getInstance(this).loadBackAd(this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });
    }

}
