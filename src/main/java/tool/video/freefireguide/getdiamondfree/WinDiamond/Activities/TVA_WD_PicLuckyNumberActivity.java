/*
 * Lets the user pick one number from 1 to 50 per day from a grid dialog, and adds 5000 diamonds to
 * TOTAL_DIAMOND when a random draw matches. onCreate builds the 50 labels, fixes today's date and
 * shows the last stored pick. The choose button goes to onClick, which opens showNumberPicker only
 * if no pick is recorded for today. NumberAdapter gets this activity as its listener and reports
 * the choice to onNumberPicked. That method shows and stores the pick, records the date, closes
 * the dialog held in the shared field and draws the winning number.
 */
package tool.video.freefireguide.getdiamondfree.WinDiamond.Activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.S_MyApp;

import v8.NumberAdapter;
import v8.NumberPickListener;
import v8.PrefsStore;

public class TVA_WD_PicLuckyNumberActivity extends AppCompatActivity implements View.OnClickListener, NumberPickListener {

    Dialog dialog;
    ArrayList<Object> numbers;
    TextView pickNumberText, chooseButton;
    PrefsStore prefs;
    String pickDate, today;

    /**
     * Each call builds a new Dialog on this activity and replaces the dialog field, which
     * onNumberPicked later dismisses. The context argument is used only for the grid and the
     * adapter.
     */
    public void showNumberPicker(Context context, ArrayList<Object> arrayList) {
        this.dialog = new Dialog(this, R.style.DialogTheme);
        // A transparent window, so only the layout's own background shows.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.dialog.setContentView(R.layout.tva_wd_dialog_folder);
        RecyclerView recyclerView = (RecyclerView) this.dialog.findViewById(R.id.rvFolderList);
        recyclerView.setHasFixedSize(true);
        // Five columns, so the 50 numbers form 10 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(new NumberAdapter(context, arrayList,this));
        this.dialog.show();
    }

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
    public void onClick(View view) {
        if (view.getId() == R.id.btn_choice_number) {
            // On the very first tap, the date and flag are recorded as soon as the dialog opens,
            // before any number is chosen. Dismissing the dialog without picking still uses up
            // today's turn.
            if (!prefs.getBoolean("FIRST_TIME_PICK_NUMBER",false)) {
                showNumberPicker(this, this.numbers);
                pickDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                prefs.putString("DATE_PICK_NUMBER",pickDate);
                prefs.putBoolean("FIRST_TIME_PICK_NUMBER",true);
            } else if (!prefs.getString("DATE_PICK_NUMBER","").equals(today)){
                // On later days, only the stored date gates the picker. onNumberPicked writes that
                // date, so closing the dialog without choosing leaves the day open for another
                // try.
                showNumberPicker(this,this.numbers);
            }else{
                // Reached when a pick is already recorded for today, for example a second pick on
                // the same day.
                Toast.makeText(this, "You already picked come back tomorrow!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tva_wd_activity_pic_lucky_number);

        S_MyApp.logScreenView(this, "TVA_WD_PicLuckyNumberActivity");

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
        ((TextView)findViewById(R.id.iv_title)).setText("Lucky Number");
        ((TextView)findViewById(R.id.iv_title)).setSelected(true);

        this.prefs = new PrefsStore(this);
        this.numbers = new ArrayList<>();
        // The labels are the Strings "1" to "50". onNumberPicked casts items back to String, so
        // the adapter list must keep holding strings.
        for (int i = 1; i <= 50; i++) {
            this.numbers.add(String.valueOf(i));
        }

        // today is fixed when the screen is created. A screen left open across midnight keeps
        // comparing against the earlier day.
        today = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());

        this.chooseButton = (TextView) findViewById(R.id.btn_choice_number);
        this.chooseButton.setOnClickListener(this);
        this.pickNumberText = (TextView) findViewById(R.id.text_pick_number);
        if (this.prefs != null) {
            // Shows the last stored pick, from any earlier day, or an empty text when none was
            // made.
            this.pickNumberText.setText(this.prefs.getString("PICK_NUMBER",""));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onNumberPicked(int position, Object number) {
        // The cast relies on the items added in onCreate being Strings.
        String value = (String) number;
        this.pickNumberText.setText(value);
        prefs.putString("PICK_NUMBER",value);

        // Dismisses the dialog from the latest showNumberPicker call, which is the one whose
        // adapter delivered this pick.
        dialog.dismiss();
        pickDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        prefs.putString("DATE_PICK_NUMBER",pickDate);

        // nextInt(51) gives 0 to 50, and 0 is never a label, so any pick matches with chance 1 in
        // 51. A pick of "7" wins only when the draw is 7.
        int randInt = new Random().nextInt((50 - 0) + 1) + 0;
        if (value.equals(String.valueOf(randInt))){
            // A win adds a fixed 5000 to the stored total. A loss leaves the total unchanged.
            prefs.putInt("TOTAL_DIAMOND",prefs.getInt("TOTAL_DIAMOND",0)+5000);
            Toast.makeText(this, "Congratulation!! You win 5000 Diamonds.!!", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(this, "Bad Luck, Try again later!", Toast.LENGTH_SHORT).show();
        }
    }
}
