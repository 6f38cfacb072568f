/*
 * Exit confirmation screen, opened from the back interstitial in SplashScreenActivity. onCreate
 * shows native and banner ads, binds six image buttons, and shows either the more-apps button or
 * the privacy button depending on whether the splash more-apps list has entries. Yes closes the
 * task's activities. No clears RateDialog.notNowClicked and, after an interstitial, goes back to
 * the screen the splash routing would pick. The static rateApp and shareApp helpers take any
 * Context; rateApp adds FLAG_ACTIVITY_NEW_TASK because it can be called with the application
 * context.
 */
package tool.video.freefireguide.getdiamondfree.SplashExit.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;
import app.common.GameUtils;
import com.personal.adsdk.MoreAppItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.RateDialog;
import tool.video.freefireguide.getdiamondfree.TVA_AllBtnActivity;
import tool.video.freefireguide.getdiamondfree.TVA_ContinueActivity;
import tool.video.freefireguide.getdiamondfree.BaseFullscreenActivity;

public class Z_ExitActivity extends BaseFullscreenActivity {
    TextView marqueeTitle;
    ImageView yesButton, noButton, rateButton, moreAppButton, privacyButton, shareButton;
    private ArrayList<MoreAppItem> adList;

    /**
     * Opens the Play Store listing. NEW_TASK lets it start from a non-activity context, such as
     * the application context the rate button passes. A missing Play handler only shows a toast.
     */
    public static void rateApp(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Please Check Internet Connenction",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes the banner PNG to image.png in the external cache, overwriting it each time, then
     * shares it together with the store link. A write failure shows a toast and returns before any
     * intent is sent.
     */
    public static void shareApp(Context context) {
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.banner);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        String shareMessage = "https://play.google.com/store/apps/details?id=" + context.getPackageName();

        File imageFileToShare = new File(context.getExternalCacheDir()+ "/image.png");
        try (FileOutputStream outputStream = new FileOutputStream(imageFileToShare)) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

            outputStream.flush();
        } catch (Exception e) {
            Toast.makeText(context, "Unable to share the image", Toast.LENGTH_SHORT).show();
            return;
        }

        share.putExtra(Intent.EXTRA_TEXT, shareMessage);
        // On API 23 and above the file goes through FileProvider, whose authority must be the
        // package name plus ".provider"; lower versions use a file URI.
        share.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= 23 ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imageFileToShare) : Uri.fromFile(imageFileToShare));
        context.startActivity(Intent.createChooser(share, "Share Image using"));

    }

    /**
     * Back is ignored, so the user leaves only through the buttons, for example Yes or No.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_activity_exit);

        // Ads are placed first; the buttons are bound after that.
        AdManager.getInstance(Z_ExitActivity.this).showNativeAdBig((ViewGroup) findViewById(R.id.native_container), (ImageView) findViewById(R.id.native_space_img)
        );
        AdManager.getInstance(Z_ExitActivity.this).showThreeHeaderBanners(

                Z_ExitActivity.this,
                (RelativeLayout) findViewById(R.id.rl_anim1),
                (RelativeLayout) findViewById(R.id.rl_anim2),
                (RelativeLayout) findViewById(R.id.rl_anim3),
                View.GONE
        );
        marqueeTitle = (TextView) findViewById(R.id.txt);
        // A marquee scrolls only while its TextView is selected or focused, so selecting the title
        // starts the scrolling.
        marqueeTitle.setSelected(true);
        yesButton = (ImageView) findViewById(R.id.yes);
        noButton = (ImageView) findViewById(R.id.no);
        rateButton = (ImageView) findViewById(R.id.rate);
        moreAppButton = (ImageView) findViewById(R.id.moreapp);
        privacyButton = (ImageView) findViewById(R.id.privacy);
        shareButton = (ImageView) findViewById(R.id.ShareApp);
        adList = AdManager.getInstance(this).getSplashMoreApps();
        // The list is used without a null check, so getSplashMoreApps must return a list here. A
        // non-empty list shows more apps and hides privacy; an empty list does the reverse, so
        // exactly one of the two buttons is visible.
        if (adList.size() != 0) {
            moreAppButton.setVisibility(View.VISIBLE);
            privacyButton.setVisibility(View.GONE);
        } else {
            moreAppButton.setVisibility(View.GONE);
            privacyButton.setVisibility(View.VISIBLE);
        }


        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the application context, which is why rateApp adds
                // FLAG_ACTIVITY_NEW_TASK.
                rateApp(getApplicationContext());
            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the web screen only when online and when privacyPolicyLink is set; both
                // failures show the same toast.
                if (GameUtils.isNetworkConnected(Z_ExitActivity.this)) {
                    if (AdManager.getInstance(Z_ExitActivity.this).privacyPolicyLink != null) {
                        Intent intent = new Intent(Z_ExitActivity.this, Z_WebActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });

        moreAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more-apps screen opens from onComplete, after the interstitial flow
                // finishes.
                AdManager.getInstance(Z_ExitActivity.this).showInterstitialAd(R.mipmap.ic_launcher, Z_ExitActivity.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(Z_ExitActivity.this, Z_MoreAppDataActivity.class);
                        startActivity(intent);
                    }
                }, "",AdManager.mainClickCount);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp(Z_ExitActivity.this);
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity.
                finishAffinity();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdManager.getInstance(Z_ExitActivity.this).showInterstitialAd(R.mipmap.ic_launcher, Z_ExitActivity.this, new AdCallback() {

                    @Override
                    public void onComplete() {
                        Intent intent;
                        // Resets the flag so the next Back in SplashScreenActivity checks the rate
                        // dialog again instead of going straight to the back interstitial.
                        RateDialog.notNowClicked = false;
                        // Same routing as the splash, minus the more-apps branch: splashScreen
                        // "on" goes back to SplashScreenActivity; otherwise mainScreenExtra
                        // chooses between TVA_ContinueActivity and TVA_AllBtnActivity.
                        if (AdManager.splashScreen.equals("on")) {
                            intent = new Intent(Z_ExitActivity.this, SplashScreenActivity.class);
                        } else {
                            if (AdManager.mainScreenExtra.equals("on")) {
                                intent = new Intent(Z_ExitActivity.this, TVA_ContinueActivity.class);
                            } else {
                                intent = new Intent(Z_ExitActivity.this, TVA_AllBtnActivity.class);
                            }
                        }
                        startActivity(intent);
                        // Finishing removes the exit screen, so Back on the reopened screen does
                        // not land here.
                        finish();
                    }
                }, "", AdManager.mainClickCount);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
