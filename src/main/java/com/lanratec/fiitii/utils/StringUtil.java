package com.lanratec.fiitii.utils;

public class StringUtil {

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
