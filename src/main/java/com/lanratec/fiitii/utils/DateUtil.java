package com.lanratec.fiitii.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and text conversions in the phone's time zone.
 */
public class DateUtil {

    public static String getDateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Epoch ms of time read with pattern; fields the pattern lacks take their 1970-01-01 values.
     * 0 when the text does not fit the pattern.
     */
    public static long getStringToDate(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
