/*
 * Shows a scratch card over a random diamond reward of 0 to 10, and adds that reward to the stored
 * TOTAL_DIAMOND count. Banner and native ads are placed in onCreate. Leaving the screen goes
 * through onBackPressed, which shows an interstitial and finishes only when the ad callback
 * completes. The reward is drawn once when the screen is created, so the text under the card and
 * the amount stored are the same value.
 */
package tool.video.freefireguide.getdiamondfree.WinDiamond.Activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;

import java.util.Random;

import v8.PrefsStore;
import tool.video.freefireguide.getdiamondfree.BaseFullscreenActivity;
import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.S_MyApp;

public class TVA_WD_ScratchActivity extends BaseFullscreenActivity {

    TextView coinText;
    PrefsStore prefs;
    ScratchView scratchView;
    /**
     * Keeps repeated reveal-percent callbacks from crediting the reward more than once per
     * activity instance.
     */
    boolean awarded = false;

    @Override
    public void onBackPressed() {
        // Finishing waits for the ad callback, so both the system back button and the toolbar back
        // icon close the screen only after the interstitial flow reports completion.
        AdManager.getInstance(this).showBackInterstitial(
                R.mipmap.ic_launcher, this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                }, "", AdManager.mainClickCount
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tva_wd_activity_scratch);
        S_MyApp.logScreenView(this, "TVA_WD_ScratchActivity");

        {
            AdManager.getInstance(this);
            AdManager.showHeaderBanner(this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.INVISIBLE);
            AdManager.getInstance(this).showNativeAdBig((ViewGroup) findViewById(R.id.native_container), (ImageView) findViewById(R.id.native_space_img));
        }

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.iv_title)).setText("Scratch & Win");
        ((TextView) findViewById(R.id.iv_title)).setSelected(true);

        prefs = new PrefsStore(this);
        scratchView = (ScratchView) findViewById(R.id.scratch_view);
        coinText = (TextView) findViewById(R.id.text_coin);

        // nextInt(11) yields 0 to 10 inclusive, so a roll of 7 shows and later stores 7 diamonds.
        final int reward = new Random().nextInt((10) + 1) +0;
        coinText.setText("You've won "+reward+" Diamonds");
        // The listener is attached only on KitKat and later, so on older versions scratching never
        // credits diamonds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            scratchView.setRevealListener(new ScratchView.IRevealListener() {
                @Override
                public void onRevealed(ScratchView scratchView) {
                    Toast.makeText(getApplicationContext(), "Revealed", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onRevealPercentChangedListener(ScratchView scratchView, float visiblePercent) {
                    // Credit happens on the first progress event rather than on full reveal, so
                    // one scratch stroke is enough.
                    if(!awarded){
                        prefs.putInt("TOTAL_DIAMOND",prefs.getInt("TOTAL_DIAMOND",0)+reward);
                        awarded = true;
                    }
                }
            });
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
