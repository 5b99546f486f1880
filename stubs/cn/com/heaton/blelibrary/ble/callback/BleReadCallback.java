/*
 * Stand-in for the Android-BLE library (cn.com.heaton.blelibrary), which no registry serves:
 * the callback of Ble.read.
 */
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public abstract class BleReadCallback<T extends BleDevice> {

    public abstract void onReadSuccess(T device, BluetoothGattCharacteristic characteristic, byte[] value);

    public abstract void onReadFailed(T device, int failedCode);
}
