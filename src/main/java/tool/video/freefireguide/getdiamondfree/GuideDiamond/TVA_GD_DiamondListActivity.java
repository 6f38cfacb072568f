/*
 * Lists ways to get diamonds and opens a shared detail screen for the entry tapped. onClick turns
 * the tapped view's id into a key string, and openDetail sends that key as the "string" extra to
 * the detail screen after an interstitial. onCreate sets up only the ads, the back icon and the
 * title; it registers no listener for the entries themselves.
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

public class TVA_GD_DiamondListActivity extends BaseFullscreenActivity {

    /**
     * The key is captured by the callback and placed on the intent only when onComplete runs, so
     * the detail screen starts after the interstitial reports done.
     */
    private void openDetail(String key) {
        AdManager.getInstance(this).showInterstitialAd(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(TVA_GD_DiamondListActivity.this, TVA_GD_DetailActivity.class);
                intent.putExtra("string", key);
                startActivity(intent);
            }
        }, "", AdManager.mainClickCount);
    }




    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.mainClickCount);
    }

    public void onClick(View view) {
        // The empty starting key is never sent. Every matched id overwrites it, and any other id
        // returns before openDetail, so no ad is shown for it.
        String key="";
        switch (view.getId()) {
            // Keys in this list start with "d_", while the tips list uses "t_". Both reach the
            // detail screen under the same "string" extra name.
            case R.id.EnterTheGameEveryDay:
                key="d_enter";
                break;
            case R.id.ComprarDiamantes:
                key="d_diamond";
                break;
            case R.id.OpenFreeBoxes:
                key="d_open";
                break;
            case R.id.ReceberPremiosSazonais:
                key="d_receive";
                break;
            case R.id.PlayGames:
                key="d_play";
                break;
            default:
                return;
        }
        openDetail(key);
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tva_gd_activity_diamond_list);
        S_MyApp.logScreenView(this, "TVA_GD_DiamondListActivity");


        AdManager.getInstance(this);
        AdManager.showHeaderBanner(this, findViewById(R.id.rl_anim_header), View.INVISIBLE);
        AdManager.getInstance(this).showNativeAdBig(findViewById(R.id.native_container), (ImageView) findViewById(R.id.native_space_img));

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TVA_GD_DiamondListActivity.this.onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.iv_title)).setText("Diamonds");
        ((TextView) findViewById(R.id.iv_title)).setSelected(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



}
