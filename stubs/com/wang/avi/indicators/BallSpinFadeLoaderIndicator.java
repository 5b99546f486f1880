/*
 * Stand-in for the AVLoadingIndicatorView library (com.wang.avi), which no registry serves: eight
 * dots on a circle whose brightest dot runs round once per animation cycle.
 */
package com.wang.avi.indicators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.wang.avi.Indicator;

public class BallSpinFadeLoaderIndicator extends Indicator {

    private static final int DOTS = 8;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        Rect b = getBounds();
        float size = Math.min(b.width(), b.height());
        float dot = size / 10f;
        float ring = size / 2f - dot;
        int baseAlpha = paint.getAlpha();
        int head = (int) (fraction * DOTS) % DOTS;
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            // The dot at the head is opaque; those behind it fade out.
            int age = (head - i + DOTS) % DOTS;
            paint.setAlpha(baseAlpha * (DOTS - age) / DOTS);
            canvas.drawCircle(b.exactCenterX() + (float) (ring * Math.cos(angle)),
                    b.exactCenterY() + (float) (ring * Math.sin(angle)), dot, paint);
        }
        paint.setAlpha(baseAlpha);
    }
}
