/*
 * Stand-in for the mvpvmlib library (com.sikefeng.mvpvmlib), which no registry serves.
 * Logs to logcat while logging is on.
 */
package com.sikefeng.mvpvmlib.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    private static boolean sEnabled = true;

    private static boolean sPrintResponseData = true;

    public static void init(boolean enabled) {
        sEnabled = enabled;
    }

    public static void setIsPrintResponseData(boolean print) {
        sPrintResponseData = print;
    }

    public static boolean isPrintResponseData() {
        return sPrintResponseData;
    }

    public static void i(String msg) {
        if (sEnabled) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (sEnabled) {
            Log.e(TAG, msg);
        }
    }
}
