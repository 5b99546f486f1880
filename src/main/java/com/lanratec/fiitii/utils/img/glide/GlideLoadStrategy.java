package com.lanratec.fiitii.utils.img.glide;

/**
 * The Glide image-loading strategy handed to ImageUtils at start-up. The app loads its images
 * through GlideUtils and Glide directly, so nothing is asked of it yet.
 */
public class GlideLoadStrategy {
}
