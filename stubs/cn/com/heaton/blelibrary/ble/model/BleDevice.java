/*
 * Stand-in for the Android-BLE library (cn.com.heaton.blelibrary), which no registry serves:
 * a scanned or connected device as Ble reports it. Apps may subclass it through a BleFactory.
 */
package cn.com.heaton.blelibrary.ble.model;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

public class BleDevice {

    private final String address;
    private final String name;
    private int connectionState = BluetoothProfile.STATE_DISCONNECTED;
    private BluetoothDevice bluetoothDevice;

    public BleDevice(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getBleAddress() {
        return address;
    }

    public String getBleName() {
        return name;
    }

    /** One of BluetoothProfile.STATE_DISCONNECTED (0), CONNECTING (1) or CONNECTED (2). */
    public int getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }
}
