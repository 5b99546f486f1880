/*
 * Loads remote images into ImageView targets through Glide, using the application context and
 * caching the original downloaded data on disk. The width overload appends an OSS resize query,
 * and avatar loading falls back to a bundled drawable when no URL is given.
 */
package com.lanratec.fiitii.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;

/**
 * Glide图片加载工具类
 */
public class GlideUtils {

    /**
     * 加载图片，URL为空时不做处理
     * 
     * @param imageView 目标ImageView
     * @param imageUrl 图片URL
     */
    public static void loadImage(ImageView imageView, String imageUrl) {
        // A blank URL leaves the view untouched, so any image it already shows stays.
        if (StringUtil.isBlank(imageUrl)) return;

        Glide.with(MyApplication.getContext())
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * 加载图片（无认证），目前为空实现
     * 
     * @param imageView 目标ImageView
     * @param imageUrl 图片URL
     */
    public static void loadImageWithoutToken(ImageView imageView, String imageUrl) {
    }

    /**
     * 加载图片（自动压缩到指定宽度）
     *
     * @param imageView 目标ImageView
     * @param imageUrl 图片URL
     * @param targetWidth 目标宽度（px）
     */
    public static void loadImage(ImageView imageView, String imageUrl, int targetWidth) {
        // Falls back to the raw URL when it is blank or the width is not positive; for example
        // "a.jpg" with 300 becomes "a.jpg?x-oss-process=image/resize,m_lfit,w_300".
        String processedUrl = imageUrl;

        // 如果图片URL不为空且目标宽度大于0，添加OSS压缩参数
        if (!StringUtil.isBlank(imageUrl) && targetWidth > 0) {
            // 使用阿里云OSS图片处理参数进行压缩
            // m_lfit: 等比缩放，限制在指定宽度内
            // w: 目标宽度
            processedUrl = imageUrl + "?x-oss-process=image/resize,m_lfit,w_" + targetWidth;
        }

        // Unlike the two-argument overload, a blank URL still reaches Glide here.
        Glide.with(MyApplication.getContext())
                .load(processedUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * 加载头像
     *
     * @param imageView 目标ImageView
     * @param avatarUrl 头像URL
     */
    public static void loadAvatar(ImageView imageView, String avatarUrl) {
        if (StringUtil.isBlank(avatarUrl)) {
            // 显示默认头像
            imageView.setImageResource(R.drawable.logo_small);
            // Returning here keeps Glide from being asked to load a blank address.
            return;
        }
        Glide.with(MyApplication.getContext())
                .load(avatarUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }
}
