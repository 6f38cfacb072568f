/*
 * Acts as the Skin Tools menu: six image buttons each record a choice in a static field and open a
 * follow-up screen after an interstitial. Four buttons set subListType to 1 through 4 and open
 * TVA_ST_SubListActivity. The other two set guideType to 1 or 2 and open TVA_ST_GuideActivity,
 * which reads guideType in its onCreate. Because the choice travels through static fields rather
 * than the intent, it holds whatever was tapped last and is visible to every reader in the
 * process.
 */
package tool.video.freefireguide.getdiamondfree.SkinTool.Activities;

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

public class TVA_ST_MainListActivity extends BaseFullscreenActivity {

    /**
     * Static so that another screen can read the chosen section without an intent extra; written
     * by buttons one to four before their launch.
     */
    public static int subListType;
    /**
     * Read by TVA_ST_GuideActivity.onCreate; stays 0 until button five or the setting button is
     * tapped.
     */
    public static int guideType;  // 1 guide 2 setting

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tva_st_activity_main_list);
        S_MyApp.logScreenView(this, "TVA_ST_MainListActivity");

        AdManager.getInstance(this);
        AdManager.showHeaderBanner(this, findViewById(R.id.rl_anim_header), View.INVISIBLE);
        AdManager.getInstance(this).showNativeAdBig(findViewById(R.id.native_container), findViewById(R.id.native_space_img));


        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.iv_title)).setText("Skin Tools");
        ((TextView) findViewById(R.id.iv_title)).setSelected(true);

        // Must run after setContentView, because the listeners look up the button views in the
        // inflated layout.
        setupClickListeners();
    }


    /**
     * Each listener writes its static field at tap time, before the interstitial is shown. While
     * the ad delays the launch, a later tap overwrites the value the target will read. Every
     * intent also carries "my_boolean_key" set to true.
     */
    public void setupClickListeners() {

        ((ImageView) findViewById(R.id.one)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subListType = 1;
                Intent intent = new Intent(TVA_ST_MainListActivity.this, TVA_ST_SubListActivity.class).putExtra("my_boolean_key", true);

                launchWithAd(intent);
            }
        });
        ((ImageView) findViewById(R.id.two)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subListType = 2;
                Intent intent = new Intent(TVA_ST_MainListActivity.this, TVA_ST_SubListActivity.class).putExtra("my_boolean_key", true);

                launchWithAd(intent);
            }
        });
        ((ImageView) findViewById(R.id.three)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subListType = 3;
                Intent intent = new Intent(TVA_ST_MainListActivity.this, TVA_ST_SubListActivity.class).putExtra("my_boolean_key", true);

                launchWithAd(intent);
            }
        });
        ((ImageView) findViewById(R.id.four)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subListType = 4;
                Intent intent = new Intent(TVA_ST_MainListActivity.this, TVA_ST_SubListActivity.class).putExtra("my_boolean_key", true);

                launchWithAd(intent);
            }
        });
        ((ImageView) findViewById(R.id.five)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buttons five and setting open the same TVA_ST_GuideActivity and differ only in
                // guideType: 1 selects the how-to panel, 2 the settings panel.
                guideType = 1;
                Intent intent = new Intent(TVA_ST_MainListActivity.this, TVA_ST_GuideActivity.class).putExtra("my_boolean_key", true);

                launchWithAd(intent);
            }
        });
        ((ImageView) findViewById(R.id.setting)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideType = 2;
                Intent intent = new Intent(TVA_ST_MainListActivity.this, TVA_ST_GuideActivity.class).putExtra("my_boolean_key", true);

                launchWithAd(intent);
            }
        });


    }

    /**
     * The intent starts only from onComplete, so the target opens after the interstitial closes.
     */
    private void launchWithAd(final Intent intent) {
        AdManager.getInstance(this).showInterstitialAd(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                startActivity(intent);
            }
        }, "", AdManager.mainClickCount);

    }


    @Override
    public void onBackPressed() {
        // Without a super call, leaving this menu depends on the callback running finish.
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
