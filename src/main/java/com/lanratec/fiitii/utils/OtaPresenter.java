package com.lanratec.fiitii.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import cn.com.heaton.blelibrary.ble.utils.UuidUtils;

import com.jieli.jl_bt_ota.util.JL_Log;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.callback.BleEventCallback;
import com.lanratec.fiitii.callback.OnWriteDataCallback;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.UUID;

/**
 * Firmware upgrade over the app's BLE write path: the file is read, then sent to the connected
 * device's command characteristic in packets, each after the previous write succeeded. Progress,
 * end, cancel and errors go to the view; after a finished upgrade, the device dropping the link
 * (to restart) is reported through onOTAReconnect.
 */
public class OtaPresenter implements IOtaContract.IOtaPresenter {

    private static final String TAG = "OtaPresenter";
    /** Payload of one write at the default ATT MTU of 23 bytes. */
    private static final int PACKET_SIZE = 20;
    private static final int READ_BLOCK = 4096;

    public static final int ERR_FILE = 1;
    public static final int ERR_NOT_CONNECTED = 2;
    public static final int ERR_WRITE = 3;
    public static final int ERR_DISCONNECTED = 4;

    private final IOtaContract.IOtaView view;
    private final Context context;
    private final BleManager bleManager = BleManager.getInstance();
    /** The transfer in progress, or null. */
    private Transfer transfer;
    /** Address of the device that took a whole file and is expected to restart. */
    private String upgradedAddress;

    private final BleEventCallback bleEventCallback = new BleEventCallback() {
        @Override
        public void onBleConnection(BluetoothDevice device, int status) {
            if (view.isViewShow()) {
                view.onConnection(device, status);
            }
            if (status != BluetoothProfile.STATE_DISCONNECTED || device == null) {
                return;
            }
            String address = device.getAddress();
            if (transfer != null && address.equals(transfer.device.getAddress())) {
                transfer = null;
                view.onOTAError(ERR_DISCONNECTED, "Device disconnected during the upgrade");
            } else if (address.equals(upgradedAddress)) {
                upgradedAddress = null;
                view.onOTAReconnect(address);
            }
        }
    };

    public OtaPresenter(IOtaContract.IOtaView view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        bleManager.registerBleEventCallback(bleEventCallback);
    }

    @Override
    public void destroy() {
        transfer = null;
        upgradedAddress = null;
        bleManager.unregisterBleEventCallback(bleEventCallback);
    }

    @Override
    public void startOTA(String filePath) {
        if (transfer != null) {
            return;
        }
        view.onOTAStart();
        BluetoothDevice device = MyApplication.device;
        if (device == null || device.getName() == null) {
            view.onOTAError(ERR_NOT_CONNECTED, "No device connected");
            return;
        }
        byte[] firmware;
        try {
            firmware = readFirmware(filePath);
        } catch (IOException e) {
            view.onOTAError(ERR_FILE, "Cannot read " + filePath + ": " + e.getMessage());
            return;
        }
        if (firmware.length == 0) {
            view.onOTAError(ERR_FILE, "Empty firmware file " + filePath);
            return;
        }
        // Each family takes commands on its own service, as in the device screens.
        boolean air = device.getName().contains("HiFiAir") || device.getName().contains("AirPro2");
        UUID service = air ? UUID.fromString(UuidUtils.uuid16To128("4714")) : BleManager.HD_BLE_COMM_SERVICE;
        UUID characteristic = air ? UUID.fromString(UuidUtils.uuid16To128("4b1a")) : BleManager.HD_BLE_COMM_WRITE;
        JL_Log.i(TAG, "startOTA " + filePath + ", " + firmware.length + " bytes to " + device.getAddress());
        upgradedAddress = null;
        transfer = new Transfer(device, service, characteristic, firmware);
        transfer.sendNext();
    }

    /** Reads the file, reporting the share read as type-0 progress. */
    private byte[] readFirmware(String filePath) throws IOException {
        File file = new File(filePath);
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, Math.min(READ_BLOCK, data.length - read));
                if (n < 0) {
                    throw new EOFException("file shorter than " + data.length + " bytes");
                }
                read += n;
                view.onOTAProgress(0, read * 100f / data.length);
            }
        }
        return data;
    }

    @Override
    public void cancelOTA() {
        if (transfer == null) {
            return;
        }
        JL_Log.i(TAG, "cancelOTA at byte " + transfer.offset);
        transfer = null;
        view.onOTACancel();
    }

    @Override
    public boolean isOTA() {
        return transfer != null;
    }

    @Override
    public void reconnectDev(String address) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter != null && BluetoothAdapter.checkBluetoothAddress(address)) {
            bleManager.connectBleDevice(adapter.getRemoteDevice(address));
        }
    }

    /** One file on its way to the device. Writes of a cancelled transfer are ignored. */
    private final class Transfer implements OnWriteDataCallback {
        final BluetoothDevice device;
        final UUID service;
        final UUID characteristic;
        final byte[] firmware;
        int offset;

        Transfer(BluetoothDevice device, UUID service, UUID characteristic, byte[] firmware) {
            this.device = device;
            this.service = service;
            this.characteristic = characteristic;
            this.firmware = firmware;
        }

        void sendNext() {
            int end = Math.min(offset + PACKET_SIZE, firmware.length);
            bleManager.writeDataByBleAsync(device, service, characteristic, Arrays.copyOfRange(firmware, offset, end), this);
        }

        @Override
        public void onBleResult(BluetoothDevice device, UUID serviceUUID, UUID characteristicUUID, boolean success, byte[] data) {
            if (transfer != this) {
                return;
            }
            if (!success) {
                transfer = null;
                view.onOTAError(ERR_WRITE, "Write failed at byte " + offset + " of " + firmware.length);
                return;
            }
            offset += data.length;
            view.onOTAProgress(1, offset * 100f / firmware.length);
            if (offset < firmware.length) {
                sendNext();
            } else {
                transfer = null;
                upgradedAddress = this.device.getAddress();
                JL_Log.i(TAG, "firmware sent: " + firmware.length + " bytes");
                view.onOTAStop();
            }
        }

        @Override
        public void onResponse(byte[] data) {
            // The transfer reads nothing back.
        }

        @Override
        public void onNotifyResponse(byte[] data) {
            JL_Log.i(TAG, "device reply during upgrade: " + HexUtil.encodeHexStr(data));
        }
    }
}
