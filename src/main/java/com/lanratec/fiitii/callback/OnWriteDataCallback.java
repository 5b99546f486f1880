package com.lanratec.fiitii.callback;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

/**
 * Results of BleManager.writeDataByBleAsync, delivered on the main thread.
 */
public interface OnWriteDataCallback {

    /**
     * The write finished. data is the bytes that were written.
     */
    void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characteristicUUID, boolean success, byte[] data);

    /**
     * The value read by BleManager.readCharacteristic() after this write.
     */
    void onResponse(byte[] data);

    /**
     * A notification from the device that arrived while this was the latest write.
     */
    void onNotifyResponse(byte[] data);
}
