/*
 * Narrows BLE scan results to the app's earphones by name and relays scan progress and connection
 * changes to a screen view. Scan events arrive through scanCallback and become onScanStatus calls,
 * while connection changes from BleManager are mapped from BluetoothProfile states to the
 * CONNECT_STATUS codes. The constructor hands itself to the view through setPresenter. start()
 * must run before connection reports reach the view, and destroy() stops scanning and unregisters.
 * Connecting, and asking for the connected device, are passed on to BleManager.
 */
package com.lanratec.fiitii.utils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.lanratec.fiitii.callback.BleEventCallback;
import com.lanratec.fiitii.callback.IDeviceContract;

/**
 * Scans for the app's earphones and connects them through BleManager, reporting to the screen
 * with the status codes of IDeviceContract.IDevScanView.
 */
public class DevScanPresenter implements IDeviceContract.IDevScanPresenter {

    /**
     * Codes for onScanStatus: FOUND_DEV comes with the matching device, the other two with null.
     */
    public static final int SCAN_STATUS_IDLE = 0;
    public static final int SCAN_STATUS_SCANNING = 1;
    public static final int SCAN_STATUS_FOUND_DEV = 2;
    public static final int CONNECT_STATUS_DISCONNECT = 0;
    public static final int CONNECT_STATUS_OK = 1;
    public static final int CONNECT_STATUS_CONNECTING = 3;
    public static final int ERR_BLE_NOT_ENABLE = 10596;

    /** Only devices whose name contains one of these are reported. */
    private static final String[] DEVICE_NAMES = {"HiFiAir", "AirPro2", "Dots", "HiFiFree"};

    private final IDeviceContract.IDevScanView view;
    private final BleManager bleManager = BleManager.getInstance();
    private final Ble<BleDevice> ble = Ble.getInstance();

    /**
     * DISCONNECTING, which BleManager.disconnectBleDevice reports, falls to the default branch, so
     * the view only hears the final DISCONNECTED.
     */
    private final BleEventCallback bleEventCallback = new BleEventCallback() {
        @Override
        public void onBleConnection(BluetoothDevice device, int status) {
            switch (status) {
                case BluetoothProfile.STATE_CONNECTING:
                    view.onConnectStatus(device, CONNECT_STATUS_CONNECTING);
                    break;
                case BluetoothProfile.STATE_CONNECTED:
                    view.onConnectStatus(device, CONNECT_STATUS_OK);
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    view.onConnectStatus(device, CONNECT_STATUS_DISCONNECT);
                    break;
                default:
                    break;
            }
        }
    };

    private final BleScanCallback<BleDevice> scanCallback = new BleScanCallback<BleDevice>() {
        @Override
        public void onStart() {
            view.onScanStatus(SCAN_STATUS_SCANNING, null);
        }

        @Override
        public void onLeScan(BleDevice device, int rssi, byte[] scanRecord) {
            BluetoothDevice bluetoothDevice = device.getBluetoothDevice();
            // A device with no advertised name never passes this check.
            if (isOwnDevice(bluetoothDevice.getName())) {
                view.onScanStatus(SCAN_STATUS_FOUND_DEV, bluetoothDevice);
            }
        }

        @Override
        public void onStop() {
            view.onScanStatus(SCAN_STATUS_IDLE, null);
        }

        @Override
        public void onScanFailed(int errorCode) {
            // The view gets the error and then IDLE, so it is not left showing a scan in progress.
            view.onErrorCallback(errorCode, "BLE scan failed: " + errorCode);
            view.onScanStatus(SCAN_STATUS_IDLE, null);
        }
    };

    public DevScanPresenter(IDeviceContract.IDevScanView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Case-sensitive substring match: "My HiFiFree Pro" and "HiFiDots" pass (the latter through
     * "Dots"), but "hififree" does not.
     */
    private static boolean isOwnDevice(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        for (String own : DEVICE_NAMES) {
            if (name.contains(own)) {
                return true;
            }
        }
        return false;
    }

    /** Starts passing connection changes to the view. */
    @Override
    public void start() {
        bleManager.registerBleEventCallback(bleEventCallback);
    }

    @Override
    public void destroy() {
        stopScan();
        bleManager.unregisterBleEventCallback(bleEventCallback);
    }

    @Override
    public void startScan() {
        // With Bluetooth off the view gets ERR_BLE_NOT_ENABLE and no scan status at all.
        if (!ble.isBleEnable()) {
            view.onErrorCallback(ERR_BLE_NOT_ENABLE, "Bluetooth is not enabled");
            return;
        }
        ble.startScan(scanCallback);
    }

    @Override
    public void stopScan() {
        ble.stopScan();
    }

    @Override
    public void connectBtDevice(BluetoothDevice device) {
        // Progress of this connection reaches the view only through bleEventCallback, so start()
        // must have run first.
        bleManager.connectBleDevice(device);
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        return bleManager.getConnectedBtDevice();
    }
}
