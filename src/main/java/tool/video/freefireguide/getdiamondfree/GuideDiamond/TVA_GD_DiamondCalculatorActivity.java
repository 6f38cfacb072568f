/*
 * Shows one of three diamond calculators, picked by the "TYPE" string extra ("basic", "normal" or
 * "advanced") that the calculator list screen puts on the intent. onCreate binds the views, sets
 * the title from that extra and wires two buttons. Calculate reads the typed amount as a double,
 * multiplies it by the rate for the type, and writes a prompt line and a coloured result line into
 * a panel that it makes visible. OK hides that panel, empties the field and closes the keyboard.
 * The extra is read again on every calculate press, so the type stays fixed for the life of the
 * screen.
 */
package tool.video.freefireguide.getdiamondfree.GuideDiamond;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.personal.adsdk.AdCallback;
import com.personal.adsdk.AdManager;

import tool.video.freefireguide.getdiamondfree.BaseFullscreenActivity;
import tool.video.freefireguide.getdiamondfree.R;
import tool.video.freefireguide.getdiamondfree.SplashExit.S_MyApp;

public class TVA_GD_DiamondCalculatorActivity extends BaseFullscreenActivity {

    /**
     * Views bound in onCreate: msgText takes the plain prompt sentence and msgFooterText the
     * coloured number and unit, both inside resultLayout.
     */
    TextView msgText, msgFooterText;
    TextInputEditText amountInput;
    ImageView calculateButton, okButton;

    LinearLayout resultLayout;

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showBackInterstitial(R.mipmap.ic_launcher, this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, "", AdManager.mainClickCount);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tva_gd_activity_diamond_calculator);
        S_MyApp.logScreenView(this, "TVA_GD_DiamondCalculatorActivity");


        AdManager.getInstance(this);
        AdManager.showHeaderBanner(this, findViewById(R.id.rl_anim_header), View.INVISIBLE);

        AdManager.getInstance(this).showNativeAdBig(findViewById(R.id.native_container), findViewById(R.id.native_space_img));

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The toolbar back icon takes the same ad-gated path as the system back key
                // instead of calling finish() directly.
                TVA_GD_DiamondCalculatorActivity.this.onBackPressed();
            }
        });



        ((TextView) findViewById(R.id.iv_title)).setSelected(true);

        okButton = findViewById(R.id.iv_ok);
        msgText = findViewById(R.id.tv_msg);
        msgFooterText = findViewById(R.id.tv_msgf);
        resultLayout = findViewById(R.id.ll_btm);
        calculateButton = findViewById(R.id.iv_calculate);
        amountInput = findViewById(R.id.usd);
        // Only these three values set a title. A type string other than these leaves the title
        // from the layout as it is.
        if (getIntent().getStringExtra("TYPE").equals("basic")) {
            ((TextView) findViewById(R.id.iv_title)).setText("Basic Diamond");
        }
        if (getIntent().getStringExtra("TYPE").equals("normal")) {
            ((TextView) findViewById(R.id.iv_title)).setText("Normal Diamond");
        }
        if (getIntent().getStringExtra("TYPE").equals("advanced")) {
            ((TextView) findViewById(R.id.iv_title)).setText("Advanced Diamond");
        }
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Resets the screen for a new entry. The keyboard is hidden only when some view
                // holds focus, because the call needs that view's window token.
                resultLayout.setVisibility(View.GONE);
                amountInput.setText("");
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        });
        calculateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Blank input, or the literal text "null", puts an error on the field and returns
                // before the panel is shown or anything is parsed.
                if (amountInput.getText().toString() == null || amountInput.getText().toString().isEmpty() || amountInput.getText().toString().equals("null")) {
                    amountInput.setError("Please Enter Value!");
                    amountInput.requestFocus();
                    return;
                }

                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }

                resultLayout.setVisibility(View.VISIBLE);
                // The entry is read as a double for the rates below.
                double amt = Double.parseDouble(amountInput.getText().toString());
                // builder holds the plain prompt and builderc the coloured result. Both are new on
                // each press and are set with setText, so a second press replaces the earlier
                // result and does not append to it.
                StringBuilder builder = new StringBuilder();
                SpannableStringBuilder builderc = new SpannableStringBuilder();
                if (getIntent().getStringExtra("TYPE").equals("basic")) {
                    double result = amt;
                    // Basic rate: the amount times 0.0125. For example, 1000 gives 12.5, shown as
                    // "12.5 Dollars".
                    double percentage = 0.0125;
                    result = (result * percentage);
                    builder.append("Buying this much Diamonds will cost: ");
                    msgText.setText(builder);

                    SpannableString spannableString1 = new SpannableString(String.valueOf(result));
                    // The span runs over the whole number text. Its length depends on how
                    // String.valueOf prints the double, for example 4 characters for 12.5.
                    spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FFCC00")), 0, (String.valueOf(result)).length(), 0);
                    builderc.append(spannableString1);

                    SpannableString spannablecstring = new SpannableString(" Dollars");
                    // 8 is the length of " Dollars", so the whole suffix gets the same yellow as
                    // the number.
                    spannablecstring.setSpan(new ForegroundColorSpan(Color.parseColor("#FFCC00")), 0, 8, 0);
                    builderc.append(spannablecstring);
                    msgFooterText.setText(builderc);
                }
                if (getIntent().getStringExtra("TYPE").equals("normal")) {
                    double result = amt;
                    // Normal rate: the amount times 35. For example, 10 gives 350.0, and
                    // String.valueOf keeps the trailing ".0", so the footer reads "350.0 ML
                    // Diamonds".
                    double percentage = 35;
                    result = (result * percentage);
                    builder.append("If you play in ML Rank you will get: ");
                    msgText.setText(builder);

                    SpannableString spannableString1 = new SpannableString(String.valueOf(result));
                    spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FFCC00")), 0, (String.valueOf(result)).length(), 0);
                    builderc.append(spannableString1);

                    SpannableString spannablecstring = new SpannableString(" ML Diamonds");
                    // 12 is the length of " ML Diamonds", leading space included, so the span
                    // covers the whole suffix.
                    spannablecstring.setSpan(new ForegroundColorSpan(Color.parseColor("#FFCC00")), 0, 12, 0);
                    builderc.append(spannablecstring);
                    msgFooterText.setText(builderc);
                }
                if (getIntent().getStringExtra("TYPE").equals("advanced")) {
                    double result = amt;
                    // Advanced rate: the amount times 60. For example, 10 gives 600.0.
                    result = (result * 60);
                    builder.append("If you are an advanced member you will get: ");
                    msgText.setText(builder);

                    SpannableString spannableString1 = new SpannableString(String.valueOf(result));
                    spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FFCC00")), 0, (String.valueOf(result)).length(), 0);
                    builderc.append(spannableString1);

                    SpannableString spannablecstring = new SpannableString(" ML Diamonds");
                    spannablecstring.setSpan(new ForegroundColorSpan(Color.parseColor("#FFCC00")), 0, 12, 0);
                    builderc.append(spannablecstring);
                    msgFooterText.setText(builderc);
                }

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
