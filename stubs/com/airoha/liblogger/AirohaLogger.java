/*
 * Stand-in for the Airoha device SDK (vendor AAR), which no registry serves:
 * the SDK's logger, writing to logcat.
 */
package com.airoha.liblogger;

import android.util.Log;

public class AirohaLogger {

    private static final String TAG = "AirohaLogger";
    private static final AirohaLogger INSTANCE = new AirohaLogger();

    public static AirohaLogger getInstance() {
        return INSTANCE;
    }

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void e(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
