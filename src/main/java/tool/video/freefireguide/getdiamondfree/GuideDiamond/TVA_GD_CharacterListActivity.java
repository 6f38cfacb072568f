/*
 * Shows a list of game characters with a header banner and four native ad slots, and opens
 * TVA_GD_DetailActivity for the character that was tapped. A tap is mapped from its view id to a
 * key string. openDetail then starts the detail screen only from the interstitial ad's completion
 * callback. Leaving works the same way: the system back action and the toolbar back icon both
 * finish the activity only from the back interstitial's callback.
 */
package tool.video.freefireguide.getdiamondfree.GuideDiamond;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;

import tool.video.freefireguide.getdiamondfree.BaseFullscreenActivity;
import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.S_MyApp;

public class TVA_GD_CharacterListActivity extends BaseFullscreenActivity {


    @Override
    public void onBackPressed() {
        // finish runs inside onComplete, so the activity stays open until the ad flow reports that
        // it is complete.
        AdManager.getInstance(TVA_GD_CharacterListActivity.this).showBackInterstitial(R.mipmap.ic_launcher, TVA_GD_CharacterListActivity.this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.mainClickCount);
    }

    /**
     * Each key must match a case in TVA_GD_DetailActivity's switch, which chooses the title and
     * text from it. A view id not listed here opens nothing.
     */
    public void onClick(View view) {

        String detail = "";

        switch (view.getId()) {
            case R.id.tv_hayato:
                detail = "c_hayato";
                openDetail(detail);
                break;

            case R.id.tv_wukong:
                detail = "c_wukong";
                openDetail(detail);
                break;

            case R.id.tv_antonio:
                detail = "c_antonio";
                openDetail(detail);
                break;

            case R.id.tv_andrew:
                detail = "c_andrew";
                openDetail(detail);
                break;

            case R.id.tv_kla:
                detail = "c_kla";
                openDetail(detail);
                break;

            case R.id.tv_moco:
                detail = "c_moco";
                openDetail(detail);
                break;

            case R.id.tv_miguel:
                detail = "c_miguel";
                openDetail(detail);
                break;

            case R.id.tv_paloma:
                detail = "c_paloma";
                openDetail(detail);
                break;

            case R.id.tv_carroline:
                detail = "c_carroline";
                openDetail(detail);
                break;

            case R.id.tv_nikita:
                detail = "c_nikita";
                openDetail(detail);
                break;

            case R.id.tv_ford:
                detail = "c_ford";
                openDetail(detail);
                break;

            case R.id.tv_olivia:
                detail = "c_olivia";
                openDetail(detail);
                break;

            case R.id.tv_misha:
                detail = "c_misha";
                openDetail(detail);
                break;

            case R.id.tv_kelly:
                detail = "c_kelly";
                openDetail(detail);
                break;

            case R.id.tv_maxim:
                detail = "c_maxim";
                openDetail(detail);
                break;
        }
    }

    private void openDetail(final String character) {
        // The key is final so that the anonymous callback can capture it. The Intent is built only
        // when the ad flow completes.
        AdManager.getInstance(TVA_GD_CharacterListActivity.this).showInterstitialAd(R.mipmap.ic_launcher,
                TVA_GD_CharacterListActivity.this,
                new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent i = new Intent(TVA_GD_CharacterListActivity.this, TVA_GD_DetailActivity.class);
                        // "string" is the extra name that the detail screen reads back with
                        // getStringExtra.
                        i.putExtra("string", character);
                        startActivity(i);
                    }
                }, "", AdManager.mainClickCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tva_gd_activity_character_list);

        S_MyApp.logScreenView(this, "TVA_GD_CharacterListActivity");

        AdManager.getInstance(TVA_GD_CharacterListActivity.this);
        AdManager.showHeaderBanner(TVA_GD_CharacterListActivity.this,
                (RelativeLayout) findViewById(R.id.rl_anim_header), View.INVISIBLE);


        // Each slot pairs a container with its placeholder image, so the layout must define all
        // four pairs of ids.
        AdManager.getInstance(this).showNativeAdBig((ViewGroup) findViewById(R.id.native_container), (ImageView) findViewById(R.id.native_space_img));
        AdManager.getInstance(this).showNativeAdBig((ViewGroup) findViewById(R.id.native_container1), (ImageView) findViewById(R.id.native_space_img1));
        AdManager.getInstance(this).showNativeAdBig((ViewGroup) findViewById(R.id.native_container2), (ImageView) findViewById(R.id.native_space_img2));
        AdManager.getInstance(this).showNativeAdBig((ViewGroup) findViewById(R.id.native_container3), (ImageView) findViewById(R.id.native_space_img3));


        ImageView back = (ImageView) findViewById(R.id.iv_back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar icon through the same interstitial-then-finish path as the
                // system back action.
                onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.iv_title)).setText("Game Characters");
        ((TextView) findViewById(R.id.iv_title)).setSelected(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
