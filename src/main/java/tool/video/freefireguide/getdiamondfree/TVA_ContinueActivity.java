/*
 * Entry screen with a continue button that opens the section home after an interstitial and a rate
 * button that opens the store listing. Back presses use the same ad-gated exit flow as the home
 * screen. Besides native and banner ads, it fills a promo card from AdManager into four views.
 */
package tool.video.freefireguide.getdiamondfree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;
import com.personal.adsdk.Globals;

import tool.video.freefireguide.getdiamondfree.SplashExit.RateDialog;
import tool.video.freefireguide.getdiamondfree.SplashExit.S_MyApp;
import tool.video.freefireguide.getdiamondfree.SplashExit.activities.Z_ExitActivity;
import app.common.GameUtils;

@SuppressLint("NonConstantResourceId")
public class TVA_ContinueActivity extends BaseFullscreenActivity {

    /**
     * Same decision tree as TVA_AllBtnActivity.showExitAdFlow: the rating dialog while it is
     * allowed, else a back interstitial then the exit screen when exitScreen is on, else
     * Globals.exit. The AdManager instance comes from this activity, while the ad and the intents
     * use the passed activity.
     */
    public void showExitAdFlow(Activity activity) {

        if (AdManager.rateDialog.equals("on")) {
            // A true notNowClicked skips the rating step and goes straight to the exitScreen
            // check.
            if (RateDialog.notNowClicked) {
                if (AdManager.exitScreen.equals("on")) {
                    AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, activity, new AdCallback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(activity, Z_ExitActivity.class);
                            // Clearing the task leaves the exit screen as the only activity, so
                            // back from it cannot land here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        }
                    }, "", AdManager.mainClickCount);
                } else {
                    Globals.exit(activity);
                }
            } else {
                SharedPreferences shared = activity.getSharedPreferences("Rate_show", MODE_PRIVATE);
                // With no stored value, Rate_d reads true, so the rating dialog shows on the first
                // exit attempt.
                boolean Rate_show = shared.getBoolean("Rate_d", true);
                if (Rate_show) {
                    GameUtils.showRateDialog(activity);
                } else {
                    if (AdManager.exitScreen.equals("on")) {
                        AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, activity, new AdCallback() {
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
            // With rateDialog off, only exitScreen decides between the exit screen and a direct
            // exit.
            if (AdManager.exitScreen.equals("on")) {
                AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, activity, new AdCallback() {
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

    @Override
    public void onBackPressed() {
        // Unlike the home screen, there is no mainScreenExtra check. splashScreen on finishes
        // after a back interstitial, and anything else runs the exit flow.
        if (AdManager.splashScreen.equals("on")) {
            AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, TVA_ContinueActivity.this, new AdCallback() {
                @Override
                public void onComplete() {
                    finish();
                }
            }, "", AdManager.mainClickCount);
        } else {
            showExitAdFlow(this);
        }
    }

    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.ll_continue:
                // The home screen starts only from onComplete, after the interstitial flow
                // finishes.
                AdManager.getInstance(this).showInterstitialAd(R.mipmap.ic_launcher, TVA_ContinueActivity.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(TVA_ContinueActivity.this, TVA_AllBtnActivity.class));
                    }
                }, "", AdManager.mainClickCount);
                break;
            case R.id.ll_rate1:
                // The market scheme opens the store listing for this package. The id comes from
                // getPackageName, so it follows the installed app.
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(TVA_ContinueActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tva_activity_continue);
        S_MyApp.logScreenView(this, "TVA_ContinueActivity");
        AdManager.getInstance(TVA_ContinueActivity.this).showNativeAdBig((ViewGroup) findViewById(R.id.native_container), (ImageView) findViewById(R.id.native_space_img));
        AdManager.getInstance(TVA_ContinueActivity.this).showNativeAdSmall((ViewGroup) findViewById(R.id.native_container1), (ImageView) findViewById(R.id.native_space_img1));
        AdManager.getInstance(TVA_ContinueActivity.this).showHeaderBanner(TVA_ContinueActivity.this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.INVISIBLE);
        // The promo card gets a logo, a name, a description and its enclosing layout, all looked
        // up in tva_activity_continue.
        AdManager.getInstance(TVA_ContinueActivity.this).showPromoCard(TVA_ContinueActivity.this, (ImageView) findViewById(R.id.applogo), (TextView) findViewById(R.id.appname), (TextView) findViewById(R.id.appdescrip), (RelativeLayout) findViewById(R.id.evenoddapplogo));

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View mView) {
                // The back icon goes through onBackPressed so it gets the same ad and exit
                // handling.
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
