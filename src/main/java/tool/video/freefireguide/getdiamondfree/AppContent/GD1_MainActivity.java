/*
 * Home screen with five section buttons. onClick maps the tapped view id to the activity for that
 * section, and launchWithAd starts it only after the interstitial ad closes. Like the other
 * screens, it requests the interstitial and back ads on each resume, shows the back ad before
 * finishing, and destroys both ads in onDestroy.
 */
package tool.video.freefireguide.getdiamondfree.AppContent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AdManager;

import tool.video.freefireguide.getdiamondfree.AppContent.Characters.GD1_CharactersGuideActivity;
import tool.video.freefireguide.getdiamondfree.AppContent.Diamonds.GD1_DiamondActivity;
import tool.video.freefireguide.getdiamondfree.AppContent.TipsandTricks.GD1_GuideActivity;
import tool.video.freefireguide.getdiamondfree.AppContent.Vehicles.GD1_VehiclesActivity;
import tool.video.freefireguide.getdiamondfree.AppContent.Weapons.GD1_WeaponsGuideActivity;
import tool.video.freefireguide.getdiamondfree.R;

public class GD1_MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The flag is passed as both the value and the mask, so only that one flag bit changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gd1_activity_main);

        // The banner container is shown when a native ad loads, and hidden when loading fails.
        AdManager.getInstance(this).showNativeAd(this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {
                findViewById(R.id.ll_banner).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
                findViewById(R.id.ll_banner).setVisibility(View.GONE);
            }
        });
    }

    /**
     * target is final so the anonymous listener can capture it. It is started only inside
     * onAdClosed.
     */
    private void launchWithAd(final Intent target) {
        AdManager.getInstance(this).showInterstitialAd(R.mipmap.ic_launcher, this,
                new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(target);
                    }
                });
    }

    /**
     * The switch only chooses the target, so all five sections share the single ad-gated launch
     * below.
     */
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.Characters:
                i = new Intent(this, GD1_CharactersGuideActivity.class);
                break;
            case R.id.Weapons:
                i = new Intent(this, GD1_WeaponsGuideActivity.class);
                break;
            case R.id.Vehicles:
                i = new Intent(this, GD1_VehiclesActivity.class);
                break;
            case R.id.TipsandTricks:
                i = new Intent(this, GD1_GuideActivity.class);
                break;
            case R.id.Diamonds:
                i = new Intent(this, GD1_DiamondActivity.class);
                break;
            default:
                // Unknown view ids return here, so no ad is shown and nothing is launched.
                return;
        }
        launchWithAd(i);
    }

    @Override
    public void onBackPressed() {
        // The home screen finishes only after the back ad's close callback.
        AdManager.getInstance(this).showBackAd(R.mipmap.ic_launcher, this,
                new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Both ads are requested again on every resume, so each one is requested before its next
        // show; the load results are ignored.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both ads are released when the home screen is destroyed.
        AdManager.getInstance(this).destroyInterstitialAd();
        AdManager.getInstance(this).destroyBackAd();

    }

}
