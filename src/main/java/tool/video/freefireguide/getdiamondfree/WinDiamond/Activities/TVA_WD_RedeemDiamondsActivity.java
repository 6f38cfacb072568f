/*
 * Runs the withdrawal screen. It reads TOTAL_DIAMOND once into totalDiamonds, shows it, and offers
 * two redeem buttons, each tied to its own player id field. redeemSmallPack needs 10000 diamonds
 * and redeemLargePack needs 15000. Both first check that the id is not empty and is longer than
 * four characters. A successful redeem clears both the stored and the held total to 0. The only
 * output is a toast or an OK dialog.
 */
package tool.video.freefireguide.getdiamondfree.WinDiamond.Activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;

import tool.video.freefireguide.getdiamondfree.BaseFullscreenActivity;
import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.S_MyApp;
import v8.PrefsStore;

public class TVA_WD_RedeemDiamondsActivity extends BaseFullscreenActivity {
    PrefsStore prefs;

    private EditText playerIdText,playerIdText2;

    private TextView totalCoinText;

    private Button redeemButton;
    private Button redeemButton2;
    /**
     * This is read once in onCreate, and set to 0 with the stored total when a redeem succeeds.
     */
    private int totalDiamonds;

    /**
     * Uses findViewById, so it must run after setContentView, as onCreate does. The redeem buttons
     * are null until it has run.
     */
    private void initViews() {
        totalCoinText = (TextView) findViewById(R.id.total_coin);
        totalCoinText.setSelected(true);
        playerIdText = (EditText) findViewById(R.id.playerid);
        playerIdText2 = (EditText) findViewById(R.id.playerid2);
        redeemButton = (Button) findViewById(R.id.redeem);
        redeemButton2 = (Button) findViewById(R.id.redeem2);
    }

    private void redeemSmallPack() {
        String playerId = this.playerIdText.getText().toString();
        String message;
        // The checks run in order: empty id, then length, then balance. "1234" is rejected as
        // invalid, while "12345" goes on to the balance check.
        if (playerId.isEmpty()) {
            message="please Enter player id";
        } else if (playerId.length() <= 4) {
            message="please Enter Valid player id";
        } else if (totalDiamonds < 10000) {
            // setCancelable(false) is called after setCancelable(true) and wins, so only OK closes
            // this dialog. The early return skips the toast.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setMessage("You don't have Enough Diamonds to redeem this pack please Check your total Diamonds").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface di, int i) {
                    di.dismiss();
                }
            });
            builder.create().show();
            return;
        } else {
            // The message adds 2000 to the shown balance, so 12000 gives "14000 Diamonds
            // Transfered Successfully". On success the only other action is resetting the total,
            // stored and held here, to 0.
            message=(totalDiamonds+2000)+" Diamonds Transfered Successfully";
            prefs.putInt("TOTAL_DIAMOND",0);
            totalDiamonds = 0;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }

    private void redeemLargePack() {
        // Validates the second id field only. The first field has no effect on this pack.
        String playerId = this.playerIdText2.getText().toString();
        String message;
        if (playerId.isEmpty()) {
            message="please Enter player id";
        } else if (playerId.length() <= 4) {
            message="please Enter Valid player id";
        } else if (totalDiamonds < 15000) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setMessage("You don't have Enough Diamonds to redeem this pack please Check your total Diamonds").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface di, int i) {
                    di.dismiss();
                }
            });
            builder.create().show();
            return;
        } else {
            // The message adds 5000 to the balance, so 15000 gives "20000 Diamonds Transfered
            // Successfully".
            message=(totalDiamonds+5000)+" Diamonds Transfered Successfully";
            // Both the stored and the held total go to 0, so a second tap right away falls into
            // the insufficient-balance dialog.
            prefs.putInt("TOTAL_DIAMOND",0);
            totalDiamonds = 0;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tva_wd_activity_redeem_coins);

        S_MyApp.logScreenView(this, "TVA_WD_RedeemDiamondsActivity");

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
        ((TextView)findViewById(R.id.iv_title)).setText("Withdrawal");
        ((TextView)findViewById(R.id.iv_title)).setSelected(true);

        prefs=new PrefsStore(this);
        // The only read of the store on this screen. Changes made elsewhere while it is open are
        // not seen.
        totalDiamonds = prefs.getInt("TOTAL_DIAMOND", 0);
        initViews();
        // This is the only place the balance text is set, so after a redeem it still shows the old
        // amount.
        totalCoinText.setText(totalDiamonds+" Diamonds");
        this.redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redeemSmallPack();
            }
        });
        this.redeemButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redeemLargePack();
            }
        });
    }

    /**
     * Only delegates, so totalDiamonds and the balance text are not reloaded when the screen
     * returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
