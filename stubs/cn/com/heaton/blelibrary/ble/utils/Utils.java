/*
 * Stand-in for the Android-BLE library (cn.com.heaton.blelibrary), which no registry serves:
 * the location check BLE scans need from Android 6 on.
 */
package cn.com.heaton.blelibrary.ble.utils;

import android.content.Context;
import android.location.LocationManager;

public class Utils {

    /** True when location is on, by GPS or by network. */
    public static boolean isGpsOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
