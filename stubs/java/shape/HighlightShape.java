// Stand-in for the tip overlay library's highlight shape: a white ring drawn around the target.
package shape;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class HighlightShape {

    public Drawable createDrawable(Context context) {
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setStroke(Math.round(2 * context.getResources().getDisplayMetrics().density), Color.WHITE);
        return ring;
    }
}
