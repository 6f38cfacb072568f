/*
 * Runs the hub screen, which shows the TOTAL_DIAMOND total from PrefsStore and five image tiles
 * that open the reward screens. A tile tap goes to onClick, which picks the target Intent by view
 * id. It then hands the Intent to launchActivity, which starts it only after the interstitial
 * callback. The reward screens change TOTAL_DIAMOND, so onResume reads it again and the shown
 * total is current when the user returns. The system back action and the back icon both close the
 * screen after the back interstitial.
 */
package tool.video.freefireguide.getdiamondfree.WinDiamond.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;

import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.S_MyApp;

import v8.PrefsStore;

public class TVA_WD_MainListActivity extends AppCompatActivity implements View.OnClickListener {

    TextView totalCoinText;
    PrefsStore prefs;

    /**
     * The target screen starts only in onComplete. If that callback never runs, the tap does not
     * navigate.
     */
    private void launchActivity(final Intent intent) {
        AdManager.getInstance(this).showInterstitialAd(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                startActivity(intent);
            }
        },"", AdManager.mainClickCount);
    }

    @Override
    public void onBackPressed() {
        // Same pattern as launchActivity: finish runs only inside onComplete, so the screen stays
        // open until the ad callback fires.
        AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        },"", AdManager.mainClickCount);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each of the five tile ids maps to exactly one screen. The intent is built here, but no
        // ad is shown until launchActivity.
        switch (view.getId()) {
            case R.id.ll_daily_bonus:
                intent=new Intent(this,TVA_WD_DailyBonusActivity.class);
                break;
            case R.id.ll_lucky_number:
                intent=new Intent(this,TVA_WD_PicLuckyNumberActivity.class);
                break;
            case R.id.ll_participate_now:
                intent=new Intent(this,TVA_WD_ParticipateActivity.class);
                break;
            case R.id.ll_scratch_win:
                intent=new Intent(this,TVA_WD_ScratchActivity.class);
                break;
            case R.id.ll_spin_earn:
                intent=new Intent(this,TVA_WD_SpinToWinActivity.class);
                break;
            // A click from an unmapped view returns before launchActivity, so it shows no
            // interstitial and opens nothing.
            default:
                return;
        }
        launchActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tva_wd_activity_main);

        S_MyApp.logScreenView(this, "TVA_WD_MainListActivity");

        // This screen uses the containers with the suffix 1 for its big native ad, unlike the
        // other screens.
        AdManager.getInstance(this).showNativeAdBig((ViewGroup) findViewById(R.id.native_container1),(ImageView)findViewById(R.id.native_space_img1));

        AdManager.getInstance(this);
        AdManager.showHeaderBanner(this, (RelativeLayout) findViewById(R.id.rl_anim_header),View.INVISIBLE);

        ((ImageView)findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView)findViewById(R.id.iv_title)).setText("Win Diamond");
        ((TextView)findViewById(R.id.iv_title)).setSelected(true);

        prefs = new PrefsStore(this);
        totalCoinText = (TextView) findViewById(R.id.total_coin);

        ((ImageView) findViewById(R.id.ll_spin_earn)).setOnClickListener(this);

        ((ImageView) findViewById(R.id.ll_daily_bonus)).setOnClickListener(this);

        ((ImageView) findViewById(R.id.ll_lucky_number)).setOnClickListener(this);

        ((ImageView) findViewById(R.id.ll_participate_now)).setOnClickListener(this);

        ((ImageView) findViewById(R.id.ll_scratch_win)).setOnClickListener(this);

        // onResume runs right after onCreate and sets the same text again, so this first fill is
        // overwritten at once with the same value.
        totalCoinText.setText(String.valueOf(prefs.getInt("TOTAL_DIAMOND",0)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the front, for example after a reward screen
        // closes. The screen then shows the diamonds that screen added or removed.
        totalCoinText.setText(String.valueOf(prefs.getInt("TOTAL_DIAMOND",0)));
    }
}
