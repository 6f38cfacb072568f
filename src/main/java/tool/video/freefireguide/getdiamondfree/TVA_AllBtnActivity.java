/*
 * Home screen offering three sections. Each section opens only after an interstitial ad finishes.
 * Back presses route through ads, an optional rating dialog and an exit screen. Ad behaviour
 * depends on string switches on AdManager compared against "on", and the rating step depends on
 * RateDialog.notNowClicked and a stored preference. Native and banner ads are placed into layout
 * containers at creation.
 */
package tool.video.freefireguide.getdiamondfree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;
import com.personal.adsdk.Globals;

import tool.video.freefireguide.getdiamondfree.GuideDiamond.TVA_GD_MainListActivity;
import tool.video.freefireguide.getdiamondfree.SkinTool.Activities.TVA_ST_MainListActivity;
import tool.video.freefireguide.getdiamondfree.SplashExit.RateDialog;
import tool.video.freefireguide.getdiamondfree.SplashExit.S_MyApp;
import tool.video.freefireguide.getdiamondfree.SplashExit.activities.Z_ExitActivity;
import tool.video.freefireguide.getdiamondfree.WinDiamond.Activities.TVA_WD_MainListActivity;
import app.common.GameUtils;

@SuppressLint("NonConstantResourceId")
public class TVA_AllBtnActivity extends BaseFullscreenActivity {

    private int selectedType;

    /**
     * Picks the exit path. When rateDialog is on and Not Now has not been clicked, the rating
     * dialog shows while the Rate_show flag is true. Otherwise, exitScreen on means a back
     * interstitial followed by the exit screen, and anything else calls Globals.exit.
     */
    public void showExitAdFlow(Activity activity) {

        if (AdManager.rateDialog.equals("on")) {
            // While notNowClicked is true, the rating step is skipped and only exitScreen decides
            // the path.
            if (RateDialog.notNowClicked) {
                if (AdManager.exitScreen.equals("on")) {
                    AdManager.getInstance(TVA_AllBtnActivity.this).showBackInterstitial(R.mipmap.ic_launcher, activity, new AdCallback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(activity, Z_ExitActivity.class);
                            // NEW_TASK with CLEAR_TASK removes every activity in the task, so the
                            // exit screen is left alone and back from it cannot return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        }
                    }, "", AdManager.mainClickCount);
                } else {
                    Globals.exit(activity);
                }
            } else {
                SharedPreferences shared = activity.getSharedPreferences("Rate_show", MODE_PRIVATE);
                // Rate_d defaults to true, so the dialog keeps appearing until false is stored
                // under that key.
                boolean Rate_show = shared.getBoolean("Rate_d", true);
                if (Rate_show) {
                    GameUtils.showRateDialog(activity);
                } else {
                    if (AdManager.exitScreen.equals("on")) {
                        AdManager.getInstance(TVA_AllBtnActivity.this).showBackInterstitial(R.mipmap.ic_launcher, activity, new AdCallback() {
                            @Override
                            public void onComplete() {
                                Intent intent = new Intent(activity, Z_ExitActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                activity.startActivity(intent);
                            }
                        }, "", AdManager.mainClickCount);
                    } else {
                        Globals.exit(activity);
                    }
                }
            }
        } else {
            if (AdManager.exitScreen.equals("on")) {
                AdManager.getInstance(TVA_AllBtnActivity.this).showBackInterstitial(R.mipmap.ic_launcher, activity, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(activity, Z_ExitActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    }
                }, "", AdManager.mainClickCount);
            } else {
                Globals.exit(activity);
            }
        }
    }

    /**
     * startActivity runs only from onComplete, so the target opens after the ad flow reports
     * completion.
     */
    private void showAdThenStart(final Intent intent) {
        AdManager.getInstance(TVA_AllBtnActivity.this).showInterstitialAd(R.mipmap.ic_launcher, TVA_AllBtnActivity.this, new AdCallback() {
            @Override
            public void onComplete() {
                startActivity(intent);
            }
        }, "", AdManager.mainClickCount);
    }

    @Override
    public void onBackPressed() {
        // splashScreen on is checked first, then mainScreenExtra on. Both only show a back
        // interstitial and finish this screen, and the full exit flow runs only when both are off.
        if (AdManager.splashScreen.equals("on")) {
            AdManager.getInstance(TVA_AllBtnActivity.this).showBackInterstitial(R.mipmap.ic_launcher, TVA_AllBtnActivity.this, new AdCallback() {
                @Override
                public void onComplete() {
                    finish();
                }
            }, "", AdManager.mainClickCount);
        } else {
            if (AdManager.mainScreenExtra.equals("on")) {
                AdManager.getInstance(TVA_AllBtnActivity.this).showBackInterstitial(R.mipmap.ic_launcher, TVA_AllBtnActivity.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                }, "", AdManager.mainClickCount);
            } else {
                showExitAdFlow(this);
            }
        }
    }

    /**
     * This method is not registered as a listener in this class. Ids other than the three section
     * buttons are ignored.
     */
    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.ll_guide_diamond:
                // selectedType records the choice as 1, 2 or 3 before the ad starts.
                selectedType=1;
                showAdThenStart(new Intent(this, TVA_GD_MainListActivity.class));
                break;
            case R.id.ll_skin_tool:
                selectedType=2;
                showAdThenStart(new Intent(this, TVA_ST_MainListActivity.class));
                break;
            case R.id.ll_win_diamond:
                selectedType=3;
                showAdThenStart(new Intent(this, TVA_WD_MainListActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tva_activity_all_btn);
        S_MyApp.logScreenView(this, "TVA_AllBtnActivity");
        // Ads are requested in a fixed order: big native, small native, then the header banner.
        // Each goes into its own container from the layout set just above.
        AdManager.getInstance(TVA_AllBtnActivity.this).showNativeAdBig((ViewGroup) findViewById(R.id.native_container), (ImageView) findViewById(R.id.native_space_img));
        AdManager.getInstance(TVA_AllBtnActivity.this).showNativeAdSmall((ViewGroup) findViewById(R.id.native_container1), (ImageView) findViewById(R.id.native_space_img1));
        AdManager.getInstance(TVA_AllBtnActivity.this).showHeaderBanner(TVA_AllBtnActivity.this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.INVISIBLE);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View mView) {
                // The toolbar back icon reuses the back-press ad flow instead of finishing
                // directly.
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.iv_title)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.iv_title)).setSelected(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
