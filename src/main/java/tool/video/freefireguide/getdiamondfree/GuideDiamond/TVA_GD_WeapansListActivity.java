/*
 * Lists game weapons behind a header banner and two large native ads. A tap is turned into a
 * "w_"-prefixed key, and the key is delivered to TVA_GD_DetailActivity in the "string" extra after
 * the interstitial completes. The toolbar back arrow and the system back key both go through
 * onBackPressed. There, a back interstitial's callback is the only place the activity is finished.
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

public class TVA_GD_WeapansListActivity extends BaseFullscreenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tva_gd_activity_weapans_list);
        S_MyApp.logScreenView(this, "TVA_GD_WeapansListActivity");


        // The result is not kept; the later calls obtain the instance again.
        AdManager.getInstance(this);
        AdManager.showHeaderBanner(this, findViewById(R.id.rl_anim_header), View.INVISIBLE);
        AdManager.getInstance(this).showNativeAdBig(findViewById(R.id.native_container), findViewById(R.id.native_space_img));
        AdManager.getInstance(this).showNativeAdBig(findViewById(R.id.native_container1), findViewById(R.id.native_space_img1));


        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegating here keeps the arrow and the hardware back key on the same
                // interstitial path.
                onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.iv_title)).setText("Game Weapons");
        ((TextView) findViewById(R.id.iv_title)).setSelected(true);

    }

    /**
     * Takes a View argument and is public, matching what a layout-declared click handler needs. A
     * known ID maps to its key, e.g. tv_AK47 gives "w_tv_AK47". Unlisted IDs hit the default
     * return and open nothing.
     */
    public void onClick(View view) {
        String str;
        switch (view.getId()) {
            case R.id.tv_AK47:
                str = "w_tv_AK47";
                break;
            case R.id.tv_AN94:
                str = "w_tv_AN94";
                break;
            case R.id.tv_FAMAS:
                str = "w_tv_FAMAS";
                break;
            case R.id.tv_GROZA:
                str = "w_tv_GROZA";
                break;
            case R.id.tv_M14:
                str = "w_tv_M14";
                break;
            case R.id.tv_M4A1:
                str = "w_tv_M4A1";
                break;
            case R.id.tv_SCARL:
                str = "w_tv_SCARL";
                break;
            default:
                return;
        }
        openDetail(str);
    }

    private void openDetail(final String str) {
        // Navigation happens only in onComplete. If the callback never fires, the detail screen is
        // never started.
        AdManager.getInstance(this).showInterstitialAd(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(TVA_GD_WeapansListActivity.this, TVA_GD_DetailActivity.class);
                // Same extra name as the vehicles list uses. The "w_" prefix is what distinguishes
                // weapon keys from the "v_" vehicle keys sent to the same detail screen.
                intent.putExtra("string", str);
                startActivity(intent);
            }
        }, "", AdManager.mainClickCount);

    }

    @Override
    public void onBackPressed() {
        // Without a super call, leaving depends entirely on the callback invoking finish.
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
