package tool.video.freefireguide.getdiamondfree.AppContent.Weapons;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pesonal.adsdk.b_2;

import tool.video.freefireguide.getdiamondfree.R;

/**
 * Weapon list screen. Each tapped item stores a number in the static selectedWeapon, which the
 * content screen reads back.
 */
public class GD1_WeaponsGuideActivity extends AppCompatActivity {

    /**
     * GD1_WeaponsGuideContentActivity reads this field to pick its title, image and text. It does
     * not use the "c" extra for that. Values outside 0 to 6 make the weaponNames lookup throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int selectedWeapon;

    String[] weaponNames ={"AN94", "M4A1", "M14", "AK", "SCAR", "GROZA", "FAMAS"};


    private void openContentActivity() {
        b_2.e(this).r(R.mipmap.ic_launcher, this, new b_2.m_2() {
            @Override
            public void a() {
                // selectedWeapon is read when a() runs, so it must already be set before
                // openContentActivity is called.
                Intent intent = new Intent(GD1_WeaponsGuideActivity.this,
                        GD1_WeaponsGuideContentActivity.class);
                intent.putExtra("c",weaponNames[selectedWeapon]);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        b_2.e(this).s(R.mipmap.ic_launcher, this, new b_2.m_2() {
            @Override
            public void a() {
                GD1_WeaponsGuideActivity.this.finish();
            }
        });
    }

    @Override
    @SuppressWarnings("deprecation")
    @SuppressLint("WrongThread")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a window feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.gd1_activity_guide_weapons);
        b_2.e(this).v(this, (ViewGroup) findViewById(R.id.native_ad_container), new b_2.n_2() {
            @Override
            public void a() {
                findViewById(R.id.ll_banner).setVisibility(View.VISIBLE);
            }

            @Override
            public void b() {
                findViewById(R.id.ll_banner).setVisibility(View.GONE);
            }
        });

        TextView headerText = (TextView) findViewById(R.id.header);
        headerText.setSelected(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        b_2.e(this).a();
        b_2.e(this).b();
    }

    @Override
    protected void onResume() {
        super.onResume();
        b_2.e(this).m(this, new b_2.l_2() {
            @Override
            public void a() {

            }

            @Override
            public void b() {

            }
        });
        b_2.e(this).n(this, new b_2.l_2() {
            @Override
            public void a() {

            }

            @Override
            public void b() {

            }
        });
    }


    public void onClick(View v) {
        // The content screen's branches are keyed to these numbers, so changing a number here
        // needs the matching branch changed there.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.an94:{
                selectedWeapon=1;
                openContentActivity();
            }
            break;
            case R.id.m4a1:{
                selectedWeapon=2;
                openContentActivity();
            }
            break;
            case R.id.m14:{
                selectedWeapon=0;
                openContentActivity();
            }
            break;
            case R.id.Ak:{
                selectedWeapon=3;
                openContentActivity();
            }
            break;
            case R.id.Scar:{
                selectedWeapon=4;
                openContentActivity();
            }
            break;
            case R.id.Groza:{
                selectedWeapon=5;
                openContentActivity();
            }
            break;
            case R.id.famas:{
                selectedWeapon=6;
                openContentActivity();
            }
            break;

        }
    }
}
