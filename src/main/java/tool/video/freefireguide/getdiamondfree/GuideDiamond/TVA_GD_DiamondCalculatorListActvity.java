/*
 * Menu screen that opens the diamond calculator in one of three modes. Each entry builds an intent
 * for the calculator screen with the "TYPE" extra ("basic", "normal" or "advanced"), which that
 * screen reads for its title and its rate. The entry then passes the intent to
 * startActivityWithAd. Forward navigation and closing both happen only inside ad callbacks, so
 * neither happens until the ad manager calls onComplete.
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

public class TVA_GD_DiamondCalculatorListActvity extends BaseFullscreenActivity {

    /**
     * The intent is captured by the anonymous callback and started only in onComplete, so the next
     * screen opens when the interstitial flow reports completion, not when the entry is tapped.
     */
    private void startActivityWithAd(Intent intent) {
        AdManager.getInstance(this).showInterstitialAd(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                startActivity(intent);
            }
        }, "", AdManager.mainClickCount);
    }



    @Override
    public void onBackPressed() {
        // finish() waits for the back interstitial's onComplete, the same rule as forward
        // navigation.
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
        setContentView(R.layout.tva_gd_activity_diamond_calculator_list);
        S_MyApp.logScreenView(this, "TVA_GD_DiamondCalculatorListActvity");


        AdManager.getInstance(this);
        AdManager.showHeaderBanner(this, findViewById(R.id.rl_anim_header), View.INVISIBLE);
        // Two native ad slots: a big one in native_container and a small one in native_container1,
        // each paired with its own placeholder image view.
        AdManager.getInstance(this).showNativeAdBig(findViewById(R.id.native_container), (ImageView) findViewById(R.id.native_space_img));

        AdManager.getInstance(this).showNativeAdSmall(findViewById(R.id.native_container1), (ImageView) findViewById(R.id.native_space_img1));

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TVA_GD_DiamondCalculatorListActvity.this.onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.iv_title)).setText("Diamond Calculator");
        ((TextView) findViewById(R.id.iv_title)).setSelected(true);
        findViewById(R.id.calc_basic).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // These extra values must match the strings the calculator compares exactly. Any
                // mismatch leaves that screen with its default title and no result when calculate
                // is pressed.
                Intent i=new Intent(TVA_GD_DiamondCalculatorListActvity.this, TVA_GD_DiamondCalculatorActivity.class).putExtra("TYPE","basic");
                startActivityWithAd(i);
            }
        });
        findViewById(R.id.calc_normal).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i=new Intent(TVA_GD_DiamondCalculatorListActvity.this, TVA_GD_DiamondCalculatorActivity.class).putExtra("TYPE","normal");
                startActivityWithAd(i);
            }
        });
        findViewById(R.id.calc_advanced).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i=new Intent(TVA_GD_DiamondCalculatorListActvity.this, TVA_GD_DiamondCalculatorActivity.class).putExtra("TYPE","advanced");
                startActivityWithAd(i);
            }
        });




    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
