package com.lanratec.fiitii.utils;

import android.bluetooth.BluetoothDevice;

import com.lanratec.fiitii.base.BasePresenter;
import com.lanratec.fiitii.base.BaseView;

/**
 * Contract between the firmware upgrade screen and OtaPresenter.
 */
public interface IOtaContract {

    interface IOtaPresenter extends BasePresenter {

        /** Sends the firmware file at filePath to the connected device. */
        void startOTA(String filePath);

        void cancelOTA();

        /** True while a firmware file is being sent. */
        boolean isOTA();

        void reconnectDev(String address);
    }

    interface IOtaView extends BaseView<IOtaPresenter> {

        /** Connection changes are passed on only while this is true. */
        boolean isViewShow();

        /** status is a BluetoothProfile state, as in BleEventCallback. */
        void onConnection(BluetoothDevice device, int status);

        void onMandatoryUpgrade();

        void onOTAStart();

        /** The device went away after the upgrade, to restart; the view may reconnect it. */
        void onOTAReconnect(String address);

        /**
         * @param type     0 checking (reading) the file, 1 sending it
         * @param progress percent, 0 to 100
         */
        void onOTAProgress(int type, float progress);

        /** The whole file was sent. */
        void onOTAStop();

        void onOTACancel();

        void onOTAError(int code, String message);
    }
}
