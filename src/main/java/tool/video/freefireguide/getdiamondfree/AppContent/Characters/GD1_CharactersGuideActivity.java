/*
 * Lists fifteen characters and opens a detail screen for the one tapped, behind an interstitial
 * ad. Each case in onClick writes the character's position into the static selectedIndex, then
 * launchContentWithAd waits for the ad to close before starting the detail screen, which reads
 * selectedIndex directly in its onCreate. The name at the same position in characterNames is also
 * sent as the "c" extra. onResume requests the interstitial and back ads, onBackPressed shows the
 * back ad before finishing, and onDestroy releases both.
 */
package tool.video.freefireguide.getdiamondfree.AppContent.Characters;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AdManager;

import tool.video.freefireguide.getdiamondfree.R;

public class GD1_CharactersGuideActivity extends AppCompatActivity {

    /**
     * Positions must match the indexes set in onClick. For example, the Wukong case sets 2, and
     * characterNames[2] is "Wukong".
     */
    String[] characterNames = {
            "Hayato", "Moco", "Wukong", "Antonio", "Andrew",
            "Kelly", "Olivia", "Ford", "Nikita", "Misha",
            "Maxim", "Kla", "Paloma", "Miguel", "Caroline"
    };
    /**
     * Static, so the detail screen can read it without an extra. It is read again inside
     * onAdClosed, so whatever value it holds when the ad closes decides which character opens.
     */
    public static int selectedIndex;

    @SuppressLint("WrongThread")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gd1_activity_guide_charcters);

        // The banner container is shown only once a native ad loads, and hidden if loading fails.
        AdManager.getInstance(this).showNativeAd(this, findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {
                findViewById(R.id.ll_banner).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
                findViewById(R.id.ll_banner).setVisibility(View.GONE);
            }
        });

        TextView headerTxt = findViewById(R.id.header);
        // Selecting the header lets it run a marquee if the layout's ellipsize setting asks for
        // one.
        headerTxt.setSelected(true);
    }

    private void launchContentWithAd() {
        // The detail screen is started only from onAdClosed, so nothing opens until the ad manager
        // reports the ad closed.
        AdManager.getInstance(this).showInterstitialAd(R.mipmap.ic_launcher, this,
                new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(GD1_CharactersGuideActivity.this, GD1_CharctersGuideContentActivity.class);
                        // A tap on Kelly sets selectedIndex to 5, so the extra carries "Kelly".
                        intent.putExtra("c", characterNames[selectedIndex]);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Any view id without a case falls through the switch and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Hayato:
                selectedIndex = 0;
                launchContentWithAd();
                break;
            case R.id.Moco:
                selectedIndex = 1;
                launchContentWithAd();
                break;
            case R.id.Wukong:
                selectedIndex = 2;
                launchContentWithAd();
                break;
            case R.id.Antonio:
                selectedIndex = 3;
                launchContentWithAd();
                break;
            case R.id.Andrew:
                selectedIndex = 4;
                launchContentWithAd();
                break;
            case R.id.Kelly:
                selectedIndex = 5;
                launchContentWithAd();
                break;
            case R.id.Olivia:
                selectedIndex = 6;
                launchContentWithAd();
                break;
            case R.id.Ford:
                selectedIndex = 7;
                launchContentWithAd();
                break;
            case R.id.Nikita:
                selectedIndex = 8;
                launchContentWithAd();
                break;
            case R.id.Misha:
                selectedIndex = 9;
                launchContentWithAd();
                break;
            case R.id.Maxim:
                selectedIndex = 10;
                launchContentWithAd();
                break;
            case R.id.Kla:
                selectedIndex = 11;
                launchContentWithAd();
                break;
            case R.id.Paloma:
                selectedIndex = 12;
                launchContentWithAd();
                break;
            case R.id.Miguel:
                selectedIndex = 13;
                launchContentWithAd();
                break;
            case R.id.Caroline:
                selectedIndex = 14;
                launchContentWithAd();
                break;
            case R.id.iv_back:
                // The back arrow goes through onBackPressed, so it shows the same back ad as the
                // system back key.
                onBackPressed();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // finish runs only inside onAdClosed, so the screen stays open until that callback fires.
        AdManager.getInstance(this).showBackAd(R.mipmap.ic_launcher, this,
                new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Both ads are requested again on every resume, and both load outcomes are ignored.
        AdManager.getInstance(this).loadInterstitialAd(this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });

        AdManager.getInstance(this).loadBackAd(this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both ads are released once this screen is destroyed.
        AdManager.getInstance(this).destroyInterstitialAd();
        AdManager.getInstance(this).destroyBackAd();
    }
}
