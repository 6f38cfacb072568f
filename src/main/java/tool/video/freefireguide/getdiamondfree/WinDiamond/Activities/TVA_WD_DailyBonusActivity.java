/*
 * Runs the daily bonus screen. When the screen is created, it either grants a random 0–100
 * diamonds or reports that today's bonus is already taken. A grant adds the amount to the
 * TOTAL_DIAMOND value in PrefsStore and writes today's date under DATE. A later open compares that
 * date with today to decide which case applies. The collect button and the back icon both lead to
 * onBackPressed, so the button only leaves the screen.
 */
package tool.video.freefireguide.getdiamondfree.WinDiamond.Activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

import tool.video.freefireguide.getdiamondfree.BaseFullscreenActivity;
import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.S_MyApp;
import v8.PrefsStore;

public class TVA_WD_DailyBonusActivity extends BaseFullscreenActivity {

    Button collectButton;
    TextView coinText, messageText;
    PrefsStore prefs;
    String savedDate;
    String todayDate;

    /**
     * Back always goes through the back interstitial, and the screen closes only in onComplete, so
     * finish depends on that callback firing.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        },"", AdManager.mainClickCount);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tva_wd_activity_daily_bonus);

        S_MyApp.logScreenView(this, "TVA_WD_DailyBonusActivity");

        AdManager.getInstance(this);
        AdManager.showHeaderBanner(this, (RelativeLayout) findViewById(R.id.rl_anim_header),View.INVISIBLE);
        AdManager.getInstance(this).showNativeAdBig((ViewGroup) findViewById(R.id.native_container),(ImageView)findViewById(R.id.native_space_img));

        ((ImageView)findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView)findViewById(R.id.iv_title)).setText("Daily Bonus");
        ((TextView)findViewById(R.id.iv_title)).setSelected(true);

        // The date is formatted as dd/MM/yyyy in the device's default time zone and compared as
        // plain text with the stored DATE, so a new calendar day gives a new string and unlocks a
        // new award.
        todayDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());

        prefs = new PrefsStore(this);

        collectButton = (Button) findViewById(R.id.btn_collect);
        messageText = (TextView) findViewById(R.id.text);
        coinText = (TextView) findViewById(R.id.text_coin);

        // FIRST_TIME is false on the very first open, and also when the key is absent. That case
        // grants without looking at DATE at all.
        if(!prefs.getBoolean("FIRST_TIME",false)){
            // nextInt(101) returns 0 to 100 inclusive, so an award of 0 diamonds is possible. A
            // draw of 37 shows "37 Diamonds" and raises the total by 37.
            int randInt = new Random().nextInt((100 - 0) + 1) + 0;
            coinText.setText(randInt + " Diamonds");
            prefs.putBoolean("FIRST_TIME",true);
            savedDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
            prefs.putString("DATE",savedDate);
            // Read-add-write on the shared total. The main list screen displays this same key.
            prefs.putInt("TOTAL_DIAMOND",prefs.getInt("TOTAL_DIAMOND",0)+randInt);
        }
        else if (prefs.getString("DATE","").equals(todayDate)){
            // The stored date equals today, so the bonus was already granted. Nothing is added,
            // and only the texts change.
            collectButton.setText("Go Back");
            messageText.setText("Your Daily Bonus finish please come back tomorrow");
        }else{
            // Only equality is checked, so a stored date from any other day grants a new award and
            // is overwritten with today.
            int randInt = new Random().nextInt((100 - 0) + 1) + 0;
            coinText.setText(randInt + " Diamonds");
            prefs.putBoolean("firstTime",true);
            savedDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
            prefs.putString("DATE",savedDate);
            prefs.putInt("TOTAL_DIAMOND",prefs.getInt("TOTAL_DIAMOND",0)+randInt);
        }

        // The award was already credited in onCreate, so leaving by back instead of this button
        // keeps it.
        collectButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Only delegates. The award check lives in onCreate, so returning to a screen left open past
     * midnight grants nothing until it is created again.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
