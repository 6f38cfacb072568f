/*
 * Shows details for one vehicle chosen by the static GD1_VehiclesActivity.selectedIndex, and can
 * read that text aloud with the platform TextToSpeech engine. onCreate sets the header, banner
 * image and both description views from an HTML string resource, and shows one of two alternative
 * layouts. It then runs monitorSpeech, which polls every 100 ms to bring the speak button back
 * when speech ends. A first-run tooltip points at the speak button. AdManager provides a native
 * banner and a back ad shown before the screen finishes.
 */
package tool.video.freefireguide.getdiamondfree.AppContent.Vehicles;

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

public class GD1_VehiclesContentActivity extends AppCompatActivity {

    /**
     * Both views get identical text per vehicle; only leftDescription is read aloud.
     */
    TextView leftDescription, rightDescription;
    /**
     * Even indexes show rightLayout and odd indexes show leftLayout, so exactly one is visible for
     * a valid vehicle.
     */
    private LinearLayout leftLayout, rightLayout;
    /**
     * Holds the vehicle name sent by GD1_VehiclesActivity as "c"; content selection uses
     * selectedIndex instead.
     */
    String itemName;

    /**
     * Built in onCreate, stopped on pause and stop, and shut down on back press or destroy.
     */
    TextToSpeech tts;
    /**
     * Shown alternately: stopButton while speech runs, speakButton otherwise.
     */
    ImageView stopButton, speakButton;
    TextView headerView;

    /**
     * Runs 500 ms later on the main thread and does nothing if the speak button is missing.
     * Otherwise it draws a highlight around the button on the root view with a tooltip attached.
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

        }, 500L); //Delay of 500ms before showing the tooltip

    }

    /**
     * Checks the engine every 100 ms. For example, if speech finishes at t=2.05 s, the tick at
     * about 2.1 s restores speakButton and hides stopButton.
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
                    // The same Runnable re-posts itself, keeping a single loop, until
                    // isDestroyed() turns true.
                    handler.postDelayed(this, 100);
                }
            }
        }, 100);
    }

    @Override
    public void onBackPressed() {
        // finish() waits for the ad's close callback.
        AdManager.getInstance(this).showBackAd(R.mipmap.ic_launcher, this, new AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        // The engine is released immediately, not after the ad closes.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    /**
     * Handles only the back icon; any other view id is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, or Android refuses the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gd1_activity_guide_content_vehicles);
        // ll_banner follows the native ad: visible on load, gone on failure.
        AdManager.getInstance(this).showNativeAd(this, (ViewGroup) findViewById(R.id.native_ad_container), new AdManager.NativeAdListener() {
            public void onAdLoaded() {
                ((LinearLayout) findViewById(R.id.ll_banner)).setVisibility(View.VISIBLE);
            }

            public void onAdFailed() {
                ((LinearLayout) findViewById(R.id.ll_banner)).setVisibility(View.GONE);
            }
        });

//      For layout
        leftLayout = findViewById(R.id.ll_left);
        rightLayout = findViewById(R.id.ll_right);



        stopButton = findViewById(R.id.button);

        headerView = findViewById(R.id.header);
        // Selection is what lets a TextView marquee scroll, if the layout turns one on.
        headerView.setSelected(true);
//        for speech

        speakButton = this.findViewById(R.id.textToSpeech);


        itemName = getIntent().getStringExtra("c");


// Retrieve the value of the "firstTime" key
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag defaults to false, so the tip shows once and the flag is then set to true.
        // GD1_GuideContentActivity uses the same key in the same default preferences, so after
        // either screen shows the tip, neither shows it again.
        if (!sharedPreferences.getBoolean("firstTime", false)) {
            showSpeechTip();
// Remember that the tooltip has been shown
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("firstTime", true);
            editor.commit();
        }

        // Swaps the buttons immediately rather than waiting for the next monitorSpeech tick.
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopButton.setVisibility(View.GONE);
                speakButton.setVisibility(View.VISIBLE);
                tts.stop();
            }
        });

        // onInit arrives asynchronously. Locale.UK is applied only when the status is not ERROR;
        // otherwise the engine's default language remains.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                }
            }
        });

        // QUEUE_FLUSH discards any current or queued speech, so each tap starts the text from the
        // beginning.
        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopButton.setVisibility(View.VISIBLE);
                speakButton.setVisibility(View.GONE);
                // leftDescription is assigned further down in onCreate, before any click can be
                // delivered.
                String toSpeak = leftDescription.getText().toString();
                tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
            }
        });

        leftDescription = findViewById(R.id.des_left);
        rightDescription = findViewById(R.id.des_right);



        // Each index 0–6 picks its own header, banner and string resource, and alternates the
        // visible layout. For example, index 4 hides leftLayout, shows rightLayout, sets the
        // header to "Militery" and loads veh15 into both views.
        if (GD1_VehiclesActivity.selectedIndex == 0) {

            leftLayout.setVisibility(View.GONE);

            rightLayout.setVisibility(View.VISIBLE);


//        setHeader
            headerView.setText("Sports Car");

            ImageView textView = findViewById(R.id.iv_banner);
            textView.setImageResource(R.drawable.gd1_sports);

            leftDescription.setText(Html.fromHtml(getString(R.string.veh2)));
            rightDescription.setText(Html.fromHtml(getString(R.string.veh2)));



        } else if (GD1_VehiclesActivity.selectedIndex == 1) {

            leftLayout.setVisibility(View.VISIBLE);

            rightLayout.setVisibility(View.GONE);


//        setHeader
            headerView.setText("Monster");

            ImageView textView = findViewById(R.id.iv_banner);
            textView.setImageResource(R.drawable.gd1_monster);

            leftDescription.setText(Html.fromHtml(getString(R.string.veh5)));
            rightDescription.setText(Html.fromHtml(getString(R.string.veh5)));



        } else if (GD1_VehiclesActivity.selectedIndex == 2) {

            leftLayout.setVisibility(View.GONE);

            rightLayout.setVisibility(View.VISIBLE);

//        setHeader
            headerView.setText("Moto");

            ImageView textView = findViewById(R.id.iv_banner);
            textView.setImageResource(R.drawable.gd1_moto);


            leftDescription.setText(Html.fromHtml(getString(R.string.veh8)));
            rightDescription.setText(Html.fromHtml(getString(R.string.veh8)));



        } else if (GD1_VehiclesActivity.selectedIndex == 3) {

            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);

//        setHeader
            headerView.setText("Amphibion");

            ImageView textView = findViewById(R.id.iv_banner);
            textView.setImageResource(R.drawable.gd1_amphibian);

            leftDescription.setText(Html.fromHtml(getString(R.string.veh11)));
            rightDescription.setText(Html.fromHtml(getString(R.string.veh11)));



        } else if (GD1_VehiclesActivity.selectedIndex == 4) {

            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);

//        setHeader
            headerView.setText("Militery");

            ImageView textView = findViewById(R.id.iv_banner);
            textView.setImageResource(R.drawable.gd1_military);


            leftDescription.setText(Html.fromHtml(getString(R.string.veh15)));
            rightDescription.setText(Html.fromHtml(getString(R.string.veh15)));


        } else if (GD1_VehiclesActivity.selectedIndex == 5) {

            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
//        setHeader
            headerView.setText("Tuk Tuk");

            ImageView textView = findViewById(R.id.iv_banner);
            textView.setImageResource(R.drawable.gd1_tuktuk);


            leftDescription.setText(Html.fromHtml(getString(R.string.veh17)));
            rightDescription.setText(Html.fromHtml(getString(R.string.veh17)));

        } else if (GD1_VehiclesActivity.selectedIndex == 6) {
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
//        setHeader
            headerView.setText("Van");

            ImageView textView = findViewById(R.id.iv_banner);
            textView.setImageResource(R.drawable.gd1_van);


            leftDescription.setText(Html.fromHtml(getString(R.string.veh20)));
            rightDescription.setText(Html.fromHtml(getString(R.string.veh20)));

        } else {
            // Any value outside 0–6 leaves the layout's defaults in place and skips monitorSpeech.
            return;
        }

        // Polling starts only after a valid vehicle is displayed.
        monitorSpeech();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the back ad loaded in onResume, then the TTS engine.
        AdManager.getInstance(this).destroyBackAd();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    public void onPause() {
        // Stops speech when the screen leaves the foreground, keeping the engine alive for later
        // use.
        if (tts != null) {
            tts.stop();
        }
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the back ad on each resume so onBackPressed can show it; the callbacks take no
        // action.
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
    public void onStop() {
        super.onStop();
        // Ends any remaining speech once the screen is hidden.
        tts.stop();
    }

}
