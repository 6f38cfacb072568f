// Stand-in for the tip overlay library's exit animation: a plain alpha fade-out.
package animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class ExitAnimation {

    public Animation create() {
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(300);
        return fade;
    }
}
