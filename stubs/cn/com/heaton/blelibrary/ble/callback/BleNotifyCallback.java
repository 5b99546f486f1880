/*
 * Stand-in for the Android-BLE library (cn.com.heaton.blelibrary), which no registry serves:
 * the callback of Ble.enableNotify.
 */
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public abstract class BleNotifyCallback<T extends BleDevice> {

    public abstract void onChanged(T device, BluetoothGattCharacteristic characteristic, byte[] value);
}
