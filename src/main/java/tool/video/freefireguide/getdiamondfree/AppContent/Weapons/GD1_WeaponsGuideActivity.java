/*
 * Shows a weapon menu with a native ad. When a weapon is tapped it records a choice index in the
 * static selectedWeapon field, shows an interstitial ad, and opens GD1_WeaponsGuideContentActivity
 * once the ad closes. The content screen reads that static field in its own onCreate to decide
 * what to show, so the field is state shared by both activities and must be written before the
 * content screen starts. Interstitial and back ads are loaded in onResume and destroyed in
 * onDestroy.
 */
package tool.video.freefireguide.getdiamondfree.AppContent.Weapons;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AdManager;

import tool.video.freefireguide.getdiamondfree.R;

public class GD1_WeaponsGuideActivity extends AppCompatActivity {

    /**
     * Index into weaponNames and the value the content screen branches on; as a static int it
     * starts at 0 and keeps its last value across screens while the class stays loaded.
     */
    public static int selectedWeapon;

    /**
     * Looked up with selectedWeapon as the index, for example 2 gives "M14", and the result is
     * sent as the "c" extra.
     */
    String[] weaponNames ={"AN94", "M4A1", "M14", "AK", "SCAR", "GROZA", "FAMAS"};


    private void openContentActivity() {
        AdManager.getInstance(this).showInterstitialAd(R.mipmap.ic_launcher, this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                // selectedWeapon is read when onAdClosed() runs, so it must already be set before
                // openContentActivity is called.
                Intent intent = new Intent(GD1_WeaponsGuideActivity.this,
                        GD1_WeaponsGuideContentActivity.class);
                intent.putExtra("c",weaponNames[selectedWeapon]);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishing is left to the ad close callback, so the screen stays open while the back ad
        // is showing.
        AdManager.getInstance(this).showBackAd(R.mipmap.ic_launcher, this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                GD1_WeaponsGuideActivity.this.finish();
            }
        });
    }

    @Override
    @SuppressWarnings("deprecation")
    @SuppressLint("WrongThread")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why the window setup
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.gd1_activity_guide_weapons);
        // The banner container ll_banner is shown only when the native ad loads and hidden when it
        // fails.
        AdManager.getInstance(this).showNativeAd(this, (ViewGroup) findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {
                findViewById(R.id.ll_banner).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
                findViewById(R.id.ll_banner).setVisibility(View.GONE);
            }
        });

        TextView headerText = (TextView) findViewById(R.id.header);
        // Selecting the header TextView lets a marquee ellipsize scroll, if the layout sets one.
        headerText.setSelected(true);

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
        // Ads are reloaded each time the screen resumes, so one can be ready again after returning
        // from the content screen; both listeners ignore the outcome.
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
     * Dispatches on the clicked view's id; each weapon case writes selectedWeapon first and then
     * calls openContentActivity, so the value is in place before the ad callback and the next
     * screen read it. Ids not listed do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.an94:{
                selectedWeapon=1;
                openContentActivity();
            }
            break;
            case R.id.m4a1:{
                selectedWeapon=2;
                openContentActivity();
            }
            break;
            case R.id.m14:{
                // These indices must agree with the branches in
                // GD1_WeaponsGuideContentActivity.onCreate, where 0 shows M14, 1 AN94, 2 M4A1, 3
                // AK47, 4 SCAR, 5 GROZA and 6 FAMAS.
                selectedWeapon=0;
                openContentActivity();
            }
            break;
            case R.id.Ak:{
                selectedWeapon=3;
                openContentActivity();
            }
            break;
            case R.id.Scar:{
                selectedWeapon=4;
                openContentActivity();
            }
            break;
            case R.id.Groza:{
                selectedWeapon=5;
                openContentActivity();
            }
            break;
            case R.id.famas:{
                selectedWeapon=6;
                openContentActivity();
            }
            break;

        }
    }
}
