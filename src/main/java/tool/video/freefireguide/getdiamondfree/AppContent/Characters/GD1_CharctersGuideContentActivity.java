/*
 * Shows one character's picture, title and description, and can read the description aloud with
 * text-to-speech. onCreate chooses the content from the list screen's static selectedIndex. It
 * fills both description views with the same HTML-parsed string and shows only one of the two
 * panels. It then starts a polling loop that swaps the stop button back to the speak button once
 * speech ends. This screen owns the speech engine: speech is stopped on pause, stop and back, and
 * the engine is shut down on back and on destroy. A "firstTime" preference makes the tutorial hint
 * show on the first visit only.
 */
package tool.video.freefireguide.getdiamondfree.AppContent.Characters;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import animation.EnterAnimation;
import animation.ExitAnimation;

import com.pesonal.adsdk.AdManager;

import java.util.Locale;

import showcase.Showcase;
import shape.HighlightShape;
import tool.video.freefireguide.getdiamondfree.R;
import tooltip.Tooltip;

public class GD1_CharctersGuideContentActivity extends AppCompatActivity {

    /**
     * Created in onCreate; its language is set later, in onInit, once the engine reports it is
     * ready.
     */
    TextToSpeech ttobj;

    /**
     * Both description views get the same text, and speech always reads this one, so it works
     * whichever panel is visible.
     */
    TextView txt_des_l;

    TextView txt_des_r;

    /**
     * For indexes 0 to 14, exactly one of the two panels is visible: the left one for 0, 1, 3, 5,
     * 8, 10 and 12, and the right one for the rest.
     */
    private LinearLayout ll_left;
    private LinearLayout ll_right;

    TextView title;

    /**
     * The speak and stop buttons are toggled as a pair, so only one shows at a time.
     */
    ImageView speak_btn;

    ImageView stop_btn;

    String intent_characterName;

    // Checks every 100 ms and shows the speak button again once speech has ended.
    public void pollSpeechState() {
        // The handler is created on the thread that calls this method. Called from onCreate, that
        // is the UI thread, so the view changes in the runnable run there.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // isSpeaking is also false before any speech starts, so while idle each check just
                // keeps the speak button showing.
                if (!GD1_CharctersGuideContentActivity.this.ttobj.isSpeaking()) {
                    GD1_CharctersGuideContentActivity.this.stop_btn.setVisibility(View.GONE);
                    GD1_CharctersGuideContentActivity.this.speak_btn.setVisibility(View.VISIBLE);
                }
                // The runnable reposts itself until the screen is destroyed. Each extra call to
                // pollSpeechState adds another loop.
                if (!isDestroyed()) {
                    handler.postDelayed(this, 100);
                }
            }
        }, 100);
    }


    @Override
    public void onBackPressed() {
        // The engine is stopped and shut down right away, while the back ad is still showing, not
        // when the ad closes.
        AdManager.getInstance(this).showBackAd(R.mipmap.ic_launcher, this,
                new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                });
        if (this.ttobj != null) {
            this.ttobj.stop();
            this.ttobj.shutdown();
        }
    }


    @Override
    public void onPause() {
        // Only the current speech is stopped here. The engine is kept, so speaking still works
        // after resume.
        if (this.ttobj != null) {
            this.ttobj.stop();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The back ad is requested again on every resume, and the result is ignored.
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
    public void onDestroy() {
        // The engine is stopped and shut down, whichever way the screen was closed.
        super.onDestroy();
        AdManager.getInstance(this).destroyBackAd();
        if (this.ttobj != null) {
            this.ttobj.stop();
            this.ttobj.shutdown();
        }
    }

    public void onClick(View v) {
        // Only the back arrow is handled; any other view id does nothing.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gd1_activity_guide_content_charcters);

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

        this.ll_left = findViewById(R.id.ll_left);
        this.ll_right = findViewById(R.id.ll_right);
        this.stop_btn = findViewById(R.id.button);
        this.title = findViewById(R.id.header);
        this.title.setSelected(true);
        this.speak_btn = findViewById(R.id.textToSpeech);
        this.intent_characterName = getIntent().getStringExtra("c");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored default is false, so the tutorial shows on first run and the flag is then set
        // to true. commit writes the flag synchronously before onCreate goes on.
        if (!prefs.getBoolean("firstTime", false)) {
            showTutorial();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("firstTime", true);
            editor.commit();
        }

        this.stop_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                stop_btn.setVisibility(View.GONE);
                speak_btn.setVisibility(View.VISIBLE);
                // stop ends the current speech. The button swap above means the UI does not wait
                // for the polling loop.
                ttobj.stop();
            }
        });

        // The engine is bound to the application context. onInit runs later; on ERROR the language
        // is left unset.
        this.ttobj = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    ttobj.setLanguage(Locale.UK);
                }
            }
        });
        // The listener reads ttobj only when tapped, after the engine above has been created.
        this.speak_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                stop_btn.setVisibility(View.VISIBLE);
                speak_btn.setVisibility(View.GONE);
                // QUEUE_FLUSH drops any queued speech and starts this text. getText gives the
                // styled text, so toString passes only its plain characters.
                ttobj.speak(txt_des_l.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });


        this.txt_des_l = findViewById(R.id.des_left);
        this.txt_des_r = findViewById(R.id.des_right);

        // A tap on Wukong in the list sets index 2, so the right panel shows with title "Wukong",
        // the Wukong banner and the per10 description.
        if (GD1_CharactersGuideActivity.selectedIndex == 0) {
            this.ll_left.setVisibility(View.VISIBLE);
            this.ll_right.setVisibility(View.GONE);
            this.title.setText("Hayato");
            ((ImageView) findViewById(R.id.iv_banner)).setImageResource(R.drawable.gd1_hayato);
            // Html.fromHtml turns the string resource's markup into styled text.
            this.txt_des_l.setText(Html.fromHtml(getString(R.string.per1)));
            this.txt_des_r.setText(Html.fromHtml(getString(R.string.per1)));
        } else if (GD1_CharactersGuideActivity.selectedIndex == 1) {
            this.ll_left.setVisibility(View.VISIBLE);
            this.ll_right.setVisibility(View.GONE);
            this.title.setText("Moco");
            ((ImageView) findViewById(R.id.iv_banner)).setImageResource(R.drawable.gd1_moco);
            this.txt_des_l.setText(Html.fromHtml(getString(R.string.per5)));
            this.txt_des_r.setText(Html.fromHtml(getString(R.string.per5)));
        } else if (GD1_CharactersGuideActivity.selectedIndex == 2) {
            this.ll_left.setVisibility(View.GONE);
            this.ll_right.setVisibility(View.VISIBLE);
            this.title.setText("Wukong");
            ((ImageView) findViewById(R.id.iv_banner)).setImageResource(R.drawable.gd1_wukong);
            this.txt_des_l.setText(Html.fromHtml(getString(R.string.per10)));
            this.txt_des_r.setText(Html.fromHtml(getString(R.string.per10)));
        } else if (GD1_CharactersGuideActivity.selectedIndex == 3) {
            this.ll_left.setVisibility(View.VISIBLE);
            this.ll_right.setVisibility(View.GONE);
            this.title.setText("Antonio");
            ((ImageView) findViewById(R.id.iv_banner)).setImageResource(R.drawable.gd1_antonio);
            this.txt_des_l.setText(Html.fromHtml(getString(R.string.per13)));
            this.txt_des_r.setText(Html.fromHtml(getString(R.string.per13)));
        } else if (GD1_CharactersGuideActivity.selectedIndex == 4) {
            this.ll_left.setVisibility(View.GONE);
            this.ll_right.setVisibility(View.VISIBLE);
            this.title.setText("Andrew");
            ((ImageView) findViewById(R.id.iv_banner)).setImageResource(R.drawable.gd1_andrew);
            this.txt_des_l.setText(Html.fromHtml(getString(R.string.per17)));
            this.txt_des_r.setText(Html.fromHtml(getString(R.string.per17)));
        } else if (GD1_CharactersGuideActivity.selectedIndex == 5) {
            this.ll_left.setVisibility(View.VISIBLE);
            this.ll_right.setVisibility(View.GONE);
            this.title.setText("Kelly");
            ((ImageView) findViewById(R.id.iv_banner)).setImageResource(R.drawable.gd1_kelly);
            this.txt_des_l.setText(Html.fromHtml(getString(R.string.per21)));
            this.txt_des_r.setText(Html.fromHtml(getString(R.string.per21)));
        } else if (GD1_CharactersGuideActivity.selectedIndex == 6) {
            this.ll_left.setVisibility(View.GONE);
            this.ll_right.setVisibility(View.VISIBLE);
            this.title.setText("Olivia");
            ((ImageView) findViewById(R.id.iv_banner)).setImageResource(R.drawable.gd1_olivia);
            this.txt_des_l.setText(Html.fromHtml(getString(R.string.per25)));
            this.txt_des_r.setText(Html.fromHtml(getString(R.string.per25)));
        } else if (GD1_CharactersGuideActivity.selectedIndex == 7) {
            this.ll_left.setVisibility(View.GONE);
            this.ll_right.setVisibility(View.VISIBLE);
            this.title.setText("Ford");
            ((ImageView) findViewById(R.id.iv_banner)).setImageResource(R.drawable.gd1_ford);
            this.txt_des_l.setText(Html.fromHtml(getString(R.string.per29)));
            this.txt_des_r.setText(Html.fromHtml(getString(R.string.per29)));
        } else if (GD1_CharactersGuideActivity.selectedIndex == 8) {
            this.ll_left.setVisibility(View.VISIBLE);
            this.ll_right.setVisibility(View.GONE);
            this.title.setText("Nikita");
            ((ImageView) findViewById(R.id.iv_banner)).setImageResource(R.drawable.gd1_nikita);
            this.txt_des_l.setText(Html.fromHtml(getString(R.string.per33)));
            this.txt_des_r.setText(Html.fromHtml(getString(R.string.per33)));
        } else if (GD1_CharactersGuideActivity.selectedIndex == 9) {
            this.ll_left.setVisibility(View.GONE);
            this.ll_right.setVisibility(View.VISIBLE);
            this.title.setText("Misha");
            ((ImageView) findViewById(R.id.iv_banner)).setImageResource(R.drawable.gd1_misha);
            this.txt_des_l.setText(Html.fromHtml(getString(R.string.per37)));
            this.txt_des_r.setText(Html.fromHtml(getString(R.string.per37)));
        } else if (GD1_CharactersGuideActivity.selectedIndex == 10) {
            this.ll_left.setVisibility(View.VISIBLE);
            this.ll_right.setVisibility(View.GONE);
            this.title.setText("Maxim");
            ((ImageView) findViewById(R.id.iv_banner)).setImageResource(R.drawable.gd1_maxim);
            this.txt_des_l.setText(Html.fromHtml(getString(R.string.per41)));
            this.txt_des_r.setText(Html.fromHtml(getString(R.string.per41)));
        } else if (GD1_CharactersGuideActivity.selectedIndex == 11) {
            this.ll_left.setVisibility(View.GONE);
            this.ll_right.setVisibility(View.VISIBLE);
            this.title.setText("Kla");
            ((ImageView) findViewById(R.id.iv_banner)).setImageResource(R.drawable.gd1_kla);
            this.txt_des_l.setText(Html.fromHtml(getString(R.string.per45)));
            this.txt_des_r.setText(Html.fromHtml(getString(R.string.per45)));
        } else if (GD1_CharactersGuideActivity.selectedIndex == 12) {
            this.ll_left.setVisibility(View.VISIBLE);
            this.ll_right.setVisibility(View.GONE);
            this.title.setText("Paloma");
            ((ImageView) findViewById(R.id.iv_banner)).setImageResource(R.drawable.gd1_paloma);
            this.txt_des_l.setText(Html.fromHtml(getString(R.string.per49)));
            this.txt_des_r.setText(Html.fromHtml(getString(R.string.per49)));
        } else if (GD1_CharactersGuideActivity.selectedIndex == 13) {
            this.ll_left.setVisibility(View.GONE);
            this.ll_right.setVisibility(View.VISIBLE);
            this.title.setText("Miguel");
            ((ImageView) findViewById(R.id.iv_banner)).setImageResource(R.drawable.gd1_miguel);
            this.txt_des_l.setText(Html.fromHtml(getString(R.string.per53)));
            this.txt_des_r.setText(Html.fromHtml(getString(R.string.per53)));
        } else if (GD1_CharactersGuideActivity.selectedIndex != 14) {
            return;
        } else {
            this.ll_left.setVisibility(View.GONE);
            this.ll_right.setVisibility(View.VISIBLE);
            this.title.setText("Caroline");
            ((ImageView) findViewById(R.id.iv_banner)).setImageResource(R.drawable.gd1_caroline);
            this.txt_des_l.setText(Html.fromHtml(getString(R.string.per57)));
            this.txt_des_r.setText(Html.fromHtml(getString(R.string.per57)));
        }
        // One polling loop starts for each onCreate that reaches this line.
        pollSpeechState();
    }

    // Highlights the speak button with a short hint on the first visit.
    private void showTutorial() {
        // The 500 ms delay lets the layout show before the hint is attached to the speak button.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                View v = GD1_CharctersGuideContentActivity.this.findViewById(R.id.textToSpeech);
                // If the button is not found, no hint is shown, but the first-run flag has already
                // been set.
                if (v != null) {
                    // The tooltip has an empty title and only the short description.
                    Tooltip content = new Tooltip.Builder(v.getContext()).setTitle("").setDescription("Speak or Unspeak")
                            .setTitleStyle(R.style.title)
                            .setDescriptionStyle(R.style.content)
                            .setPadding(R.dimen.activity_vertical_margin, R.dimen.activity_horizontal_margin,
                                    R.dimen.activity_vertical_margin, R.dimen.activity_horizontal_margin).build();
                    // The showcase is drawn on the root view, with the speak button highlighted
                    // and animated in and out.
                    new Showcase(v.getRootView()).setTarget(v, new HighlightShape())
                            .setAnimations(new EnterAnimation(), new ExitAnimation()).setTooltip(content).show();
                }
            }
        }, 500);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Speech stops whenever the screen is no longer visible.
        this.ttobj.stop();
    }
}
