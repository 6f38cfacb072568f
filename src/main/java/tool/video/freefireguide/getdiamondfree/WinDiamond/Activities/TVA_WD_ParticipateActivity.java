/*
 * Runs the participate screen. It shows today's date and a joined count, and lets the user join
 * once. The count comes from PrefsStore key text_join_people and defaults to "Joined - 589". The
 * first tap on the joined button sets FIRST_TIME_PARTICIPATE and stores and shows "Joined - 590".
 * Nothing here clears that flag, so every later tap does nothing, on any day.
 */
package tool.video.freefireguide.getdiamondfree.WinDiamond.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import tool.video.freefireguide.getdiamondfree.BaseFullscreenActivity;
import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.S_MyApp;
import v8.PrefsStore;

public class TVA_WD_ParticipateActivity extends BaseFullscreenActivity {

    TextView dateText, joinedButton, joinPeopleText;
    PrefsStore prefs;

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        },"", AdManager.mainClickCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tva_wd_activity_participate);

        S_MyApp.logScreenView(this, "TVA_WD_ParticipateActivity");

        AdManager.getInstance(this);
        AdManager.showHeaderBanner(this, (RelativeLayout) findViewById(R.id.rl_anim_header),View.INVISIBLE);
        AdManager.getInstance(this).showNativeAdBig((ViewGroup) findViewById(R.id.native_container),(ImageView)findViewById(R.id.native_space_img));
        AdManager.getInstance(this).showNativeAdSmall((ViewGroup) findViewById(R.id.native_container1),(ImageView)findViewById(R.id.native_space_img1));

        ((ImageView)findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView)findViewById(R.id.iv_title)).setText("Participate Now");
        ((TextView)findViewById(R.id.iv_title)).setSelected(true);

        prefs = new PrefsStore(this);

        dateText = (TextView) findViewById(R.id.text_date);

        // The date is only displayed. It is neither stored nor compared, so it has no effect on
        // whether joining is allowed.
        String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        dateText.setText("Date : " + currentDate);

        joinedButton = (TextView) findViewById(R.id.btn_joined);
        joinPeopleText = (TextView) findViewById(R.id.text_join_people);

        // The count is kept as display text, not as a number, so nothing here can count up past
        // the one fixed "590" string.
        joinPeopleText.setText(prefs.getString("text_join_people", "Joined - 589"));

        joinedButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The flag guards the write. Once it is true, the tap has no visible effect, even
                // though the button stays clickable.
                if (!prefs.getBoolean("FIRST_TIME_PARTICIPATE",false)){
                    prefs.putBoolean("FIRST_TIME_PARTICIPATE",true);
                    prefs.putString("text_join_people","Joined - 590");
                    joinPeopleText.setText("Joined - 590");
                }
            }
        });

    }

    /**
     * Only delegates. The count text is set once in onCreate and changed only by the join tap.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
