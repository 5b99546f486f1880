/*
 * Stand-in for the ZzHorizontalProgressBar library (me.zhouzhuo.zzhorizontalprogressbar), which no
 * registry serves: a rounded horizontal bar, grey track and orange fill, for progress 0..100.
 */
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a rounded track, then a fill over progress/100 of the padded width; setProgress clamps to
 * 0..100, so 150 fills all and 0 draws no fill.
 */
public class ZzHorizontalProgressBar extends View {

    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#D8D8D8"));
        progressPaint.setColor(Color.parseColor("#FF9F2F"));
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (progress > 0) {
            rect.right = left + (right - left) * progress / MAX;
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
