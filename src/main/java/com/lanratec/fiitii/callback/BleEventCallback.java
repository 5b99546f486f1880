package com.lanratec.fiitii.callback;

import android.bluetooth.BluetoothDevice;

/**
 * Connection events of BleManager. Subclasses override only what they need.
 */
public abstract class BleEventCallback {

    /**
     * @param status BluetoothProfile.STATE_DISCONNECTED (0), STATE_CONNECTING (1),
     *               STATE_CONNECTED (2, services known and ready for writes) or
     *               STATE_DISCONNECTING (3)
     */
    public void onBleConnection(BluetoothDevice device, int status) {
    }
}
