/*
 * Shows one tips-and-tricks entry chosen by the static GD1_GuideActivity.selectedIndex, and can
 * read its text aloud with the platform TextToSpeech engine. onCreate fills the header, banner
 * image and both description views from one HTML string resource, and shows one of the two
 * alternative layouts. It then starts monitorSpeech, a 100 ms polling loop that swaps the stop
 * button back to the speak button once speech ends. The first time either content screen is
 * opened, a delayed tooltip highlights the speak button. Ads from AdManager fill a native banner,
 * and a back ad is shown before the screen finishes.
 */
package tool.video.freefireguide.getdiamondfree.AppContent.TipsandTricks;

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

import com.pesonal.adsdk.AdManager;

import animation.EnterAnimation;
import animation.ExitAnimation;
import shape.HighlightShape;
import showcase.Showcase;
import tooltip.Tooltip;

import java.util.Locale;

import tool.video.freefireguide.getdiamondfree.R;

public class GD1_GuideContentActivity extends AppCompatActivity {

    /**
     * Each entry puts the same text into both description views, so whichever layout is visible
     * shows it; the speak button always reads leftDescription.
     */
    TextView leftDescription, rightDescription,headerView;
    /**
     * Exactly one of these is visible for a valid entry: even indexes show rightLayout and odd
     * indexes show leftLayout.
     */
    private LinearLayout leftLayout, rightLayout;
    /**
     * Holds the "c" string extra from the launching intent; the code below does not read it.
     */
    String itemName;

    /**
     * Created in onCreate, stopped in onPause and onStop, and shut down in onBackPressed and
     * onDestroy.
     */
    TextToSpeech tts;
    /**
     * At any moment only one of these is visible: stopButton while speaking, speakButton
     * otherwise.
     */
    ImageView stopButton, speakButton;

    /**
     * Posts the tooltip 500 ms ahead on the main thread. If the speak button cannot be found,
     * nothing is shown. Showcase draws a highlight around the button over the root view and
     * attaches the tooltip.
     */
    private void showSpeechTip() {
//        Delay the display of the tooltip
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
//                Find the view (speak button) that the tooltip should be anchored to
                View anchorView = findViewById(R.id.textToSpeech);
                if (anchorView != null) {
//                    Configure the tooltip
                    Tooltip tip = new Tooltip.Builder(anchorView.getContext()).setTitle("").setDescription("Speak or Unspeak").setTitleStyle(R.style.title).setDescriptionStyle(R.style.content).setPadding(R.dimen.activity_vertical_margin, R.dimen.activity_horizontal_margin, R.dimen.activity_vertical_margin, R.dimen.activity_horizontal_margin).build();
//                    Display the tooltip over the root view
                    new Showcase(anchorView.getRootView()).setTarget(anchorView, new HighlightShape()).setAnimations(new EnterAnimation(), new ExitAnimation()).setTooltip(tip).show();
                }
            }
        }, 500L);//Delay of 500ms before showing the tooltip
    }

    /**
     * Polls the TTS engine every 100 ms for the life of the screen. For example, when speech ends
     * at t=1.23 s, the next tick at about 1.3 s hides stopButton and shows speakButton again.
     * While speech is running, each tick changes nothing.
     */
    public void monitorSpeech() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!tts.isSpeaking()) {
                    stopButton.setVisibility(View.GONE);
                    speakButton.setVisibility(View.VISIBLE);
                }
                // Check again after a certain delay, until the screen is destroyed
                if (!isDestroyed()) {
                    // Re-posts the same Runnable on the same handler, so exactly one loop runs;
                    // once isDestroyed() is true it is not re-posted and the loop ends.
                    handler.postDelayed(this, 100);
                }
            }
        }, 100);
    }

    @Override
    public void onBackPressed() {
        // finish() runs only from the ad's close callback, so the screen stays open until
        // AdManager reports the ad closed.
        AdManager.getInstance(this).showBackAd(R.mipmap.ic_launcher, this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
              finish();
            }
        });
        // The engine is stopped and released right away, without waiting for the ad to close.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    /**
     * Only the back icon is handled; clicks from any other view id are ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // window's content is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gd1_activity_guide_content);
        // The ll_banner container is shown only when the native ad loads, and hidden when it
        // fails.
        AdManager.getInstance(this).showNativeAd(this, (ViewGroup) findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            public void onAdLoaded() {
                ((LinearLayout) findViewById(R.id.ll_banner)).setVisibility(View.VISIBLE);
            }

            public void onAdFailed() {
                ((LinearLayout) findViewById(R.id.ll_banner)).setVisibility(View.GONE);
            }
        });


        leftLayout = findViewById(R.id.ll_left);
        rightLayout = findViewById(R.id.ll_right);



        stopButton = findViewById(R.id.button);

        headerView = findViewById(R.id.header);
        // A TextView has to be selected before a marquee ellipsize can scroll, if the layout
        // enables one.
        headerView.setSelected(true);

//        for speech

        speakButton = this.findViewById(R.id.textToSpeech);


        itemName = getIntent().getStringExtra("c");

        // Retrieve the value of the "firstTime" key
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The default for "firstTime" is false, so the tip shows on the first run and the flag
        // then becomes true. GD1_VehiclesContentActivity reads the same key in the same default
        // preferences, so the tip appears on only one of the two screens, whichever opens first.
        // commit() writes the flag synchronously.
        if (!sharedPreferences.getBoolean("firstTime", false)) {
            showSpeechTip();
            // Update the value of the "firstTime" key
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("firstTime", true);
            editor.commit();
        }


        // Stopping swaps the buttons at once instead of waiting up to 100 ms for monitorSpeech.
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopButton.setVisibility(View.GONE);
                speakButton.setVisibility(View.VISIBLE);
                tts.stop();
            }
        });

        // Initialisation is asynchronous. The UK locale is set only if onInit reports a status
        // other than ERROR; otherwise the engine's default language stays.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                }
            }
        });

        // QUEUE_FLUSH drops anything still queued or speaking, so repeated taps restart the text
        // instead of stacking it.
        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopButton.setVisibility(View.VISIBLE);
                speakButton.setVisibility(View.GONE);
                // leftDescription is assigned later in onCreate, before any click can arrive, so
                // it is set when this runs.
                String toSpeak = leftDescription.getText().toString();
                tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            }
        });


        leftDescription = findViewById(R.id.des_left);
        rightDescription = findViewById(R.id.des_right);


        // Each index 0–6 loads string resource text(index+1) and its own banner and header. For
        // example, index 3 makes leftLayout visible, hides rightLayout, sets the header to "Pay
        // attention to the safe area" and fills both views with text4.
        if (GD1_GuideActivity.selectedIndex == 0) {

            leftLayout.setVisibility(View.GONE);

            rightLayout.setVisibility(View.VISIBLE);



            //        set header
            headerView.setText("Choose the right landing site");

            ImageView textView = findViewById(R.id.iv_banner);
            textView.setImageResource(R.drawable.gd1_choosetherightside);


            leftDescription.setText(Html.fromHtml(getString(R.string.text1)));
            rightDescription.setText(Html.fromHtml(getString(R.string.text1)));


        } else if (GD1_GuideActivity.selectedIndex == 1) {

            leftLayout.setVisibility(View.VISIBLE);

            rightLayout.setVisibility(View.GONE);


//            setHeader
            headerView.setText("Get equipment");

            ImageView textView = findViewById(R.id.iv_banner);
            textView.setImageResource(R.drawable.gd1_geteqlint);

            leftDescription.setText(Html.fromHtml(getString(R.string.text2)));
            rightDescription.setText(Html.fromHtml(getString(R.string.text2)));


        } else if (GD1_GuideActivity.selectedIndex == 2) {

            leftLayout.setVisibility(View.GONE);

            rightLayout.setVisibility(View.VISIBLE);

//            setHeader
            headerView.setText("Explore military");

            ImageView textView = findViewById(R.id.iv_banner);
            textView.setImageResource(R.drawable.gd1_exploremis);


            leftDescription.setText(Html.fromHtml(getString(R.string.text3)));
            rightDescription.setText(Html.fromHtml(getString(R.string.text3)));


        } else if (GD1_GuideActivity.selectedIndex == 3) {

            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);

//            setHeader
            headerView.setText("Pay attention to the safe area");

            ImageView textView = findViewById(R.id.iv_banner);
            textView.setImageResource(R.drawable.gd1_payattentionto);

            leftDescription.setText(Html.fromHtml(getString(R.string.text4)));
            rightDescription.setText(Html.fromHtml(getString(R.string.text4)));


        } else if (GD1_GuideActivity.selectedIndex == 4) {

            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);

//            setHeader
            headerView.setText("Look at the mini map");

            ImageView textView = findViewById(R.id.iv_banner);
            textView.setImageResource(R.drawable.gd1_loo);


            leftDescription.setText(Html.fromHtml(getString(R.string.text5)));
            rightDescription.setText(Html.fromHtml(getString(R.string.text5)));


        } else if (GD1_GuideActivity.selectedIndex == 5) {

            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
//            setHeader
            headerView.setText("Take cover");

            ImageView textView = findViewById(R.id.iv_banner);
            textView.setImageResource(R.drawable.gd1_takeco);

            leftDescription.setText(Html.fromHtml(getString(R.string.text6)));
            rightDescription.setText(Html.fromHtml(getString(R.string.text6)));


        } else if (GD1_GuideActivity.selectedIndex == 6) {

            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);

//            setHeader
            headerView.setText("Use Vehicles with care");

            ImageView textView = findViewById(R.id.iv_banner);
            textView.setImageResource(R.drawable.gd1_useve);



            leftDescription.setText(Html.fromHtml(getString(R.string.text7)));
            rightDescription.setText(Html.fromHtml(getString(R.string.text7)));
        } else {
            // Any other index returns early. The header, banner and texts keep whatever the layout
            // defines, and monitorSpeech is never started.
            return;
        }

        // Starts polling only once a valid entry is shown.
        monitorSpeech();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the back ad preloaded in onResume, along with the TTS engine.
        AdManager.getInstance(this).destroyBackAd();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    public void onPause() {
        // Speech is cut when the screen leaves the foreground; the engine stays alive so speaking
        // can resume after onResume.
        if (tts != null) {
            tts.stop();
        }
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Preloads the back ad on every resume so onBackPressed has one ready; both callbacks do
        // nothing.
        AdManager.getInstance(this).loadBackAd(this, new AdManager.AdLoadListener() {
            public void onAdLoaded() {
            }

            public void onAdFailed() {
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any speech again once the screen is no longer visible.
        tts.stop();
    }
}
