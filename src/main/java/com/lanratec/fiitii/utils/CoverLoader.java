package com.lanratec.fiitii.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.lanratec.fiitii.R;

/**
 * Album covers for the player screen; tracks have no art, so this gives the default one.
 */
public class CoverLoader {

    public enum Type {
        ROUND
    }

    private Bitmap roundCover;

    private CoverLoader() {
    }

    private static class SingletonHolder {
        private static final CoverLoader instance = new CoverLoader();
    }

    public static CoverLoader get() {
        return SingletonHolder.instance;
    }

    /**
     * The default cover in the given shape, made once and then reused.
     */
    public Bitmap getDefaultCover(Type type) {
        switch (type) {
            case ROUND:
            default:
                if (roundCover == null) {
                    roundCover = toRound(ResUtils.getBitmap(R.drawable.play_page_disc));
                }
                return roundCover;
        }
    }

    /**
     * The largest centred circle of the bitmap, transparent outside it.
     */
    private static Bitmap toRound(Bitmap src) {
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, (size - src.getWidth()) / 2f, (size - src.getHeight()) / 2f, paint);
        return out;
    }
}
