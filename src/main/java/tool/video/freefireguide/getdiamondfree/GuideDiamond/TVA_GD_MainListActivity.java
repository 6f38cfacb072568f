/*
 * Top menu of the guide section. Six image buttons each open a sub-screen through
 * startActivityWithAd. The views are bound in onCreate after setContentView, and each gets a
 * listener that builds an explicit intent with no extras, unlike the calculator list, which adds a
 * TYPE. Back and the toolbar back icon both finish only after the back interstitial completes.
 */
package tool.video.freefireguide.getdiamondfree.GuideDiamond;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;

import tool.video.freefireguide.getdiamondfree.BaseFullscreenActivity;
import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.S_MyApp;

public class TVA_GD_MainListActivity extends BaseFullscreenActivity {

    /**
     * Defers startActivity to the interstitial's onComplete, so every menu entry opens its screen
     * only once the ad manager reports the ad flow done.
     */
    private void startActivityWithAd(Intent intent) {
        AdManager.getInstance(this).showInterstitialAd(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                startActivity(intent);
            }
        }, "", AdManager.mainClickCount);
    }

    /**
     * Bound in onCreate and used only there to attach listeners. The field names follow the
     * destinations while the view ids differ, for example tv_sport for vehicles and tv_prac for
     * the diamond list.
     */
    ImageView tipsButton, vehiclesButton, weaponsButton, charactersButton, practiceButton,calculatorButton;


    @Override
    public void onBackPressed() {
        // Closing is gated the same way as navigation: finish() runs in the back interstitial's
        // onComplete.
        AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.mainClickCount);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tva_gd_activity_main_list);
        S_MyApp.logScreenView(this, "TVA_GD_MainListActivity");


        AdManager.getInstance(this);
        AdManager.showHeaderBanner(this, findViewById(R.id.rl_anim_header), View.INVISIBLE);
        AdManager.getInstance(this).showNativeAdBig(findViewById(R.id.native_container), (ImageView) findViewById(R.id.native_space_img));

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TVA_GD_MainListActivity.this.onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.iv_title)).setText("Guide Diamond");
        ((TextView) findViewById(R.id.iv_title)).setSelected(true);

        practiceButton = (ImageView) findViewById(R.id.tv_prac);
        tipsButton = (ImageView) findViewById(R.id.tv_tip);
        vehiclesButton = (ImageView) findViewById(R.id.tv_sport);
        weaponsButton = (ImageView) findViewById(R.id.tv_wep);
        charactersButton = (ImageView) findViewById(R.id.tv_char);
        calculatorButton = (ImageView) findViewById(R.id.tv_calculator);
        tipsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(TVA_GD_MainListActivity.this, TVA_GD_TipsListActivity.class);
                startActivityWithAd(intent);
            }
        });
        vehiclesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(TVA_GD_MainListActivity.this, TVA_GD_VehiclesListActivity.class);
                startActivityWithAd(intent);
            }
        });
        weaponsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(TVA_GD_MainListActivity.this, TVA_GD_WeapansListActivity.class);
                startActivityWithAd(intent);
            }
        });
        charactersButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(TVA_GD_MainListActivity.this, TVA_GD_CharacterListActivity.class);
                startActivityWithAd(intent);
            }
        });
        // The practice button opens the diamond list screen, whose entries lead to the detail
        // screen.
        practiceButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(TVA_GD_MainListActivity.this, TVA_GD_DiamondListActivity.class);
                startActivityWithAd(intent);
            }
        });
        // Opens the calculator menu. The calculator's mode is chosen there, not here, so this
        // intent carries no TYPE extra.
        calculatorButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(TVA_GD_MainListActivity.this, TVA_GD_DiamondCalculatorListActvity.class);
                startActivityWithAd(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
