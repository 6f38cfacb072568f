/*
 * Shows a list of game vehicle entries, framed by a header banner and two large native ad slots. A
 * tap on an entry is mapped by onClick to a fixed key string. openDetail then passes that key as
 * the "string" extra to TVA_GD_DetailActivity, but only once the interstitial call reports
 * completion. Back navigation, from either the toolbar arrow or the system key, is routed through
 * a back interstitial whose callback finishes the activity.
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

public class TVA_GD_VehiclesListActivity extends BaseFullscreenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tva_gd_activity_vehicles_list);
        S_MyApp.logScreenView(this, "TVA_GD_VehiclesListActivity");


        // The returned instance is discarded here; every instance call below fetches it again
        // through getInstance.
        AdManager.getInstance(this);

        AdManager.showHeaderBanner(this, findViewById(R.id.rl_anim_header), View.INVISIBLE);
        // The two calls fill two separate container/spacer pairs, one big native ad in each.
        AdManager.getInstance(this).showNativeAdBig(findViewById(R.id.native_container), findViewById(R.id.native_space_img));
        AdManager.getInstance(this).showNativeAdBig(findViewById(R.id.native_container1), findViewById(R.id.native_space_img1));


        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing the toolbar arrow through onBackPressed gives it the same ad-then-finish
                // path as the system back key.
                onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.iv_title)).setText("Game Vehicles");
        ((TextView) findViewById(R.id.iv_title)).setSelected(true);


    }

    /**
     * Public with a single View parameter, the form Android requires for click handlers named in
     * layout XML. Each known view ID yields a key prefixed "v_", e.g. tv_moto gives "v_tv_moto".
     * Any other ID returns before openDetail, so nothing opens.
     */
    public void onClick(View view) {
        String str;
        switch (view.getId()) {
            case R.id.tv_amb:
                str = "v_tv_amb";
                break;
            case R.id.tv_mil:
                str = "v_tv_mil";
                break;
            case R.id.tv_monster:
                str = "v_tv_monster";
                break;
            case R.id.tv_moto:
                str = "v_tv_moto";
                break;
            case R.id.tv_sport:
                str = "v_tv_sport";
                break;
            case R.id.tv_tuk:
                str = "v_tv_tuk";
                break;
            case R.id.tv_van:
                str = "v_tv_van";
                break;
            default:
                return;
        }
        openDetail(str);
    }

    private void openDetail(final String str) {
        // The detail screen starts only inside onComplete, so opening it depends on AdManager
        // calling that callback.
        AdManager.getInstance(this).showInterstitialAd(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(TVA_GD_VehiclesListActivity.this, TVA_GD_DetailActivity.class);
                // The key travels under the extra name "string". Vehicle keys carry the "v_"
                // prefix, while the weapons list sends "w_" keys to the same detail activity.
                intent.putExtra("string", str);
                startActivity(intent);
            }
        }, "", AdManager.mainClickCount);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the activity closes only when this callback runs
        // finish.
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
