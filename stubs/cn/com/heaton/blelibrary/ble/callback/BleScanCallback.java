/*
 * Stand-in for the Android-BLE library (cn.com.heaton.blelibrary), which no registry serves:
 * the callback of Ble.startScan.
 */
package cn.com.heaton.blelibrary.ble.callback;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public abstract class BleScanCallback<T extends BleDevice> {

    public abstract void onStart();

    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    /** The scan period ran out or Ble.stopScan was called. */
    public abstract void onStop();

    public abstract void onScanFailed(int errorCode);
}
