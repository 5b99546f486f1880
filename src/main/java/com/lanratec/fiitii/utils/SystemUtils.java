package com.lanratec.fiitii.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SystemUtils {

    /**
     * Formats a length of time in ms with pattern, e.g. "mm:ss". UTC keeps the time zone out of
     * a duration.
     */
    public static String formatTime(String pattern, long milli) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(milli));
    }
}
