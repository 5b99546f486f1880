/*
 * Stand-in for the Android-BLE library (cn.com.heaton.blelibrary), which no registry serves:
 * the callback of Ble.write.
 */
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public abstract class BleWriteCallback<T extends BleDevice> {

    public abstract void onWriteSuccess(T device, BluetoothGattCharacteristic characteristic);

    public abstract void onWriteFailed(T device, int failedCode);
}
