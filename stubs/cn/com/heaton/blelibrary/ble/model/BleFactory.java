/*
 * Stand-in for the Android-BLE library (cn.com.heaton.blelibrary), which no registry serves:
 * makes the app's own BleDevice subclass for each device Ble meets.
 */
package cn.com.heaton.blelibrary.ble.model;

public interface BleFactory<T extends BleDevice> {

    T create(String address, String name);
}
