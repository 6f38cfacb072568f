/*
 * Base activity that lays content behind the system bars at creation and reapplies immersive
 * system UI flags each time the window gains focus. onCreate turns both immersive options on, so
 * subclasses get that setup unless they change the fields after super.onCreate.
 */
package tool.video.freefireguide.getdiamondfree;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class BaseFullscreenActivity extends AppCompatActivity {
    /**
     * Only onWindowFocusChanged reads these fields, and fullscreen is never changed in this class.
     */
    public boolean fullscreen = true;
    public boolean immersive = false;
    public boolean stickyImmersive = false;

    public void setImmersiveMode(boolean immersive) {
        this.immersive = immersive;
    }

    public void setStickyImmersive(boolean stickyImmersive) {
        this.stickyImmersive = stickyImmersive;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //enable sticky and immersive mode
        setStickyImmersive(true);
        setImmersiveMode(true);

        // Display-cutout mode needs API 28. Short edges lets the window extend into the notch
        // area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Clearing FLAG_FULLSCREEN leaves hiding the bars to the system UI flags set on focus.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (fullscreen) {
                // stickyImmersive only selects the variant with light status bar icons.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && stickyImmersive) {
                    //light status bar icons need API 23
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            }
            // setSystemUiVisibility replaces the whole flag set, so when immersive is true this
            // call overrides the one above. With the defaults from onCreate, this final set is the
            // one that applies.
            if (immersive) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }
}
