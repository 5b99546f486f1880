package com.lanratec.fiitii.callback;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the registered BleEventCallbacks and hands each connection event to all of them on the
 * main thread.
 */
public class BleEventCallbackManager {

    private final List<BleEventCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Registering the same callback twice keeps one entry. */
    public void registerBleEventCallback(BleEventCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterBleEventCallback(BleEventCallback callback) {
        callbacks.remove(callback);
    }

    public void onBleConnection(BluetoothDevice device, int status) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> onBleConnection(device, status));
            return;
        }
        for (BleEventCallback callback : callbacks) {
            callback.onBleConnection(device, status);
        }
    }
}
