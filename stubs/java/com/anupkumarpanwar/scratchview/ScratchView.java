// Stand-in for ScratchView: a solid grey cover that a finger scratches away, tracked on a coarse
// cell grid, reporting the revealed share (0..1).
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tracks the cover as 400 cells (20 by 20). Each down or move clears every cell whose centre lies
 * within a tenth of the view width of the finger, so on a 200 px wide view one touch clears cells
 * within 20 px. Unlike the library, it reads no overlay image from attrs.
 */
public class ScratchView extends View {

    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float visiblePercent);
    }

    private static final int GRID = 20;
    private static final float REVEAL_THRESHOLD = 0.5f;

    private final boolean[] cleared = new boolean[GRID * GRID];
    private final Paint coverPaint = new Paint();
    private int clearedCount;
    private boolean revealed;
    private IRevealListener revealListener;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverPaint.setColor(Color.GRAY);
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / (float) GRID, cellH = getHeight() / (float) GRID;
        for (int i = 0; i < cleared.length; i++) {
            if (!cleared[i]) {
                float left = (i % GRID) * cellW, top = (i / GRID) * cellH;
                canvas.drawRect(left, top, left + cellW, top + cellH, coverPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        float cellW = getWidth() / (float) GRID, cellH = getHeight() / (float) GRID;
        float radius = getWidth() / 10f;
        int before = clearedCount;
        for (int i = 0; i < cleared.length; i++) {
            float dx = ((i % GRID) + 0.5f) * cellW - event.getX();
            float dy = ((i / GRID) + 0.5f) * cellH - event.getY();
            if (!cleared[i] && dx * dx + dy * dy <= radius * radius) {
                cleared[i] = true;
                clearedCount++;
            }
        }
        if (clearedCount != before) {
            invalidate();
            float share = clearedCount / (float) cleared.length;
            if (revealListener != null) {
                revealListener.onRevealPercentChangedListener(this, share);
                if (!revealed && share >= REVEAL_THRESHOLD) {
                    revealed = true;
                    revealListener.onRevealed(this);
                }
            }
        }
        return true;
    }
}
