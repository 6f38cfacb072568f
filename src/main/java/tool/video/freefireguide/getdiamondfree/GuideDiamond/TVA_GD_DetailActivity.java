/*
 * Shows one guide entry, chosen by the "string" extra, and can read its text aloud with Android
 * TextToSpeech. onCreate sets the title and the HTML text from string resources, places ads, and
 * creates the speech engine with this activity as its init listener. onInit then sets US English
 * and enables the mute button. One speechState field (0 idle, 1 speaking) and the button icon are
 * kept in step by the click handler, the utterance listener's onDone, onPause and onResume.
 * onResume replaces the engine each time it runs, and onDestroy stops it and shuts it down.
 */
package tool.video.freefireguide.getdiamondfree.GuideDiamond;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;

import java.util.Locale;

import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.S_MyApp;

public class TVA_GD_DetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * This field is replaced in onResume and released in onDestroy. onInit and the click handler
     * always use whichever engine it currently holds.
     */
    TextToSpeech tts;
    /**
     * 0 means idle and shows tva_mute, and 1 means speaking and shows tva_microphone. The click
     * handler acts only on these two values.
     */
    int speechState = 0;
    ImageView muteButton;
    /**
     * Holds the raw HTML from the chosen string resource, and stays null if the key matched no
     * case.
     */
    String charDescription;
    TextView charText;

    /**
     * A fresh progress listener is set before every utterance, so it is attached to the current
     * engine even after onResume has replaced it.
     */
    private void speakDescription() {
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String s) {
                // Engine callbacks can arrive off the main thread, which is why view work is
                // posted with runOnUiThread. onStart and onError post empty runnables, so a start
                // or an error changes neither the icon nor the state.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void onDone(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Restores the idle icon and state when an utterance finishes on its own.
                        muteButton.setImageResource(R.drawable.tva_mute);
                        speechState = 0;
                    }
                });
            }

            @Override
            public void onError(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
        // The bundle's utterance id differs from the id passed as the last argument to speak. The
        // listener callbacks receive an id, but none of them read it.
        Bundle params = new Bundle();
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
        // Speaks the displayed, already rendered text rather than charDescription, so HTML tags
        // are not read aloud.
        String toSpeak = charText.getText().toString();
        // QUEUE_FLUSH drops anything still queued, so each start speaks the text from its
        // beginning.
        tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, params, "Dummy String");
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only in the back interstitial's completion callback, so back does
        // not close it until the ad flow completes.
        AdManager.getInstance(TVA_GD_DetailActivity.this).showBackInterstitial(
                R.mipmap.ic_launcher, TVA_GD_DetailActivity.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        finish();
                    }
                }, "", AdManager.mainClickCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tva_gd_activity_detail);

        S_MyApp.logScreenView(this, "TVA_GD_DetailActivity");

        AdManager.getInstance(TVA_GD_DetailActivity.this);
        AdManager.showHeaderBanner(TVA_GD_DetailActivity.this,
                (RelativeLayout) findViewById(R.id.rl_anim_header), View.GONE);

        ImageView back = (ImageView) findViewById(R.id.iv_back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.iv_title)).setSelected(true);

        // The medium and small native ads fill the layout's two pairs of container and
        // placeholder.
        AdManager.getInstance(this).showNativeAdMedium((ViewGroup) findViewById(R.id.native_container), (ImageView) findViewById(R.id.native_space_img));
        AdManager.getInstance(this).showNativeAdSmall((ViewGroup) findViewById(R.id.native_container1), (ImageView) findViewById(R.id.native_space_img1));

        charText = findViewById(R.id.tv_char);
        muteButton = findViewById(R.id.mute);
        //Create the TextToSpeech Object
        tts = new TextToSpeech(this, this);
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and state are set here on tap. onDone sets them back to idle when
                // speech ends by itself.
                if (speechState == 0) {
                    // Speech has not been called yet, call it here
                    muteButton.setImageResource(R.drawable.tva_microphone);
                    speakDescription();
                    speechState = 1;
                } else if (speechState == 1) {
                    // Speech is in progress, cancel it here
                    muteButton.setImageResource(R.drawable.tva_mute);
                    // stop ends speech without shutting down the engine, so a later tap can speak
                    // again.
                    tts.stop();
                    speechState = 0;
                }
            }
        });

        Intent intent = getIntent();
        String stringVal = intent.getStringExtra("string");
        // Switching on a String throws NullPointerException if the extra is missing. An unknown
        // key leaves the title unset and charDescription null.
        switch (stringVal) {
            case "d_receive":
                ((TextView) findViewById(R.id.iv_title)).setText("Receive Seasonal Awards");
                charDescription = getResources().getString(R.string.tips15);
                break;
            case "d_play":
                ((TextView) findViewById(R.id.iv_title)).setText("Play Games");
                charDescription = getResources().getString(R.string.tips5);
                break;
            case "d_diamond":
                ((TextView) findViewById(R.id.iv_title)).setText("Diamond Shopping");
                charDescription = getResources().getString(R.string.tips17);
                break;
            case "d_enter":
                ((TextView) findViewById(R.id.iv_title)).setText("Enter The Game Every Day");
                charDescription = getResources().getString(R.string.tips9);
                break;
            case "d_open":
                ((TextView) findViewById(R.id.iv_title)).setText("Open Free Boxes");
                charDescription = getResources().getString(R.string.tips11);
                break;
            case "c_hayato":
                ((TextView) findViewById(R.id.iv_title)).setText("Hayato");
                charDescription = getResources().getString(R.string.c_1);
                break;
            case "c_wukong":
                ((TextView) findViewById(R.id.iv_title)).setText("Wukong");
                charDescription = getResources().getString(R.string.c_3);
                break;
            case "c_antonio":
                ((TextView) findViewById(R.id.iv_title)).setText("Antonio");
                charDescription = getResources().getString(R.string.c_4);
                break;
            case "c_andrew":
                ((TextView) findViewById(R.id.iv_title)).setText("Andrew");
                charDescription = getResources().getString(R.string.c_5);
                break;
            case "c_kla":
                ((TextView) findViewById(R.id.iv_title)).setText("Kla");
                charDescription = getResources().getString(R.string.c_12);
                break;
            case "c_moco":
                ((TextView) findViewById(R.id.iv_title)).setText("Moco");
                charDescription = getResources().getString(R.string.c_2);
                break;
            case "c_miguel":
                ((TextView) findViewById(R.id.iv_title)).setText("Miguel");
                charDescription = getResources().getString(R.string.c_14);
                break;
            case "c_paloma":
                ((TextView) findViewById(R.id.iv_title)).setText("Paloma");
                charDescription = getResources().getString(R.string.c_13);
                break;
            case "c_carroline":
                ((TextView) findViewById(R.id.iv_title)).setText("Caroline");
                charDescription = getResources().getString(R.string.c_15);
                break;
            case "c_nikita":
                ((TextView) findViewById(R.id.iv_title)).setText("Nikita");
                charDescription = getResources().getString(R.string.c_9);
                break;
            case "c_ford":
                ((TextView) findViewById(R.id.iv_title)).setText("Ford");
                charDescription = getResources().getString(R.string.c_8);
                break;
            case "c_olivia":
                ((TextView) findViewById(R.id.iv_title)).setText("Olivia");
                charDescription = getResources().getString(R.string.c_7);
                break;
            case "c_misha":
                ((TextView) findViewById(R.id.iv_title)).setText("Misha");
                charDescription = getResources().getString(R.string.c_10);
                break;
            case "c_kelly":
                ((TextView) findViewById(R.id.iv_title)).setText("Kelly");
                charDescription = getResources().getString(R.string.c_6);
                break;
            case "c_maxim":
                ((TextView) findViewById(R.id.iv_title)).setText("Maxim");
                charDescription = getResources().getString(R.string.c_11);
                break;
            case "w_tv_M4A1":
                ((TextView) findViewById(R.id.iv_title)).setText("M4A1");
                charDescription = getResources().getString(R.string.w_1);
                break;
            case "w_tv_M14":
                ((TextView) findViewById(R.id.iv_title)).setText("M14");
                charDescription = getResources().getString(R.string.w_2);
                break;
            case "w_tv_GROZA":
                ((TextView) findViewById(R.id.iv_title)).setText("GROZA");
                charDescription = getResources().getString(R.string.w_4);
                break;
            case "w_tv_AK47":
                ((TextView) findViewById(R.id.iv_title)).setText("AK47");
                charDescription = getResources().getString(R.string.w_5);
                break;
            case "w_tv_AN94":
                ((TextView) findViewById(R.id.iv_title)).setText("AN94");
                charDescription = getResources().getString(R.string.w_6);
                break;
            case "w_tv_FAMAS":
                ((TextView) findViewById(R.id.iv_title)).setText("FAMAS");
                charDescription = getResources().getString(R.string.w_7);
                break;
            case "w_tv_SCARL":
                ((TextView) findViewById(R.id.iv_title)).setText("SCAR");
                charDescription = getResources().getString(R.string.w_8);
                break;
            case "t_take":
                ((TextView) findViewById(R.id.iv_title)).setText("Take Cover");
                charDescription = getResources().getString(R.string.text6);
                break;
            case "t_look":
                ((TextView) findViewById(R.id.iv_title)).setText("Look At The Mini Map");
                charDescription = getResources().getString(R.string.text5);
                break;
            case "t_pay":
                ((TextView) findViewById(R.id.iv_title)).setText("Pay Attention To The Safe Area");
                charDescription = getResources().getString(R.string.text4);
                break;
            case "t_use":
                ((TextView) findViewById(R.id.iv_title)).setText("Use Vehicles With Care");
                charDescription = getResources().getString(R.string.text7);
                break;
            case "t_choose":
                ((TextView) findViewById(R.id.iv_title)).setText("Choose The Right Landing Site");
                charDescription = getResources().getString(R.string.text1);
                break;
            case "t_get":
                ((TextView) findViewById(R.id.iv_title)).setText("Get Equipment");
                charDescription = getResources().getString(R.string.text2);
                break;
            case "t_explore":
                ((TextView) findViewById(R.id.iv_title)).setText("Explore Military");
                charDescription = getResources().getString(R.string.text3);
                break;
            case "v_tv_tuk":
                ((TextView) findViewById(R.id.iv_title)).setText("Tuk Tuk");
                charDescription = getResources().getString(R.string.s_6);
                break;
            case "v_tv_van":
                ((TextView) findViewById(R.id.iv_title)).setText("Van");
                charDescription = getResources().getString(R.string.s_7);
                break;
            case "v_tv_mil":
                ((TextView) findViewById(R.id.iv_title)).setText("Military Jeep");
                charDescription = getResources().getString(R.string.s_5);
                break;
            case "v_tv_amb":
                ((TextView) findViewById(R.id.iv_title)).setText("Ambhibian");
                charDescription = getResources().getString(R.string.s_4);
                break;
            case "v_tv_sport":
                ((TextView) findViewById(R.id.iv_title)).setText("Sports Car");
                charDescription = getResources().getString(R.string.s_1);
                break;
            case "v_tv_monster":
                ((TextView) findViewById(R.id.iv_title)).setText("Monster Car");
                charDescription = getResources().getString(R.string.s_2);
                break;
            case "v_tv_moto":
                ((TextView) findViewById(R.id.iv_title)).setText("Moto");
                charDescription = getResources().getString(R.string.s_3);
                break;
        }
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N), so
        // older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            charText.setText(Html.fromHtml(charDescription, Html.FROM_HTML_MODE_COMPACT));
        } else {
            charText.setText(Html.fromHtml(charDescription));
        }
    }

    @Override
    public void onDestroy() {
        // Free TextToSpeech object
        if (tts != null) {
            // stop halts any current speech, and shutdown then releases the engine's resources.
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * tts is set in onCreate, so the first branch runs on every resume, the first one included. It
     * shuts the old engine down and builds a new one, and onInit runs again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //Check if tts is still initialised
        if (tts != null) {
            //Refresh tts
            tts.shutdown();
            // The new engine gets this activity as its listener again, so onInit sets the language
            // and enables the button for it.
            tts = new TextToSpeech(this, this);
        } else {
            //Refresh the button
            muteButton.setImageResource(R.drawable.tva_microphone);
            speechState = 0;
        }
    }

    @Override
    public void onPause() {
        // Stopping and resetting to idle here means the activity comes back with no speech playing
        // and the button showing the idle icon.
        if (tts != null) {
            // Stop any speech in progress
            tts.stop();
            muteButton.setImageResource(R.drawable.tva_mute);
            speechState = 0;
        }
        super.onPause();
    }

    /*Called when the Text To Speech Engine is being Initialized*/
    @Override
    public void onInit(int status) {
        //Check if Text To Speech has been Initialised
        if (status == TextToSpeech.SUCCESS) {
            // setLanguage returns a status code. The button is enabled unless US English data is
            // missing or the language is not supported.
            int result = tts.setLanguage(Locale.US);

            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                muteButton.setEnabled(true);
            }
        }
    }
}
