package com.lanratec.fiitii.callback;

/**
 * Shared manager for the classic-Bluetooth (SPP) link. The app only holds the instance; all
 * earphone traffic goes over BLE through utils.BleManager.
 */
public class SppManager {

    private static SppManager instance;

    private SppManager() {
    }

    public static synchronized SppManager getInstance() {
        if (instance == null) {
            instance = new SppManager();
        }
        return instance;
    }
}
