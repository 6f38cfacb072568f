/*
 * Lists five diamond tips and opens a detail screen for the one tapped. A tap in onClick stores
 * the tip's position in the static selectedIndex. openContent then asks AdManager to show an
 * interstitial and starts GD1_DiamondContentActivity from the ad-close callback, passing the
 * matching titles entry as extra "c". The detail screen reads selectedIndex directly, so it must
 * be set before the launch. Interstitial and back ads are loaded again in each onResume and
 * released in onDestroy.
 */
package tool.video.freefireguide.getdiamondfree.AppContent.Diamonds;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.AdManager;

import tool.video.freefireguide.getdiamondfree.R;

public class GD1_DiamondActivity extends AppCompatActivity {
    /**
     * Shared with the detail screen, which picks its content from this value; 0 to 4 map to the
     * entries of titles in order.
     */
    public static int selectedIndex = 0;
    @Override
    @SuppressLint("WrongThread")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before setContentView, which the window
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gd1_activity_guide_diamond);
        // The banner row appears only once a native ad loads and is removed when loading fails.
        AdManager.getInstance(this).showNativeAd(this, (ViewGroup) findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {
                ((LinearLayout) findViewById(R.id.ll_banner)).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
                ((LinearLayout) findViewById(R.id.ll_banner)).setVisibility(View.GONE);
            }

        });
        TextView header = findViewById(R.id.header);
        header.setSelected(true);

    }

    /**
     * Each tip id sets its own index before openContent, and ids not listed do nothing. For
     * example, OpenFreeBoxes sets 2, so the title sent is "Open Free Boxes and Participate in Gold
     * Royale".
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                return;
            case R.id.PlayGames:
                selectedIndex = 0;
                openContent();
                break;
            case R.id.EnterTheGameEveryDay:
                selectedIndex = 1;
                openContent();
                break;
            case R.id.OpenFreeBoxes:
                selectedIndex = 2;
                openContent();
                break;
            case R.id.ReceberPremiosSazonais:
                selectedIndex = 3;
                openContent();
                break;
            case R.id.ComprarDiamantes:
                selectedIndex = 4;
                openContent();
                break;
        }
    }

    String[] titles = {"Play Games","Enter The Game EveryDay", "Open Free Boxes and Participate in Gold Royale", "Receber Premios Sazonais", "Comprar Diamantes"};

    private void openContent() {
        // Navigation happens only inside onAdClosed, so the detail screen opens after the ad is
        // dismissed, using whatever selectedIndex holds at that moment.
        AdManager.getInstance(this).showInterstitialAd(R.mipmap.ic_launcher,this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(GD1_DiamondActivity.this, GD1_DiamondContentActivity.class);
                intent.putExtra("c", titles[selectedIndex]);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish runs in the ad-close callback rather than directly, so leaving waits for the back
        // ad.
        AdManager.getInstance(this).showBackAd(R.mipmap.ic_launcher,this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance(this).destroyInterstitialAd();
        AdManager.getInstance(this).destroyBackAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume readies fresh ads for the next tap or back press; both load
        // results are ignored.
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

}
