/*
 * Lists survival tips and opens a shared detail screen for the one tapped. onClick maps each of
 * the seven entry ids to a "t_" key, and openDetail passes the key as the "string" extra to the
 * detail screen once the interstitial completes. Back closes the screen through the same ad
 * callback pattern. onCreate sets up two big native ad slots, the back icon and the title, and
 * registers no listener for the entries.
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

public class TVA_GD_TipsListActivity extends BaseFullscreenActivity {

    /**
     * The intent is built inside onComplete with the captured key, so nothing opens until the ad
     * manager reports the interstitial done.
     */
    private void openDetail(String key) {
        AdManager.getInstance(this).showInterstitialAd(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(TVA_GD_TipsListActivity.this, TVA_GD_DetailActivity.class);
                intent.putExtra("string", key);
                startActivity(intent);
            }
        }, "", AdManager.mainClickCount);
    }



    @Override
    public void onBackPressed() {
        // finish() is called only from the back interstitial's callback, so Back waits for that ad
        // flow.
        AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.mainClickCount);
    }

    public void onClick(View view) {
        // Every listed id overwrites this empty key before openDetail runs, so the empty value
        // never reaches the detail screen.
        String key = "";
        switch (view.getId()) {
            case R.id.LookatTheMinimap:
                key = "t_look";
                break;
            case R.id.Choosetherightlandingsite:
                key = "t_choose";
                break;
            case R.id.ExploreMilitary:
                key = "t_explore";
                break;
            case R.id.PayAttentiontotheSafeArea:
                key = "t_pay";
                break;
            case R.id.TakeCover:
                key = "t_take";
                break;
            case R.id.GetEquipment:
                key = "t_get";
                break;
            case R.id.UseVehicleswithCare:
                key = "t_use";
                break;
            // Any id not in this list returns at once, so neither an ad nor a detail screen is
            // triggered for it.
            default:
                return;
        }
        openDetail(key);
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tva_gd_activity_tips_list);
        S_MyApp.logScreenView(this, "TVA_GD_TipsListActivity");


        AdManager.getInstance(this);
        AdManager.showHeaderBanner(this, findViewById(R.id.rl_anim_header), View.INVISIBLE);
        AdManager.getInstance(this).showNativeAdBig(findViewById(R.id.native_container), (ImageView) findViewById(R.id.native_space_img));
        // Unlike the calculator list, both slots here use the big native layout, with
        // native_container1 and native_space_img1 as the second pair.
        AdManager.getInstance(this).showNativeAdBig(findViewById(R.id.native_container1), (ImageView) findViewById(R.id.native_space_img1));

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TVA_GD_TipsListActivity.this.onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.iv_title)).setText("Tips & Tricks");
        ((TextView) findViewById(R.id.iv_title)).setSelected(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
