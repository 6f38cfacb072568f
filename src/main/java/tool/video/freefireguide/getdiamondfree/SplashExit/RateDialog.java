/*
 * Bottom sheet that asks for a star rating. When the view is created, it fetches the exit
 * more-apps list and resets AdManager.pendingCount to zero when the list size equals it. It then
 * routes the five stars and two buttons to onClick. A star tap highlights stars up to the one
 * tapped and records the count; four or five stars open the Play Store at once and store Rate_d as
 * false in the "Rate_show" preferences. "Not now" and "Yes" with four or more stars increase
 * pendingCount. "Yes" with one to three stars shows a toast and stores the same flag.
 */
package tool.video.freefireguide.getdiamondfree.SplashExit;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.personal.adsdk.AdManager;
import com.personal.adsdk.MoreAppItem;

import java.util.ArrayList;

import tool.video.freefireguide.getdiamondfree.R;

public class RateDialog extends BottomSheetDialogFragment implements View.OnClickListener {


    /**
     * Static, so it outlives the dialog; set to true by "Not now" and never cleared in this class.
     */
    public static boolean notNowClicked = false;
    SharedPreferences.Editor preedit;
    TextView txt_rate_1,txt_rate_2;
    ImageView img_start_1, img_start_2, img_start_3, img_start_4, img_start_5;
    ImageView img_hand;
    RelativeLayout rl_rate_bar;
    AppCompatButton btn_rate_not, btn_rate_yes;
    /**
     * Static list that is replaced on each view creation with whatever the ad manager returns,
     * which may be null.
     */
    public static ArrayList<MoreAppItem> cachedItems;


    /**
     * Zero means no star chosen yet; a star tap sets it to 1 through 5, and onViewCreated resets
     * it to 0.
     */
    int star_count = 0;
    int counter = 0;
    boolean shown = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.z_fragment_rate, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cachedItems = AdManager.getInstance(getActivity()).getExitMoreApps();


        // The reset needs a non-null, non-empty list whose size matches the counter: 3 items with
        // pendingCount 3 gives 0, while pendingCount 2 stays 2.
        if (cachedItems != null && cachedItems.size() != 0 && !cachedItems.isEmpty()) {
            if (cachedItems.size() == AdManager.pendingCount) {
                AdManager.pendingCount = 0;
            }
        }


        txt_rate_1 = (TextView) view.findViewById(R.id.txt_rate_1);
        txt_rate_2 = (TextView) view.findViewById(R.id.txt_rate_2);
        img_start_1 = (ImageView) view.findViewById(R.id.img_start_1);
        img_start_2 = (ImageView) view.findViewById(R.id.img_start_2);
        img_start_3 = (ImageView) view.findViewById(R.id.img_start_3);
        img_start_4 = (ImageView) view.findViewById(R.id.img_start_4);
        img_start_5 = (ImageView) view.findViewById(R.id.img_start_5);
        rl_rate_bar = (RelativeLayout) view.findViewById(R.id.rl_rate_bar);
        img_hand = (ImageView) view.findViewById(R.id.img_hand);
        star_count = 0;
        btn_rate_not = (AppCompatButton) view.findViewById(R.id.btn_rate_not);
        btn_rate_yes = (AppCompatButton) view.findViewById(R.id.btn_rate_yes);

        Glide.with(getActivity()).load(R.drawable.z_final_hand).into(img_hand);

        img_start_1.setOnClickListener(this);
        img_start_2.setOnClickListener(this);
        img_start_3.setOnClickListener(this);
        img_start_4.setOnClickListener(this);
        img_start_5.setOnClickListener(this);
        btn_rate_not.setOnClickListener(this);
        btn_rate_yes.setOnClickListener(this);
        // The editor is created before any click can arrive; the star 4, star 5 and "Yes" paths
        // commit through it.
        preedit = getActivity().getSharedPreferences("Rate_show", Context.MODE_PRIVATE).edit();

    }


    /**
     * Dismisses first, then tries the market: URI for this package and, if no app handles it,
     * falls back to the https Play Store page.
     */
    public void openPlayStore() {
        dismiss();
        String appPackageName = getActivity().getPackageName();
        try {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public void showWorkingToast() {
        dismiss();
        Toast.makeText(getContext(), "We are working hard for better user experience", Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Each star case sets stars 1 to n to their enabled images and resets the rest to
        // z_starpn. Tapping star 3 after star 5 therefore turns stars 4 and 5 back off and sets
        // star_count to 3.
        switch (view.getId()) {

            case R.id.img_start_1:
              img_start_1.setImageResource(R.drawable.z_star_enable01);
                img_start_2.setImageResource(R.drawable.z_starpn);
                img_start_3.setImageResource(R.drawable.z_starpn);
                img_start_4.setImageResource(R.drawable.z_starpn);
                img_start_5.setImageResource(R.drawable.z_starpn);
                star_count = 1;
                break;

            case R.id.img_start_2:
                img_start_1.setImageResource(R.drawable.z_star_enable01);
                img_start_2.setImageResource(R.drawable.z_star_enable02);
                img_start_3.setImageResource(R.drawable.z_starpn);
                img_start_4.setImageResource(R.drawable.z_starpn);
                img_start_5.setImageResource(R.drawable.z_starpn);
                star_count = 2;
                break;

            case R.id.img_start_3:
                img_start_1.setImageResource(R.drawable.z_star_enable01);
                img_start_2.setImageResource(R.drawable.z_star_enable02);
                img_start_3.setImageResource(R.drawable.z_star_enable03);
                img_start_4.setImageResource(R.drawable.z_starpn);
                img_start_5.setImageResource(R.drawable.z_starpn);
                star_count = 3;
                break;

            case R.id.img_start_4:
                img_start_1.setImageResource(R.drawable.z_star_enable01);
                img_start_2.setImageResource(R.drawable.z_star_enable02);
                img_start_3.setImageResource(R.drawable.z_star_enable03);
                img_start_4.setImageResource(R.drawable.z_star_enable04);
                img_start_5.setImageResource(R.drawable.z_starpn);
                star_count = 4;
                // Four or five stars leave without pressing "Yes": the store opens and commit()
                // writes the flag synchronously.
                openPlayStore();
                preedit.putBoolean("Rate_d", false);
                preedit.commit();
                break;
            case R.id.img_start_5:
                img_start_1.setImageResource(R.drawable.z_star_enable01);
                img_start_2.setImageResource(R.drawable.z_star_enable02);
                img_start_3.setImageResource(R.drawable.z_star_enable03);
                img_start_4.setImageResource(R.drawable.z_star_enable04);
                img_start_5.setImageResource(R.drawable.z_star_enable05);
                star_count = 5;
                openPlayStore();
                preedit.putBoolean("Rate_d", false);
                preedit.commit();
                break;

            // The static flag is set before dismissal, and the pending counter grows by one for
            // each "Not now" press.
            case R.id.btn_rate_not:
                notNowClicked = true;
                dismiss();
                AdManager.pendingCount++;
                break;
            case R.id.btn_rate_yes:
                // Zero stars shows a snackbar and keeps the sheet open; one to three stars
                // dismisses with a toast and saves the flag; four or five stars only increases
                // pendingCount.
                if (star_count == 0) {
                    Snackbar.make(view, "Please select at least one star to rate.", Snackbar.LENGTH_SHORT).show();
                } else if (star_count < 4) {
                    showWorkingToast();
                    preedit.putBoolean("Rate_d", false);
                    preedit.commit();
                } else {
                    AdManager.pendingCount++;
                }
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
