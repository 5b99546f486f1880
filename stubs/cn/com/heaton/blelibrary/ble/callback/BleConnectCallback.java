/*
 * Stand-in for the Android-BLE library (cn.com.heaton.blelibrary), which no registry serves:
 * the connection callback of Ble.connect. Only onConnectionChanged must be implemented; the
 * other steps are optional hooks.
 */
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGatt;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public abstract class BleConnectCallback<T extends BleDevice> {

    /** The device's getConnectionState() changed (a BluetoothProfile.STATE_* value). */
    public abstract void onConnectionChanged(T device);

    /** The link could not be set up (Ble.ERROR_* or a GATT status). */
    public void onConnectFailed(T device, int errorCode) {
    }

    /** Ble.disconnect was called before the link was ready. */
    public void onConnectCancel(T device) {
    }

    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
    }

    /** Services are known and reads and writes can be queued. */
    public void onReady(T device) {
    }
}
