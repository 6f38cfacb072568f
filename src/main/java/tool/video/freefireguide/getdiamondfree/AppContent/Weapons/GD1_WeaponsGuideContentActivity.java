/*
 * Shows the guide page for one weapon: onCreate reads GD1_WeaponsGuideActivity.selectedWeapon,
 * picks the title, banner image and HTML description for that index, and shows either the left or
 * the right layout. A TextToSpeech engine reads the left description aloud; the speak and stop
 * buttons swap visibility on click, and a 100 ms polling loop swaps them back once speech ends.
 * Speech is stopped in onPause, onStop and onBackPressed, and the engine is shut down on back and
 * in onDestroy. On first launch a one-time tutorial highlights the speak button.
 */
package tool.video.freefireguide.getdiamondfree.AppContent.Weapons;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import animation.EnterAnimation;

import com.pesonal.adsdk.AdManager;

import java.util.Locale;

import tool.video.freefireguide.getdiamondfree.R;

public class GD1_WeaponsGuideContentActivity extends AppCompatActivity {

    TextToSpeech textToSpeech;
    ImageView stopSpeakingButton;
    ImageView speakButton;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    TextView leftDescription;
    TextView rightDescription;
    TextView titleText;
    /**
     * Holds the "c" extra sent by the menu screen; the content branches below are chosen by the
     * static index, not by this string.
     */
    String weaponName;

    /**
     * Waits 500 ms on a Handler for the calling thread's Looper before looking up the speak
     * button, then builds a tooltip with an empty title and a highlight showcase around it; if the
     * view is not found nothing is shown.
     */
    private void showTutorial() {
            new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                View view = findViewById(R.id.textToSpeech);
                if (view != null) {
                    tooltip.Tooltip tutorialInfo = new tooltip.Tooltip.Builder(view.getContext())
                            .setTitle("")
                            .setDescription("Speak or Unspeak")
                            .setTitleStyle(R.style.title)
                            .setDescriptionStyle(R.style.content)
                            .setPadding(R.dimen.activity_vertical_margin, R.dimen.activity_horizontal_margin,
                                    R.dimen.activity_vertical_margin, R.dimen.activity_horizontal_margin
                            ).build();

                    new showcase.Showcase(view.getRootView()).setTarget(view, new shape.HighlightShape()).setAnimations(
                            new EnterAnimation(), new animation.ExitAnimation()).setTooltip(tutorialInfo).show();
            }
            }
        }, 500);
    }


    // Polls every 100 ms and restores the speak button once speech has ended.
    public void startSpeakingMonitor() {
        final Handler handler = new Handler();
        final Runnable checker = new Runnable() {
            @Override
            public void run() {
                // The Handler was created on the main thread from onCreate, so this check and the
                // view changes run there too.
                if(!textToSpeech.isSpeaking()) {
                    stopSpeakingButton.setVisibility(View.GONE);
                    speakButton.setVisibility(View.VISIBLE);
                }
                // Reposts itself until the screen is destroyed, so polling continues after speech
                // ends. It only ever switches back to the speak button, never the other way.
                if (!isDestroyed()) {
                    handler.postDelayed(this, 100);
                }
            }
        };
        handler.postDelayed(checker, 100);

    }

    @Override
    public void onBackPressed() {
        // The ad callback finishes the screen later, but speech is stopped and the engine shut
        // down right away, before the ad closes.
        AdManager.getInstance(this).showBackAd(R.mipmap.ic_launcher, GD1_WeaponsGuideContentActivity.this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                GD1_WeaponsGuideContentActivity.this.finish();
            }
        });
        if(textToSpeech!=null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView, as requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.gd1_activity_guide_content_weapons);
        AdManager.getInstance(this).showNativeAd(this, (ViewGroup) findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {
                findViewById(R.id.ll_banner).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
                findViewById(R.id.ll_banner).setVisibility(View.GONE);
            }
        });


        // Views are bound before any listener is attached, since the click handlers below use
        // these fields.
        leftLayout = (LinearLayout) findViewById(R.id.ll_left);
        rightLayout = (LinearLayout) findViewById(R.id.ll_right);
        stopSpeakingButton = (ImageView) findViewById(R.id.button);
        speakButton = (ImageView) findViewById(R.id.textToSpeech);
        titleText = (TextView) findViewById(R.id.header);
        titleText.setSelected(true);
        weaponName = getIntent().getStringExtra("c");
        // The tutorial is shown only on the first launch.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The default false means a missing key counts as first launch; the flag is written true
        // right after the tutorial is scheduled, and commit writes it synchronously so a quick
        // relaunch already sees it.
        if(!prefs.getBoolean("firstTime", false)){
            showTutorial();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("firstTime", true);
            editor.commit();
        }
        stopSpeakingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the engine also makes isSpeaking false, which the polling monitor would
                // turn into the same button swap.
                stopSpeakingButton.setVisibility(View.GONE);
                speakButton.setVisibility(View.VISIBLE);
                textToSpeech.stop();
            }
        });
        // Initialisation finishes asynchronously in onInit, and the UK locale is set only when the
        // status is not ERROR.
        textToSpeech= new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if(status !=TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });

            speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // leftDescription is assigned further down in onCreate; reading it here works only
                // because a click cannot arrive until onCreate has returned. Both descriptions
                // hold the same string, so this speaks the page even when only the right layout is
                // visible, and QUEUE_FLUSH drops anything already queued.
                stopSpeakingButton.setVisibility(View.VISIBLE);
                speakButton.setVisibility(View.GONE);
                String toSpeak = leftDescription.getText().toString();
                textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            }
        });
        leftDescription = (TextView) findViewById(R.id.des_left);
        rightDescription = (TextView) findViewById(R.id.des_right);
        // Each branch sets the title, banner image and the same HTML string into both
        // descriptions. Indices 0, 1, 4 and 6 show the right layout, and 2, 3 and 5 show the left
        // one. Because selectedWeapon is static and defaults to 0, a start with no earlier choice
        // shows M14.
        if (GD1_WeaponsGuideActivity.selectedWeapon == 0) {
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
            titleText.setText("M14");
            ImageView iv_banner = (ImageView) findViewById(R.id.iv_banner);
            iv_banner.setImageResource(R.drawable.gd1_m14);
            leftDescription.setText(Html.fromHtml(getString(R.string.armas5)));
            rightDescription.setText(Html.fromHtml(getString(R.string.armas5)));
        } else if (GD1_WeaponsGuideActivity.selectedWeapon == 1) {
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
            titleText.setText("AN94");
            ImageView iv_banner = (ImageView) findViewById(R.id.iv_banner);
            iv_banner.setImageResource(R.drawable.gd1_an94);
            leftDescription.setText(Html.fromHtml(getString(R.string.armas1)));
            rightDescription.setText(Html.fromHtml(getString(R.string.armas1)));
        } else if (GD1_WeaponsGuideActivity.selectedWeapon == 2) {
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
            titleText.setText("M4A1");
            ImageView iv_banner = (ImageView) findViewById(R.id.iv_banner);
            iv_banner.setImageResource(R.drawable.gd1_m4a1);
            leftDescription.setText(Html.fromHtml(getString(R.string.armas3)));
            rightDescription.setText(Html.fromHtml(getString(R.string.armas3)));
        } else if (GD1_WeaponsGuideActivity.selectedWeapon == 3) {
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
            titleText.setText("AK47");
            ImageView iv_banner = (ImageView) findViewById(R.id.iv_banner);
            iv_banner.setImageResource(R.drawable.gd1_ak47);
            leftDescription.setText(Html.fromHtml(getString(R.string.armas7)));
            rightDescription.setText(Html.fromHtml(getString(R.string.armas7)));

        } else if (GD1_WeaponsGuideActivity.selectedWeapon == 4) {
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
            titleText.setText("SCAR");
            ImageView iv_banner = (ImageView) findViewById(R.id.iv_banner);
            iv_banner.setImageResource(R.drawable.gd1_scar);
            leftDescription.setText(Html.fromHtml(getString(R.string.armas9)));
            rightDescription.setText(Html.fromHtml(getString(R.string.armas9)));
        } else if (GD1_WeaponsGuideActivity.selectedWeapon == 5) {
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
            titleText.setText("GROZA");
            ImageView iv_banner = (ImageView) findViewById(R.id.iv_banner);
            iv_banner.setImageResource(R.drawable.gd1_groza);
            leftDescription.setText(Html.fromHtml(getString(R.string.armas11)));
            rightDescription.setText(Html.fromHtml(getString(R.string.armas11)));

        } else if (GD1_WeaponsGuideActivity.selectedWeapon == 6) {
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
            titleText.setText("FAMAS");
            ImageView iv_banner = (ImageView) findViewById(R.id.iv_banner);
            iv_banner.setImageResource(R.drawable.gd1_famas);
            leftDescription.setText(Html.fromHtml(getString(R.string.armas13)));
            rightDescription.setText(Html.fromHtml(getString(R.string.armas13)));
        } else {
            // Any index outside 0 to 6 leaves the page unfilled and skips startSpeakingMonitor, so
            // the speak button is not restored automatically after speech ends.
            return;
        }
        // Started once per onCreate; the loop stops reposting after the activity is destroyed.
        startSpeakingMonitor();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.getInstance(this).destroyBackAd();
        // Releases the engine whenever the screen is destroyed, not only when it is left through
        // onBackPressed.
        if(textToSpeech!=null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }


    @Override
    public void onPause() {
        // Stopping before super.onPause silences speech as soon as the screen leaves the
        // foreground; the monitor then restores the speak button on its next poll.
        if(textToSpeech !=null){
            textToSpeech.stop();
        }
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the back ad is loaded here; this screen shows no interstitial.
        AdManager.getInstance(this).loadBackAd(this, new AdManager.AdLoadListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });
    }

    /**
     * Only the back icon is handled. It goes through onBackPressed, so the back ad and the speech
     * shutdown run the same way as for the system back key.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Unlike onPause this has no null check, so it relies on onCreate having already created
        // the engine.
        textToSpeech.stop();
    }
}
