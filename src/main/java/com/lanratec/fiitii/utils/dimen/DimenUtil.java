/*
 * Reads the screen width and height in pixels from the application's display metrics, with both
 * methods repeating the same lookup.
 */
package com.lanratec.fiitii.utils.dimen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.lanratec.fiitii.base.BaseApplication;

/**
 * 屏幕工具类
 */
public final class DimenUtil {

    public static int getScreenWidth() {
        final Resources resources = BaseApplication.getApplication().getResources();
        final DisplayMetrics dm = resources.getDisplayMetrics();

        // The value is in pixels, not dp, and comes from the current display metrics.
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        final Resources resources = BaseApplication.getApplication().getResources();
        final DisplayMetrics dm = resources.getDisplayMetrics();

        return dm.heightPixels;
    }
}
