/*
 * Draws rings that spread from the centre, driven by the frame Runnable, which reposts itself
 * about every FRAME_MS while running is set. Each frame records a new start time once speed ms
 * have passed, then invalidates the view. onDraw turns each recorded time into progress through
 * duration and drops rings that have finished. start begins the loop, and detaching stops it until
 * start is called again.
 */
package com.lanratec.fiitii.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripple of circles from the centre: after start() a new circle appears every "speed" ms, grows
 * from the initial radius to the edge of the view and fades out over "duration" ms.
 */
public class WaveView extends View {

    private static final long FRAME_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Uptime start times, oldest first. onDraw removes each one once it is duration ms old.
     */
    private final List<Long> circleStartTimes = new ArrayList<>();
    private long duration = 2000;
    private int speed = 500;
    private float initialRadius;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running;
    private long lastCreateTime;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            // This is checked only once per frame, so a ring can start up to FRAME_MS after it is
            // due.
            if (now - lastCreateTime >= speed) {
                circleStartTimes.add(now);
                lastCreateTime = now;
            }
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setInitialRadius(float radius) {
        this.initialRadius = radius;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        if (!running) {
            running = true;
            // The first circle appears at once.
            lastCreateTime = SystemClock.uptimeMillis() - speed;
            post(frame);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // running is cleared so that a later start() passes its guard and posts the loop again.
        running = false;
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        // The paint's own alpha is the starting opacity of every ring. It is saved here and
        // restored after the loop, so fades don't compound across rings or frames.
        int alpha = paint.getAlpha();
        long now = SystemClock.uptimeMillis();
        Iterator<Long> it = circleStartTimes.iterator();
        while (it.hasNext()) {
            // With duration 2000, a ring started 500 ms ago has t of 0.25. The linear interpolator
            // keeps p at 0.25, so the ring is drawn a quarter of the way from initialRadius to
            // maxRadius, at three quarters of the base alpha.
            float t = (now - it.next()) / (float) duration;
            if (t >= 1f) {
                it.remove();
                continue;
            }
            float p = interpolator.getInterpolation(t);
            paint.setAlpha((int) (alpha * (1f - p)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                    initialRadius + (maxRadius - initialRadius) * p, paint);
        }
        paint.setAlpha(alpha);
    }
}
