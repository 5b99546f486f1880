package com.lanratec.fiitii.utils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleReadCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;

import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.base.BaseApplication;
import com.lanratec.fiitii.callback.BleEventCallback;
import com.lanratec.fiitii.callback.OnWriteDataCallback;

import java.util.UUID;

/**
 * The earphone link. It connects over GATT, turns on notifications for both command services,
 * sends command frames and hands the replies to the OnWriteDataCallback of the latest write:
 * notifications go to onNotifyResponse, and readCharacteristic() reads the written characteristic
 * back into onResponse. Connection changes go to the BleEventCallbacks registered on
 * MyApplication, as BluetoothProfile states. Everything is called back on the main thread.
 */
public class BleManager {

    private static final String TAG = "BleManager";

    /**
     * Command service and characteristic of the HiFiDots/HiFiFree ("HD") family. A device of
     * this family offers both (the characteristic writable, readable and notifying).
     */
    public static final UUID HD_BLE_COMM_SERVICE = UUID.fromString(UuidUtils.uuid16To128("ff00"));
    public static final UUID HD_BLE_COMM_WRITE = UUID.fromString(UuidUtils.uuid16To128("ff01"));
    /** Command service of the HiFiAir/AirPro2 family (characteristic 4b1a). */
    private static final UUID AIR_BLE_COMM_SERVICE = UUID.fromString(UuidUtils.uuid16To128("4714"));

    private static BleManager instance;

    /** True while the firmware upgrade screen is open. */
    public boolean isOTA;

    private final Ble<BleDevice> ble;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothDevice connectedBtDevice;

    /** The latest write: its callback receives the replies. */
    private OnWriteDataCallback replyCallback;
    private BluetoothDevice replyDevice;
    private UUID replyService;
    private UUID replyCharacteristic;
    private boolean replyWritten;

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    /** The shared Ble works with the options BaseApplication.initBle() gave it. */
    private BleManager() {
        ble = Ble.getInstance();
    }

    public void registerBleEventCallback(BleEventCallback callback) {
        MyApplication.getInstance().registerBleEventCallback(callback);
    }

    public void unregisterBleEventCallback(BleEventCallback callback) {
        MyApplication.getInstance().unregisterBleEventCallback(callback);
    }

    /**
     * Reports CONNECTING and then CONNECTED once the services are known, or DISCONNECTED if the
     * link fails. A device that is already connected is reported CONNECTED again.
     */
    public void connectBleDevice(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        BleDevice linked = ble.getBleDevice(device.getAddress());
        if (linked == null) {
            ble.connect(device, connectCallback);
        } else if (linked.getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
            handler.post(() -> notifyConnection(device, BluetoothProfile.STATE_CONNECTED));
        }
    }

    /** A device with no link here is reported DISCONNECTED straight away. */
    public void disconnectBleDevice(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        BleDevice linked = ble.getBleDevice(device.getAddress());
        if (linked == null) {
            handler.post(() -> notifyConnection(device, BluetoothProfile.STATE_DISCONNECTED));
            return;
        }
        notifyConnection(device, BluetoothProfile.STATE_DISCONNECTING);
        ble.disconnect(linked);
    }

    public BluetoothDevice getConnectedBtDevice() {
        return connectedBtDevice;
    }

    public void setConnectedBtDevice(BluetoothDevice device) {
        connectedBtDevice = device;
    }

    /**
     * Writes data to the characteristic and reports the outcome in onBleResult. The callback
     * becomes the receiver of the device's replies until the next write.
     */
    public void writeDataByBleAsync(BluetoothDevice device, UUID serviceUUID, UUID characteristicUUID,
                                    byte[] data, OnWriteDataCallback callback) {
        replyCallback = callback;
        replyDevice = device;
        replyService = serviceUUID;
        replyCharacteristic = characteristicUUID;
        replyWritten = false;
        BleDevice target = device == null ? null : ready(device.getAddress());
        boolean queued = target != null && ble.write(target, serviceUUID, characteristicUUID, data,
                new BleWriteCallback<BleDevice>() {
                    @Override
                    public void onWriteSuccess(BleDevice bleDevice, BluetoothGattCharacteristic characteristic) {
                        if (replyCallback == callback) {
                            replyWritten = true;
                        }
                        callback.onBleResult(device, serviceUUID, characteristicUUID, true, data);
                    }

                    @Override
                    public void onWriteFailed(BleDevice bleDevice, int failedCode) {
                        BleLog.e(TAG, "write failed (" + failedCode + "): " + ByteUtils.toHexString(data));
                        callback.onBleResult(device, serviceUUID, characteristicUUID, false, data);
                    }
                });
        if (!queued) {
            BleLog.e(TAG, "cannot write to " + characteristicUUID + ": " + ByteUtils.toHexString(data));
            handler.post(() -> callback.onBleResult(device, serviceUUID, characteristicUUID, false, data));
        }
    }

    /**
     * Reads the characteristic of the latest write and passes the value to that write's
     * onResponse. False when that write has not succeeded or the characteristic cannot be read.
     */
    public boolean readCharacteristic() {
        OnWriteDataCallback callback = replyCallback;
        UUID characteristicUuid = replyCharacteristic;
        BleDevice target = replyDevice == null ? null : ready(replyDevice.getAddress());
        if (callback == null || target == null || !replyWritten) {
            return false;
        }
        return ble.read(target, replyService, characteristicUuid, new BleReadCallback<BleDevice>() {
            @Override
            public void onReadSuccess(BleDevice device, BluetoothGattCharacteristic characteristic, byte[] value) {
                callback.onResponse(value);
            }

            @Override
            public void onReadFailed(BleDevice device, int failedCode) {
                BleLog.e(TAG, "read failed (" + failedCode + ") on " + characteristicUuid);
            }
        });
    }

    /**
     * Stops any scan and drops the pending reply callback. Links stay up: MainActivity, which
     * calls this, is also recreated when the language changes.
     */
    public void destroy() {
        ble.stopScan();
        replyCallback = null;
        replyDevice = null;
    }

    /** The linked device when its services are known; Ble throws on writes to any other. */
    private BleDevice ready(String address) {
        BleDevice linked = ble.getBleDevice(address);
        return linked != null && linked.getConnectionState() == BluetoothProfile.STATE_CONNECTED ? linked : null;
    }

    private void notifyConnection(BluetoothDevice device, int status) {
        MyApplication.getInstance().handleBleConnection(device, status);
    }

    private void onLinkLost(BleDevice device) {
        BluetoothDevice bluetoothDevice = device.getBluetoothDevice();
        String address = device.getBleAddress();
        if (connectedBtDevice != null && address.equals(connectedBtDevice.getAddress())) {
            connectedBtDevice = null;
        }
        if (replyDevice != null && address.equals(replyDevice.getAddress())) {
            replyCallback = null;
            replyDevice = null;
        }
        BaseApplication.bluetoothGatt = null;
        notifyConnection(bluetoothDevice, BluetoothProfile.STATE_DISCONNECTED);
    }

    private final BleNotifyCallback<BleDevice> notifyCallback = new BleNotifyCallback<BleDevice>() {
        @Override
        public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic, byte[] value) {
            OnWriteDataCallback callback = replyCallback;
            if (callback != null && replyDevice != null && device.getBleAddress().equals(replyDevice.getAddress())) {
                callback.onNotifyResponse(value);
            } else {
                BleLog.e(TAG, "notification with no pending write: " + ByteUtils.toHexString(value));
            }
        }
    };

    private final BleConnectCallback<BleDevice> connectCallback = new BleConnectCallback<BleDevice>() {
        @Override
        public void onConnectionChanged(BleDevice device) {
            int state = device.getConnectionState();
            if (state == BluetoothProfile.STATE_CONNECTING) {
                notifyConnection(device.getBluetoothDevice(), state);
            } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                onLinkLost(device);
            }
            // STATE_CONNECTED is reported from onReady.
        }

        @Override
        public void onConnectFailed(BleDevice device, int errorCode) {
            BleLog.e(TAG, "connect failed " + device.getBleAddress() + ": " + errorCode);
            onLinkLost(device);
        }

        @Override
        public void onConnectCancel(BleDevice device) {
            onLinkLost(device);
        }

        @Override
        public void onServicesDiscovered(BleDevice device, BluetoothGatt gatt) {
            BaseApplication.bluetoothGatt = gatt;
            // Either family answers by notification on its command service; a device has one of them.
            ble.enableNotify(device, AIR_BLE_COMM_SERVICE, notifyCallback);
            ble.enableNotify(device, HD_BLE_COMM_SERVICE, notifyCallback);
        }

        @Override
        public void onReady(BleDevice device) {
            connectedBtDevice = device.getBluetoothDevice();
            notifyConnection(connectedBtDevice, BluetoothProfile.STATE_CONNECTED);
        }
    };
}
