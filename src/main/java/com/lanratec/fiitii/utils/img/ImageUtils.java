package com.lanratec.fiitii.utils.img;

import com.lanratec.fiitii.utils.img.glide.GlideLoadStrategy;

/**
 * Holds the image-loading strategy the app chose at start-up.
 */
public class ImageUtils {

    private GlideLoadStrategy strategy;

    private ImageUtils() {
    }

    private static class SingletonHolder {
        private static final ImageUtils instance = new ImageUtils();
    }

    public static ImageUtils getInstance() {
        return SingletonHolder.instance;
    }

    public void init(GlideLoadStrategy strategy) {
        this.strategy = strategy;
    }
}
