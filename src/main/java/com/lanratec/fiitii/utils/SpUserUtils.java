package com.lanratec.fiitii.utils;

import android.content.Context;

/**
 * String settings of the user, kept in the SharePreferenceUtils file.
 */
public class SpUserUtils {

    /**
     * "" when the key was never written.
     */
    public static String getString(Context context, String key) {
        return (String) SharePreferenceUtils.get(context, key, "");
    }
}
