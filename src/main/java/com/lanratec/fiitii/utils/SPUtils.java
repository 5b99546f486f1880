package com.lanratec.fiitii.utils;

/**
 * Context-free settings writes, into the SharePreferenceUtils file.
 */
public class SPUtils {

    public static void put(String key, Object value) {
        SharePreferenceUtils.put(key, value);
    }
}
