/*
 * Lists seven vehicles and opens the detail screen for the one tapped. A tap stores the vehicle's
 * position in the static selectedIndex and shows an interstitial ad. When the ad closes,
 * GD1_VehiclesContentActivity is started and reads selectedIndex to choose its content.
 * Interstitial and back ads are loaded on every resume and released on destroy.
 */
package tool.video.freefireguide.getdiamondfree.AppContent.Vehicles;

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

public class GD1_VehiclesActivity extends AppCompatActivity {

    /**
     * Shared with GD1_VehiclesContentActivity, which reads it in onCreate; it must be set before
     * openItems runs.
     */
    public static int selectedIndex;

    /**
     * Indexed by selectedIndex, so the order must match the cases in onClick: 0 is "SPORTS CAR"
     * and 6 is "VAN".
     */
    String[] vehicle = {"SPORTS CAR","MONSTER TRUCK","MOTORCYCLE","AMPHIBIAN","MILITARY JEEP", "TUK TUK","VAN"};
    /**
     * Navigation waits for the interstitial's close callback. selectedIndex is read only then, so
     * a later tap before the ad closes changes which vehicle opens.
     */
    private void openItems(){
        AdManager.getInstance(this).showInterstitialAd(R.mipmap.ic_launcher, this, new AdManager.AdCloseListener() {
            public void onAdClosed() {
                Intent intent = new Intent(GD1_VehiclesActivity.this, GD1_VehiclesContentActivity.class);
                // Passes the vehicle's name as the "c" extra; the detail screen chooses its
                // content from selectedIndex, not from this extra.
                intent.putExtra("c", vehicle[selectedIndex]);
                startActivity(intent);
            }
        });
    }
    /**
     * The screen finishes only after the back ad reports it closed.
     */
    @Override

    public void onBackPressed() {
        AdManager.getInstance(this).showBackAd(R.mipmap.ic_launcher, this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }

        });
    }

    /**
     * Each vehicle view id maps to a fixed index. For example, R.id.AMPHIBIAN sets 3, so the extra
     * becomes "AMPHIBIAN". Unknown ids fall through the switch and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.SPORTSCAR:
                selectedIndex = 0;
                openItems();
                break;
            case R.id.MONSTERTRUCK:
                selectedIndex = 1;
                openItems();
                break;
            case R.id.MOTORCYCLE:
                selectedIndex = 2;
                openItems();
                break;
            case R.id.AMPHIBIAN:
                selectedIndex = 3;
                openItems();
                break;
            case R.id.MILITARYJEEP:
                selectedIndex = 4;
                openItems();
                break;
            case R.id.TUKTUK:
                selectedIndex = 5;
                openItems();
                break;
            case R.id.VAN:
                selectedIndex = 6;
                openItems();
                break;
        }
    }

   /**
    * Sets up a full-screen window without a title and fills the native banner; the header is
    * selected so a marquee in the layout can scroll.
    */
   @SuppressLint("WrongThread")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, or Android rejects the window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gd1_activity_guide_vehicles);
        // ll_banner is visible only after the native ad loads, and hidden if it fails.
        AdManager.getInstance(this).showNativeAd(this, (ViewGroup) findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            public void onAdLoaded() {
                ((LinearLayout) findViewById(R.id.ll_banner)).setVisibility(View.VISIBLE);
            }

            public void onAdFailed() {
                ((LinearLayout) findViewById(R.id.ll_banner)).setVisibility(View.GONE);
            }
        });

        TextView headerView = findViewById(R.id.header);
        headerView.setSelected(true);



    }
    /**
     * Both ads are requested again on every resume, so one is ready for the next tap or back
     * press; the load callbacks ignore the outcome.
     */
    @Override
    protected void onResume() {
        super.onResume();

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
    /**
     * Releases both ads that onResume loaded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance(this).destroyInterstitialAd();
        AdManager.getInstance(this).destroyBackAd();
    }

}
