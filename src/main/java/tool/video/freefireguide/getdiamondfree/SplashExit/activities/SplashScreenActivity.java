/*
 * Second splash screen, opened by the splash routing when the splashScreen switch is "on". It
 * hosts native and banner ads, asks for storage permissions, and maps taps on its buttons to play,
 * policy, more apps, rate and share actions. Play and more apps go through an interstitial, and
 * the next screen starts from the interstitial's completion callback. Back goes through
 * showExitAd, which uses AdManager switches, RateDialog.notNowClicked and a stored preference to
 * pick the rate dialog, a back interstitial leading to Z_ExitActivity, or an immediate exit.
 */
package tool.video.freefireguide.getdiamondfree.SplashExit.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;
import com.personal.adsdk.Globals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.GameUtils;

import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.RateDialog;
import tool.video.freefireguide.getdiamondfree.TVA_AllBtnActivity;
import tool.video.freefireguide.getdiamondfree.TVA_ContinueActivity;
import tool.video.freefireguide.getdiamondfree.BaseFullscreenActivity;

/**
 * Implements View.OnClickListener so the layout's buttons can be dispatched in onClick by view id.
 */
public class SplashScreenActivity extends BaseFullscreenActivity implements View.OnClickListener {

    /**
     * Exit flow. If rateDialog is "on" and "not now" was chosen, the back interstitial is shown
     * when exitScreen is "on". If rateDialog is "on" and "not now" was not chosen, the rate dialog
     * shows while Rate_d is true; otherwise the interstitial shows when exitScreen is "on". If
     * rateDialog is not "on", the interstitial shows when exitScreen is "on". Every branch that
     * shows something returns, so exit runs only when nothing was shown.
     */
    public void showExitAd(final Activity activity) {
        if (AdManager.rateDialog.equals("on")) {
            if (RateDialog.notNowClicked == true) {
                if (AdManager.exitScreen.equals("on")) {
                    AdManager.getInstance(SplashScreenActivity.this).showBackInterstitial(R.mipmap.ic_launcher, activity, new AdCallback() {
                        @Override
                        public void onComplete() {
                            Intent intent = new Intent(activity, Z_ExitActivity.class);
                            // The exit screen starts in a new task and the old task is cleared, so
                            // Back from Z_ExitActivity cannot return to this stack.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        }
                    }, "", AdManager.mainClickCount);
                    return;
                }
            } else {
                // Rate_d defaults to true, so the rate dialog shows on every exit until something
                // stores false under that key.
                if (activity.getSharedPreferences("Rate_show", MODE_PRIVATE).getBoolean("Rate_d", true)) {
                    GameUtils.showRateDialog(activity);
                    return;
                } else {
                    if (AdManager.exitScreen.equals("on")) {
                        AdManager.getInstance(SplashScreenActivity.this).showBackInterstitial(R.mipmap.ic_launcher, activity, new AdCallback() {
                            @Override
                            public void onComplete() {
                                Intent intent = new Intent(activity, Z_ExitActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                activity.startActivity(intent);
                            }
                        }, "", AdManager.mainClickCount);
                        return;
                    }
                }
            }
        } else {
            if (AdManager.exitScreen.equals("on")) {
                AdManager.getInstance(SplashScreenActivity.this).showBackInterstitial(R.mipmap.ic_launcher, activity, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(activity, Z_ExitActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    }
                }, "", AdManager.mainClickCount);
                return;
            }
        }
        // Example: rateDialog "on", notNowClicked true and exitScreen "off" shows nothing and
        // falls through to here.
        Globals.exit(activity);
    }

    /**
     * Adds the permission to the list when it is not granted on API 23 and above. Returns false
     * only when the permission was missing and no rationale should be shown, as on a first request
     * or after "don't ask again"; a granted permission, or any permission below API 23, returns
     * true.
     */
    private boolean addMissingPermission(List<String> permissionList, String permission) {

        if (Build.VERSION.SDK_INT >= 23
                && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(permission);
            // check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }

    /**
     * Gathers every missing storage permission and requests them in one call with code 111, the
     * code that onRequestPermissionsResult checks.
     */
    private void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            // Marshmallow+

            List<String> permissionsNeeded = new ArrayList<String>();

            final List<String> permissionsList = new ArrayList<String>();
            if (!addMissingPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");
            if (!addMissingPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write Storage");

            // Nothing is requested when both permissions are already granted.
            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        111);
                return;
            }

            return;
        }

        // Pre-Marshmallow
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 3 with RESULT_OK sets RESULT_OK for the caller and closes this screen;
        // other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 3) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        // Back never simply finishes this screen; showExitAd decides what happens.
        showExitAd(SplashScreenActivity.this);
    }


    @Override
    public void onClick(View view) {
        // Dispatches by view id; an id not listed falls to default and does nothing.
        switch (view.getId()) {
            case R.id.iv_play:
                // mainClickCount goes to AdManager with the callback, and the next screen opens
                // only from onComplete, so navigation always waits for the interstitial flow to
                // finish.
                AdManager.getInstance(SplashScreenActivity.this).showInterstitialAd(R.mipmap.ic_launcher, SplashScreenActivity.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        // Uses the same switch as the splash routing: mainScreenExtra "on" chooses
                        // TVA_ContinueActivity, anything else chooses TVA_AllBtnActivity.
                        if (AdManager.mainScreenExtra.equals("on")) {
                            startActivity(new Intent(SplashScreenActivity.this, TVA_ContinueActivity.class));
                        } else {
                            startActivity(new Intent(SplashScreenActivity.this, TVA_AllBtnActivity.class));
                        }
                    }
                }, "", AdManager.mainClickCount);
                break;

            case R.id.iv_policy:
                if (GameUtils.isNetworkConnected(this)) {
                    // A null privacyPolicyLink gets the same internet toast as being offline; the
                    // web screen opens only when both checks pass.
                    if (AdManager.getInstance(SplashScreenActivity.this).privacyPolicyLink != null) {
                        Intent intent = new Intent(SplashScreenActivity.this, Z_WebActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.iv_more:
                AdManager.getInstance(SplashScreenActivity.this).showInterstitialAd(R.mipmap.ic_launcher, SplashScreenActivity.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(SplashScreenActivity.this, Z_MoreAppDataActivity.class);
                        startActivity(intent);
                    }
                }, "", AdManager.mainClickCount);
                break;


            case R.id.iv_rate:
                String intentUrl = "market://details?id=" + getPackageName();
                Uri uri = Uri.parse(intentUrl);
                Intent intentForUrl = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    startActivity(intentForUrl);

                } catch (ActivityNotFoundException exp) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

                break;

            case R.id.iv_share:
                shareAppImage();

                break;


            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here requestWindowFeature runs after super.onCreate but still before setContentView,
        // which is the call it must precede.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.s_activity_second_splash);
        if (Build.VERSION.SDK_INT >= 23) {
            requestStoragePermissions();
        }

        // Fills the native ad container and the three header banner slots; View.GONE is passed as
        // a visibility value that AdManager receives.
        AdManager.getInstance(SplashScreenActivity.this).showNativeAdBig(
                (ViewGroup) findViewById(R.id.native_container),
                (ImageView) findViewById(R.id.native_space_img)
        );
        AdManager.getInstance(SplashScreenActivity.this).showThreeHeaderBanners(

                SplashScreenActivity.this,
                (RelativeLayout) findViewById(R.id.rl_anim1),
                (RelativeLayout) findViewById(R.id.rl_anim2),
                (RelativeLayout) findViewById(R.id.rl_anim3),
                View.GONE
        );

    }

    /**
     * Writes the banner to image.png in the external cache, overwriting it each time. A write
     * failure shows a toast and shares nothing. On API 23 and above the file is shared through FileProvider,
     * whose authority must be the package name plus ".provider".
     */
    private void shareAppImage() {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.banner);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        String shareMessage = "https://play.google.com/store/apps/details?id=" + getPackageName();

        File imageFileToShare = new File(getExternalCacheDir() + "/image.png");
        try (FileOutputStream outputStream = new FileOutputStream(imageFileToShare)) {
            // The quality argument of 100 has no effect for PNG because the format is lossless.
            icon.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

            outputStream.flush();
        } catch (Exception e) {
            Toast.makeText(this, "Unable to share the image", Toast.LENGTH_SHORT).show();
            return;
        }

        share.putExtra(Intent.EXTRA_TEXT, shareMessage);
        // Below API 23 a plain file URI is shared instead of a FileProvider content URI.
        share.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= 23 ? FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFileToShare) : Uri.fromFile(imageFileToShare));
        // The chooser makes the user pick the receiving app each time.
        startActivity(Intent.createChooser(share, "Share Image using"));
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
        // Both permissions start as granted, so a permission missing from the result arrays counts
        // as granted. The loop then overwrites entries with the real results. Example: permissions
        // [WRITE] with results [DENIED] leaves READ granted and WRITE denied, which fails the
        // check.
        Map<String, Integer> perms = new HashMap<String, Integer>();
        if (requestCode == 111) {
            // Initialize the map with both permissions
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

            // Fill with actual results from user
            for (int i = 0; i < permissions.length; i++)
                perms.put(permissions[i], grantResults[i]);

            // Check for both permissions
            if ((perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    ||
                    (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {

                // If either permission is denied, a long toast shows and this screen finishes.
                if (Build.VERSION.SDK_INT >= 23) {
                    Toast.makeText(getApplication(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                    finish();
                }
            }

        } else {
            // Any other request code goes to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }
}
