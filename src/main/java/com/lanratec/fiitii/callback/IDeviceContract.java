package com.lanratec.fiitii.callback;

import android.bluetooth.BluetoothDevice;

import com.lanratec.fiitii.base.BasePresenter;
import com.lanratec.fiitii.base.BaseView;

/**
 * Contract between the scan/connect screens and utils.DevScanPresenter.
 */
public interface IDeviceContract {

    interface IDevScanPresenter extends BasePresenter {

        void startScan();

        void stopScan();

        void connectBtDevice(BluetoothDevice device);

        BluetoothDevice getConnectedDevice();
    }

    interface IDevScanView extends BaseView<IDevScanPresenter> {

        /**
         * @param status 0 scan finished, 1 scanning, 2 device found (device is null for 0 and 1)
         */
        void onScanStatus(int status, BluetoothDevice device);

        /**
         * @param status 0 disconnected, 1 connected, 3 connecting
         */
        void onConnectStatus(BluetoothDevice device, int status);

        void onMandatoryUpgrade();

        /**
         * @param code 10596 when Bluetooth is off, otherwise a scan error code
         */
        void onErrorCallback(int code, String message);
    }
}
