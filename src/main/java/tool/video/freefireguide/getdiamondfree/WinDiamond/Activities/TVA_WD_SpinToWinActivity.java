/*
 * Runs a spin-the-wheel game. The play button starts a decelerating rotation of the wheel image to
 * a random final angle, and when the animation ends that angle is mapped to one of twelve prize
 * strings. A non-zero prize is shown in a toast and added to the stored TOTAL_DIAMOND count, and
 * then onBackPressed shows an interstitial and finishes. A zero prize or an unmatched angle only
 * asks the user to try again. The play button stays disabled from the start of a spin until its
 * animation ends.
 */
package tool.video.freefireguide.getdiamondfree.WinDiamond.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;

import java.util.Random;

import v8.PrefsStore;
import tool.video.freefireguide.getdiamondfree.BaseFullscreenActivity;
import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.S_MyApp;

public class TVA_WD_SpinToWinActivity extends BaseFullscreenActivity {
	ImageView wheelView;
	int wonAmount;
	String prize;
	Button playButton;
	private static final Random random = new Random();
	public int currentAngle = 0;
	public int totalRotation = 0;
	PrefsStore prefs;


	private static final String[] prizes = new String[] { "10", "50", "100",
			"150", "200", "250", "300", "350", "400", "450", "500" ,"00" };

	// Each prize covers a 30 degree sector, offset by half a sector (15 degrees)
	public String prizeForAngle(int angle) {

		// Scans sectors in order: index i covers angles from (2i+1)*15 up to but excluding
		// (2i+3)*15, so index 0 covers 15 to 44 and index 11 covers 345 to 374. Angles below 15
		// match no sector and return null.
		String prize = null;
		int index = 0;
		while (prize == null) {

			int lowerAngle = 2 * index;
			float upperAngle = (lowerAngle + 3) * 15.0f;



			if ((lowerAngle + 1) * 15.0f <= angle && angle < upperAngle) {

				try {
					prize = prizes[index];
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			index++;
			if (!(prize == null) || index >= prizes.length) {
				break;
			}
		}

		return prize;

	}

	public void awardDiamonds(String prize) {
		Toast.makeText(this, "You won " + prize + " Diamonds",
				Toast.LENGTH_SHORT).show();
		prefs.putInt("TOTAL_DIAMOND",prefs.getInt("TOTAL_DIAMOND",0)+Integer.parseInt(prize));
		// A win leaves the screen once the back interstitial completes.
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		AdManager.getInstance(this).showBackInterstitial(
				R.mipmap.ic_launcher, this, new AdCallback() {
					@Override
					public void onComplete() {
						finish();
					}
				}, "", AdManager.mainClickCount
		);
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tva_wd_activity_spin_to_win);
		S_MyApp.logScreenView(this, "TVA_WD_SpinToWinActivity");

		{
			AdManager.getInstance(this);
			AdManager.showHeaderBanner(this, (RelativeLayout) findViewById(R.id.rl_anim_header), View.INVISIBLE);
			AdManager.getInstance(this).showNativeAdMedium((ViewGroup) findViewById(R.id.native_container), (ImageView) findViewById(R.id.native_space_img));
			AdManager.getInstance(this).showNativeAdSmall((ViewGroup) findViewById(R.id.native_container1), (ImageView) findViewById(R.id.native_space_img1));
		}

		((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		((TextView) findViewById(R.id.iv_title)).setText("Spin & Earn");
		((TextView) findViewById(R.id.iv_title)).setSelected(true);

		prefs = new PrefsStore(this);

		wheelView = (ImageView) findViewById(R.id.wheel);
		playButton = (Button) findViewById(R.id.play);
		playButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				spin(view);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	public void spin(View view) {
		playButton.setEnabled(false);

		// Starts from where the previous spin stopped, because fillAfter keeps the wheel at its
		// final angle. The first spin starts at 0.
		int newAngle = totalRotation % 360;
		currentAngle = newAngle;


		// Always 7000 to 7359 degrees, so the wheel makes many full turns before it stops.
		totalRotation = 7000 + random.nextInt(360);


		RotateAnimation rotateAnim = new RotateAnimation(currentAngle,
				totalRotation, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);

		rotateAnim.setDuration(5000);
		rotateAnim.setFillAfter(true);
		rotateAnim.setInterpolator(new DecelerateInterpolator());
		rotateAnim.setAnimationListener(new SpinEndListener());

		wheelView.startAnimation(rotateAnim);
	}



	public class SpinEndListener implements Animation.AnimationListener {
		public void onAnimationEnd(Animation anim) {
			playButton.setEnabled(true);
			try {
				// Turns the final rotation into the angle passed to prizeForAngle. For example,
				// 7100 leaves 260 after the modulo, giving 100, which falls in 75 to 104 and
				// yields "100". Results of 1 to 14 give null, so parseInt throws and the catch
				// block handles it.
				wonAmount = Integer.parseInt((prizeForAngle(360 - (totalRotation % 360))));
				prize = String.valueOf(wonAmount);
				// An angle of 360, reached when the rotation is exactly 7200, maps to the "00"
				// entry, which parses to 0.
				if (wonAmount == 0) {
					Toast.makeText(TVA_WD_SpinToWinActivity.this, "try again!",
							Toast.LENGTH_SHORT).show();
				} else {
					awardDiamonds(prize);
				}
			} catch (NumberFormatException nfe) {
				Toast.makeText(TVA_WD_SpinToWinActivity.this, "try again!",
						Toast.LENGTH_SHORT).show();
			}
		}

		public void onAnimationRepeat(Animation anim) {
		}

		public void onAnimationStart(Animation anim) {
			playButton.setEnabled(false);
		}
	}

}
