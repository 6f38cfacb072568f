/*
 * Shows one diamond tip with a banner image and HTML text, and can read the text aloud. onCreate
 * binds the views, shows a one-time tutorial hint and sets up TextToSpeech and the speak/stop
 * buttons. It then fills the screen from the static GD1_DiamondActivity.selectedIndex rather than
 * from the "c" extra. Indexes 0 to 4 each choose a header, an image and a string, and any other
 * value returns before the speech polling starts. animateSpeech keeps the two buttons in step with
 * the engine. onPause, onStop, onBackPressed and onDestroy stop speech, and the last two also shut
 * the engine down.
 */
package tool.video.freefireguide.getdiamondfree.AppContent.Diamonds;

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

import tooltip.Tooltip;
import animation.EnterAnimation;
import animation.ExitAnimation;
import shape.HighlightShape;
import showcase.Showcase;

import com.pesonal.adsdk.AdManager;

import java.util.Locale;

import tool.video.freefireguide.getdiamondfree.R;

public class GD1_DiamondContentActivity extends AppCompatActivity {
    TextView leftDescription;
    TextView rightDescription;
    /**
     * Filled from the "c" extra in onCreate; the displayed header comes from the index branches
     * instead.
     */
    String title;
    TextView header;
    TextToSpeech tts;
    ImageView speakButton;
    ImageView stopButton;
    /**
     * Only one of the two text columns is visible at a time, and which one depends on whether the
     * index is even or odd.
     */
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before setContentView, which the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gd1_activity_guide_content_diamond);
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
        leftLayout = findViewById(R.id.ll_left);
        rightLayout = findViewById(R.id.ll_right);
        stopButton=findViewById(R.id.button);
        header = findViewById(R.id.header);
        header.setSelected(true);
        speakButton = findViewById(R.id.textToSpeech);
        title = getIntent().getStringExtra("c");

        // The "firstTime" flag defaults to false, so the hint shows on the first visit and the
        // stored true suppresses it afterwards. commit writes synchronously before onCreate
        // continues.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        Boolean isFirstTime = sharedPref.getBoolean("firstTime", false);
        if (!isFirstTime) {
            showTutorial();
            SharedPreferences.Editor mEdit = sharedPref.edit();
            mEdit.putBoolean("firstTime", true);
            mEdit.commit();
        }
        // The stop and speak buttons swap visibility so only one shows at a time; tts is read when
        // the click happens, by which point onCreate has assigned it.
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopButton.setVisibility(View.GONE);
                speakButton.setVisibility(View.VISIBLE);
                tts.stop();
            }
        });
        // Built with the application context; the language is set to UK English only when onInit
        // reports a status other than ERROR, otherwise the engine default stays.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                }
            }
        });

        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopButton.setVisibility(View.VISIBLE);
                speakButton.setVisibility(View.GONE);
                // leftDescription is bound further down in onCreate but before any click can
                // arrive. Both columns hold the same text, so reading the left one speaks
                // whichever column is shown.
                String toSpeak = leftDescription.getText().toString();
                // QUEUE_FLUSH drops anything still queued, so tapping speak again restarts from
                // the beginning.
                tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);

            }
        });


        leftDescription = findViewById(R.id.des_left);
        rightDescription = findViewById(R.id.des_right);
       // Even indexes show the right column and odd ones the left. For example, index 3 shows
       // ll_left with the "Receive seasonal awards" header and tips15, while index 4 switches back
       // to ll_right with tips17.
       if (GD1_DiamondActivity.selectedIndex == 0) {
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
            header.setText("Play Games");
            ImageView iv = findViewById(R.id.iv_banner);
            iv.setImageResource(R.drawable.gd1_playgames);
            leftDescription.setText(Html.fromHtml(getString(R.string.tips5)));
            rightDescription.setText(Html.fromHtml(getString(R.string.tips5)));
        } else if (GD1_DiamondActivity.selectedIndex == 1) {
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
            header.setText("Enter the game every day");
            ImageView iv = findViewById(R.id.iv_banner);
            iv.setImageResource(R.drawable.gd1_entergameeveryday);
            leftDescription.setText(Html.fromHtml(getString(R.string.tips9)));
            rightDescription.setText(Html.fromHtml(getString(R.string.tips9)));
        } else if (GD1_DiamondActivity.selectedIndex == 2) {
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
            header.setText("Open free boxes");
            ImageView iv = findViewById(R.id.iv_banner);
            iv.setImageResource(R.drawable.gd1_openfreeboxes);
            leftDescription.setText(Html.fromHtml(getString(R.string.tips11)));
            rightDescription.setText(Html.fromHtml(getString(R.string.tips11)));
        } else if (GD1_DiamondActivity.selectedIndex == 3) {
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
            header.setText("Receive seasonal awards");
            ImageView iv = findViewById(R.id.iv_banner);
            iv.setImageResource(R.drawable.gd1_receberpremios);
            leftDescription.setText(Html.fromHtml(getString(R.string.tips15)));
            rightDescription.setText(Html.fromHtml(getString(R.string.tips15)));
        }else if (GD1_DiamondActivity.selectedIndex == 4) {
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
            header.setText("Diamond shopping");
            ImageView iv = findViewById(R.id.iv_banner);
            iv.setImageResource(R.drawable.gd1_comprasdiaman);
            leftDescription.setText(Html.fromHtml(getString(R.string.tips17)));
            rightDescription.setText(Html.fromHtml(getString(R.string.tips17)));
        } else {
            // An index outside 0 to 4 leaves the layout's defaults in place and skips
            // animateSpeech.
            return;
        }
        animateSpeech();
    }

    // Polls the speech state and restores the speak button once speaking has ended.
    public void animateSpeech() {
        // Created on the main thread in onCreate, so the polling Runnable runs there and may touch
        // the buttons directly.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!tts.isSpeaking()) {
                    stopButton.setVisibility(View.GONE);
                    speakButton.setVisibility(View.VISIBLE);
                }
                // Re-posts itself every 100 ms until the screen is destroyed. The buttons therefore
                // reset within about 100 ms of speech ending, including after an external stop.
                if (!isDestroyed()) {
                    handler.postDelayed(this, 100);
                }
            }
        }, 100);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops speech when the screen leaves view without releasing the engine, so the speak
        // button still works on return.
        tts.stop();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back ad is requested first, and the engine is then stopped and shut down straight
        // away, while finish waits for the ad to close.
        AdManager.getInstance(this).showBackAd(R.mipmap.ic_launcher,this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        if(tts!=null){
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    public void onPause() {
        // Speech is stopped before super.onPause so nothing keeps talking once the screen is
        // partly hidden.
        if (tts != null) {
            tts.stop();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the engine when the screen is destroyed, which also covers exits that do not go
        // through onBackPressed.
        super.onDestroy();
        AdManager.getInstance(this).destroyBackAd();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    // Shows a one-time hint over the text-to-speech button.
    private void showTutorial() {
      // The 500 ms delay lets the layout attach before the hint looks up and anchors to the speak
      // button; if the view is missing, no hint is shown.
      new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                View target = findViewById(R.id.textToSpeech);
                if (target != null) {
                    Tooltip caption = new Tooltip.Builder(target.getContext())
                            .setTitle("")
                            .setDescription("Speak or Unspeak")
                            .setTitleStyle(R.style.title)
                            .setDescriptionStyle(R.style.content).setPadding(R.dimen.activity_vertical_margin, R.dimen.activity_horizontal_margin, R.dimen.activity_vertical_margin, R.dimen.activity_horizontal_margin).build();

                    new Showcase(target.getRootView()).setTarget(target, new HighlightShape()).setAnimations(new EnterAnimation(), new ExitAnimation()).setTooltip(caption).show();
                }
            }
        }, 500);
    }
}
