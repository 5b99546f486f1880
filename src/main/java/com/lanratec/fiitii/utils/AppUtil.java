package com.lanratec.fiitii.utils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.lanratec.fiitii.base.BaseApplication;

import java.lang.reflect.Method;

public class AppUtil {

    /**
     * Whether the device is connected now: over GATT, or at system level (the hidden
     * BluetoothDevice.isConnected, called by reflection). False for null, and when Bluetooth
     * cannot be asked (no permission, no adapter).
     */
    public static boolean isConnectedDevice(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        try {
            BluetoothManager manager = (BluetoothManager) BaseApplication.getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null && manager.getConnectionState(device, BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED) {
                return true;
            }
            Method isConnected = BluetoothDevice.class.getDeclaredMethod("isConnected");
            isConnected.setAccessible(true);
            return (Boolean) isConnected.invoke(device);
        } catch (Exception e) {
            return false;
        }
    }
}
