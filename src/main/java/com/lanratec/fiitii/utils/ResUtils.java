package com.lanratec.fiitii.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.lanratec.fiitii.base.BaseApplication;

/**
 * Resource look-ups through the application context, for code that has no Context at hand
 * (static initialisers, presenters, adapters).
 */
public class ResUtils {

    public static String getString(int resId) {
        return BaseApplication.getApplication().getString(resId);
    }

    public static String[] getArrStr(int resId) {
        return BaseApplication.getApplication().getResources().getStringArray(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseApplication.getApplication(), resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseApplication.getApplication(), resId);
    }

    /**
     * Decodes a bitmap resource; null when the resource is not a bitmap.
     */
    public static Bitmap getBitmap(int resId) {
        return BitmapFactory.decodeResource(BaseApplication.getApplication().getResources(), resId);
    }
}
