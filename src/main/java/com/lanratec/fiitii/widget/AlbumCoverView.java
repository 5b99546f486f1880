package com.lanratec.fiitii.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Record player look: a black disc carrying the round cover turns while playing, and a needle
 * rests on the disc while playing and swings off it when paused.
 */
public class AlbumCoverView extends View {

    private static final long FRAME_MS = 50;
    /** One turn in 20 s. */
    private static final float DEGREES_PER_FRAME = 360f * FRAME_MS / 20000f;
    private static final float NEEDLE_PLAY_ANGLE = 0f;
    private static final float NEEDLE_PAUSE_ANGLE = -25f;

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Path clipPath = new Path();
    private final RectF coverRect = new RectF();
    private Bitmap coverBitmap;
    private float discRotation;
    private float needleAngle = NEEDLE_PAUSE_ANGLE;
    private boolean isPlaying;

    private final Runnable rotateFrame = new Runnable() {
        @Override
        public void run() {
            discRotation = (discRotation + DEGREES_PER_FRAME) % 360f;
            invalidate();
            if (isPlaying) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public AlbumCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        discPaint.setColor(Color.parseColor("#1A1A1A"));
        needlePaint.setColor(Color.parseColor("#D8D8D8"));
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Puts the needle on the disc or off it without rotating anything. */
    public void initNeedle(boolean isPlaying) {
        needleAngle = isPlaying ? NEEDLE_PLAY_ANGLE : NEEDLE_PAUSE_ANGLE;
        invalidate();
    }

    public void setCoverBitmap(Bitmap coverBitmap) {
        this.coverBitmap = coverBitmap;
        invalidate();
    }

    public void start() {
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        needleAngle = NEEDLE_PLAY_ANGLE;
        removeCallbacks(rotateFrame);
        postDelayed(rotateFrame, FRAME_MS);
    }

    public void pause() {
        isPlaying = false;
        needleAngle = NEEDLE_PAUSE_ANGLE;
        removeCallbacks(rotateFrame);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(rotateFrame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isPlaying) {
            removeCallbacks(rotateFrame);
            postDelayed(rotateFrame, FRAME_MS);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float discRadius = Math.min(w, h) * 0.38f;
        float cx = w / 2f;
        float cy = h / 2f + Math.min(w, h) * 0.08f;

        canvas.save();
        canvas.rotate(discRotation, cx, cy);
        canvas.drawCircle(cx, cy, discRadius, discPaint);
        if (coverBitmap != null) {
            float coverRadius = discRadius * 0.65f;
            coverRect.set(cx - coverRadius, cy - coverRadius, cx + coverRadius, cy + coverRadius);
            clipPath.reset();
            clipPath.addCircle(cx, cy, coverRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
            canvas.drawBitmap(coverBitmap, null, coverRect, bitmapPaint);
        }
        canvas.restore();

        // The needle hangs from the top centre; at the play angle its tip lies on the disc.
        float pivotY = Math.min(w, h) * 0.04f;
        float length = cy - pivotY - discRadius * 0.45f;
        needlePaint.setStrokeWidth(Math.max(4f, discRadius * 0.05f));
        canvas.save();
        canvas.rotate(needleAngle, cx, pivotY);
        canvas.drawLine(cx, pivotY, cx + discRadius * 0.35f, pivotY + length, needlePaint);
        canvas.drawCircle(cx, pivotY, needlePaint.getStrokeWidth() * 1.5f, needlePaint);
        canvas.restore();
    }
}
