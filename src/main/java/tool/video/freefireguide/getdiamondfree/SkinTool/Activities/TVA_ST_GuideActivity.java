/*
 * Serves two screens from one layout, a how-to guide or a settings page, chosen by the static
 * TVA_ST_MainListActivity.guideType set just before launch. onCreate shows one of guide_layout and
 * setting_layout, hides the other, sets the title and fills the native ad slot belonging to that
 * panel. Back navigation waits on a back interstitial's callback to finish.
 */
package tool.video.freefireguide.getdiamondfree.SkinTool.Activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;

import tool.video.freefireguide.getdiamondfree.BaseFullscreenActivity;
import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.S_MyApp;

@SuppressLint({"WrongConstant"})
public class TVA_ST_GuideActivity extends BaseFullscreenActivity {

    // The two panels; onCreate makes exactly one visible when guideType is 1 or 2.
    LinearLayout guideLayout;
    LinearLayout settingLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tva_st_activity_guide);
        S_MyApp.logScreenView(this, "TVA_ST_GuideActivity");

        AdManager.getInstance(this);
        AdManager.showHeaderBanner(this, findViewById(R.id.rl_anim_header), View.INVISIBLE);

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.iv_title)).setText("Skin Tools");
        ((TextView) findViewById(R.id.iv_title)).setSelected(true);

        guideLayout = (LinearLayout) findViewById(R.id.guide_layout);
        settingLayout = (LinearLayout) findViewById(R.id.setting_layout);
        // Type 1 shows the guide panel with its ad in native_container1, and type 2 shows the
        // settings panel with its ad in native_container. For any other value, e.g. the default 0
        // if this screen starts without the main list setting it, neither branch runs. The title
        // then stays "Skin Tools", no native ad is requested and both panels keep their layout
        // visibility.
        if (TVA_ST_MainListActivity.guideType == 1) {
            ((TextView) findViewById(R.id.iv_title)).setText("How To Use?");

            AdManager.getInstance(this).showNativeAdBig(findViewById(R.id.native_container1), findViewById(R.id.native_space_img1));

            guideLayout.setVisibility(View.VISIBLE);
            settingLayout.setVisibility(View.GONE);
        }

        if (TVA_ST_MainListActivity.guideType == 2) {
            ((TextView) findViewById(R.id.iv_title)).setText("Settings");
            settingLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance(this).showNativeAdBig(findViewById(R.id.native_container), findViewById(R.id.native_space_img));
            guideLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        // Since super.onBackPressed is skipped, finish in the callback is the only exit path.
        AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.mainClickCount);

    }

    @Override
    protected void onResume() {
        super.onResume();


    }
}
