// Stand-in for the tip overlay library's enter animation: a plain alpha fade-in.
package animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class EnterAnimation {

    public Animation create() {
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(300);
        return fade;
    }
}
