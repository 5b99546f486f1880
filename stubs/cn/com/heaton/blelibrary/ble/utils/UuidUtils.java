/*
 * Stand-in for the Android-BLE library (cn.com.heaton.blelibrary), which no registry serves:
 * UUID helpers.
 */
package cn.com.heaton.blelibrary.ble.utils;

import java.util.Locale;

public class UuidUtils {

    /** Expands a 16-bit id such as "4714" into the Bluetooth base UUID, 0000xxxx-0000-1000-8000-00805f9b34fb. */
    public static String uuid16To128(String uuid16) {
        return "0000" + uuid16.toLowerCase(Locale.US) + "-0000-1000-8000-00805f9b34fb";
    }
}
