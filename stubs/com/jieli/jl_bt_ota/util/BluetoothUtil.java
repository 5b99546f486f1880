/*
 * Stand-in for the JieLi OTA SDK (com.jieli.jl_bt_ota), a device SDK no registry serves: the
 * device description used in its logs.
 */
package com.jieli.jl_bt_ota.util;

import android.bluetooth.BluetoothDevice;

public class BluetoothUtil {

    public static String printBtDeviceInfo(BluetoothDevice device) {
        if (device == null) {
            return "null";
        }
        return "name : " + device.getName() + ", address : " + device.getAddress()
                + ", type : " + device.getType() + ", bondState : " + device.getBondState();
    }
}
