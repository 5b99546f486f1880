/*
 * Stand-in for the Android-BLE library (cn.com.heaton.blelibrary), which no registry serves:
 * its log helper, written to Logcat while Ble.options().setLogBleEnable is on (the default).
 */
package cn.com.heaton.blelibrary.ble;

import android.util.Log;

public class BleLog {

    static boolean enabled = true;
    static String tag = "AndroidBLE";

    static void config(boolean enable, String logTag) {
        enabled = enable;
        if (logTag != null) {
            tag = logTag;
        }
    }

    static void d(String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }
}
