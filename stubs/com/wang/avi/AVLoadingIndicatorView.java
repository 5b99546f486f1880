/*
 * Stand-in for the AVLoadingIndicatorView library (com.wang.avi), which no registry serves: a view
 * that draws its Indicator and keeps it animating while attached to a window. A null indicator
 * leaves the default one (BallSpinFadeLoaderIndicator) in place.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.wang.avi.indicators.BallSpinFadeLoaderIndicator;

public class AVLoadingIndicatorView extends View {

    private static final int DEFAULT_SIZE_DP = 48;

    private Indicator indicator;

    public AVLoadingIndicatorView(Context context) {
        super(context);
        // The default here is BallSpinFadeLoaderIndicator, unlike the library, whose view starts
        // with a BallPulseIndicator.
        setIndicator(new BallSpinFadeLoaderIndicator());
    }

    public void setIndicator(Indicator d) {
        if (d == null || d == indicator) {
            return;
        }
        if (indicator != null) {
            indicator.stop();
            indicator.setCallback(null);
        }
        indicator = d;
        indicator.setCallback(this);
        if (isAttachedToWindow()) {
            indicator.start();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        indicator.setBounds(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        indicator.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        indicator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        indicator.stop();
        super.onDetachedFromWindow();
    }
}
