/*
 * Detail screen for one section, chosen by the int extra type. onCreate shows the matching image
 * and stores the choice, and continue opens that section's list after an interstitial. The share
 * button writes a bundled banner image to the external cache and offers it with a store link
 * through a chooser. Back shows a back interstitial before finishing.
 */
package tool.video.freefireguide.getdiamondfree;

import android.annotation.SuppressLint;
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

import java.io.File;
import java.io.FileOutputStream;

import tool.video.freefireguide.getdiamondfree.GuideDiamond.TVA_GD_MainListActivity;
import tool.video.freefireguide.getdiamondfree.SkinTool.Activities.TVA_ST_MainListActivity;
import tool.video.freefireguide.getdiamondfree.SplashExit.S_MyApp;
import tool.video.freefireguide.getdiamondfree.WinDiamond.Activities.TVA_WD_MainListActivity;

@SuppressLint("NonConstantResourceId")
public class TVA_SelectedBtnActivity extends BaseFullscreenActivity {

    /**
     * Holds 1, 2 or 3 from the type extra. It is read later inside the ad callback, so onCreate
     * must set it before any click.
     */
    private int selectedType;

    @Override
    public void onBackPressed() {
        // Every back press shows a back interstitial first, and finish runs only from onComplete.
        AdManager.getInstance(TVA_SelectedBtnActivity.this).showBackInterstitial(R.mipmap.ic_launcher, TVA_SelectedBtnActivity.this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.mainClickCount);
    }


    public void onClick(View mView) {
        switch (mView.getId()) {
            case R.id.ll_continue:
                AdManager.getInstance(TVA_SelectedBtnActivity.this).showInterstitialAd(R.mipmap.ic_launcher, TVA_SelectedBtnActivity.this, new AdCallback() {
                    @Override
                    public void onComplete() {
                        // Only 1, 2 and 3 start a screen. Any other type value leaves the user
                        // here after the ad.
                        switch (selectedType) {
                            case 1:
                                startActivity(new Intent(TVA_SelectedBtnActivity.this, TVA_GD_MainListActivity.class));
                                break;
                            case 2:
                                startActivity(new Intent(TVA_SelectedBtnActivity.this, TVA_ST_MainListActivity.class));
                                break;
                            case 3:
                                startActivity(new Intent(TVA_SelectedBtnActivity.this, TVA_WD_MainListActivity.class));
                                break;
                        }
                    }
                }, "", AdManager.mainClickCount);
                break;
            case R.id.ll_rate:
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.banner);
                // The same image.png path is overwritten on each share. Quality 100 has no effect
                // on lossless PNG.
                File file = new File(getExternalCacheDir() + "/" + "image.png");
                try (FileOutputStream fOut = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                } catch (Exception e) {
                    // A failed write shows a toast, and no share sheet opens.
                    Toast.makeText(this, "Unable to share the image", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                // EXTRA_TEXT carries the store link alongside the image.
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.getPackageName());
                Uri contentUri = null;
                // From API 23 the file is exposed through a FileProvider whose authority is the
                // package name plus .provider. Older versions pass a plain file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    contentUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file);
                } else {
                    contentUri = Uri.fromFile(file);
                }
                intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                // createChooser lets the user pick the receiving app under the given title.
                startActivity(Intent.createChooser(intent, "Share Image using"));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tva_activity_selected_btn);
        S_MyApp.logScreenView(this, "TVA_SelectedBtnActivity");
        AdManager.getInstance(TVA_SelectedBtnActivity.this).showNativeAdBig((ViewGroup) findViewById(R.id.native_container), (ImageView) findViewById(R.id.native_space_img));
        AdManager.getInstance(TVA_SelectedBtnActivity.this).showHeaderBanner(TVA_SelectedBtnActivity.this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.INVISIBLE);
        // The three extra banners get View.GONE, whereas the header banner gets View.INVISIBLE.
        AdManager.getInstance(TVA_SelectedBtnActivity.this).showThreeHeaderBanners(TVA_SelectedBtnActivity.this, (RelativeLayout) findViewById(R.id.rl_anim1), (RelativeLayout) findViewById(R.id.rl_anim2), (RelativeLayout) findViewById(R.id.rl_anim3), View.GONE);
        AdManager.getInstance(TVA_SelectedBtnActivity.this).showNativeAdSmall((ViewGroup) findViewById(R.id.native_container1), (ImageView) findViewById(R.id.native_space_img1));

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View mView) {
                // The back icon runs the same ad-then-finish path as the system back key.
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.iv_title)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.iv_title)).setSelected(true);

        // A missing type extra defaults to 1, so the first section is shown and then opened on
        // continue.
        selectedType = getIntent().getIntExtra("type", 1);
        // Values other than 1 to 3 leave iv_image unchanged.
        switch (selectedType) {
            case 1:
                ((ImageView) findViewById(R.id.iv_image)).setImageResource(R.drawable.tva_gd_main);
                break;
            case 2:
                ((ImageView) findViewById(R.id.iv_image)).setImageResource(R.drawable.tva_st_main);
                break;
            case 3:
                ((ImageView) findViewById(R.id.iv_image)).setImageResource(R.drawable.tva_wd_main);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
