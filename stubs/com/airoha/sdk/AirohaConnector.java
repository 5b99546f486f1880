/*
 * Stand-in for the Airoha device SDK (vendor AAR), which no registry serves:
 * the connector. This stand-in has no SPP transport to an earphone, so every connect attempt is
 * reported to the listeners as CONNECTION_FAILED (never CONNECTED), on the main thread.
 */
package com.airoha.sdk;

import android.os.Handler;
import android.os.Looper;

import com.airoha.sdk.api.device.AirohaDevice;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.airoha.sdk.api.utils.ConnectionUUID;

import java.util.ArrayList;
import java.util.List;

public class AirohaConnector {

    /** Status value the app treats as "connected". */
    public static final int CONNECTED = 1012;
    /** Status value of this stand-in for a connect attempt that did not succeed. */
    public static final int CONNECTION_FAILED = 1013;

    private final List<AirohaConnectionListener> listeners = new ArrayList<>();

    public void registerConnectionListener(AirohaConnectionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void connect(AirohaDevice device, ConnectionUUID uuid) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (AirohaConnectionListener listener : new ArrayList<>(listeners)) {
                    listener.onStatusChanged(CONNECTION_FAILED);
                }
            }
        });
    }

    public interface AirohaConnectionListener {

        void onStatusChanged(int status);

        void onDataReceived(AirohaBaseMsg msg);
    }
}
