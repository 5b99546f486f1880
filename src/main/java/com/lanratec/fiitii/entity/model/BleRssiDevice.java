package com.lanratec.fiitii.entity.model;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

/**
 * The app's BleDevice type, made for every device by the BleFactory in BaseApplication.
 */
public class BleRssiDevice extends BleDevice {

    public BleRssiDevice(String address, String name) {
        super(address, name);
    }
}
