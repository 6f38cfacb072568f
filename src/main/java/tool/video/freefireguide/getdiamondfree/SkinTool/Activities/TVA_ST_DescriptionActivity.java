/*
 * Displays an HTML-formatted text chosen by a category number, with a header banner, one large and
 * one small native ad. The category is read from the static TVA_ST_SubListActivity.category, so
 * that value must be set before this activity is created. The screen title comes from the "title"
 * intent extra. Leaving goes through a back interstitial whose callback finishes the activity.
 */
package tool.video.freefireguide.getdiamondfree.SkinTool.Activities;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;

import tool.video.freefireguide.getdiamondfree.BaseFullscreenActivity;
import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.S_MyApp;

public class TVA_ST_DescriptionActivity extends BaseFullscreenActivity {

    /**
     * Holds the string resource picked for the current category; assigned in onCreate and then
     * rendered into detailView.
     */
    private String description1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tva_st_activity_description);
        S_MyApp.logScreenView(this, "TVA_ST_DescriptionActivity");


        AdManager.getInstance(this);
        AdManager.showHeaderBanner(this, findViewById(R.id.rl_anim_header), View.INVISIBLE);
        AdManager.getInstance(this).showNativeAdBig(findViewById(R.id.native_container), findViewById(R.id.native_space_img));
        AdManager.getInstance(this).showNativeAdSmall(findViewById(R.id.native_container1), findViewById(R.id.native_space_img1));


        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        ((TextView) findViewById(R.id.iv_title)).setSelected(true);
        // detailView is declared further down the class, but it must be assigned here, before the
        // HTML text is set on it below.
        detailView = findViewById(R.id.detail_guide);

        // The title is read only when the intent carries an extras bundle; otherwise the layout's
        // own title text is kept.
        if (getIntent().getExtras() != null)
            ((TextView) findViewById(R.id.iv_title)).setText(getIntent().getStringExtra("title"));

        // Categories 1 to 6 each map to one string resource, e.g. category 3 loads R.string.cc.
        // The checks are separate ifs on one value, so at most one of them assigns description1.
        if (TVA_ST_SubListActivity.category == 1) {
            description1 = getResources().getString(R.string.aa);
        }

        if (TVA_ST_SubListActivity.category == 2) {
            description1 = getResources().getString(R.string.discrip1);

        }

        if (TVA_ST_SubListActivity.category == 3) {
            description1 = getResources().getString(R.string.cc);

        }
        if (TVA_ST_SubListActivity.category == 4) {
            description1 = getResources().getString(R.string.dd);

        }
        if (TVA_ST_SubListActivity.category == 5) {
            description1 = getResources().getString(R.string.ee);

        }
        if (TVA_ST_SubListActivity.category == 6) {
            description1 = getResources().getString(R.string.discrip9);

        }

        // The two-argument Html.fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24;
        // older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= 24)
            detailView.setText(Html.fromHtml(description1, Html.FROM_HTML_MODE_COMPACT));
        else
            detailView.setText(Html.fromHtml(description1));

    }

    TextView detailView;

    @Override
    public void onBackPressed() {
        // No super call here; the screen closes only when the callback calls finish.
        AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.mainClickCount);

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

}
