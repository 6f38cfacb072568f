// Stand-in for the tip overlay library's showcase: a translucent dark overlay on the root view that
// rings the target and shows the tooltip below it (above if no room); a tap anywhere removes it.
package showcase;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import animation.EnterAnimation;
import animation.ExitAnimation;
import shape.HighlightShape;
import tooltip.Tooltip;

/**
 * Builds the overlay only in show, so setTarget, setAnimations and setTooltip must all run first.
 * The ring's margins are the target's window position minus the root's. For example, with a root
 * 1200 tall, a target with top 900 and height 100, and text 300 tall, 1000 + 300 exceeds 1200, so
 * the tip goes above at 600.
 */
public class Showcase {

    private final View root;
    private View target;
    private HighlightShape shape;
    private EnterAnimation enterAnimation;
    private ExitAnimation exitAnimation;
    private Tooltip tooltip;

    public Showcase(View root) {
        this.root = root;
    }

    public Showcase setTarget(View target, HighlightShape shape) {
        this.target = target;
        this.shape = shape;
        return this;
    }

    public Showcase setAnimations(EnterAnimation enterAnimation, ExitAnimation exitAnimation) {
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
        return this;
    }

    public Showcase setTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public void show() {
        // The root is the window's decor view, a FrameLayout.
        final ViewGroup parent = (ViewGroup) root;
        Context context = root.getContext();
        final FrameLayout overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0xB3000000);

        int[] rootPos = new int[2];
        int[] targetPos = new int[2];
        parent.getLocationInWindow(rootPos);
        target.getLocationInWindow(targetPos);
        int x = targetPos[0] - rootPos[0];
        int y = targetPos[1] - rootPos[1];

        View ring = new View(context);
        ring.setBackground(shape.createDrawable(context));
        FrameLayout.LayoutParams ringParams = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
        ringParams.leftMargin = x;
        ringParams.topMargin = y;
        overlay.addView(ring, ringParams);

        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextAppearance(tooltip.getDescriptionStyle());
        SpannableStringBuilder content = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(tooltip.getTitle())) {
            content.append(tooltip.getTitle(), new TextAppearanceSpan(context, tooltip.getTitleStyle()),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append('\n');
        }
        content.append(tooltip.getDescription());
        text.setText(content);
        Resources res = context.getResources();
        int[] padding = tooltip.getPadding();
        text.setPadding(res.getDimensionPixelSize(padding[0]), res.getDimensionPixelSize(padding[1]),
                res.getDimensionPixelSize(padding[2]), res.getDimensionPixelSize(padding[3]));

        // Below the target, or above it when the text would run past the bottom.
        text.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The text starts at the target's left edge and is pulled left just enough to fit the
        // width, but never past 0.
        textParams.leftMargin = Math.max(0, Math.min(x, parent.getWidth() - text.getMeasuredWidth()));
        int below = y + target.getHeight();
        textParams.topMargin = below + text.getMeasuredHeight() <= parent.getHeight()
                ? below : Math.max(0, y - text.getMeasuredHeight());
        overlay.addView(text, textParams);

        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removed at once; the view transition keeps it drawn while it fades out.
                Animation fade = exitAnimation.create();
                fade.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        parent.endViewTransition(overlay);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                parent.startViewTransition(overlay);
                overlay.startAnimation(fade);
                parent.removeView(overlay);
            }
        });
        parent.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.startAnimation(enterAnimation.create());
    }
}
