package com.lanratec.fiitii.callback;

/**
 * Receiver of the battery level query result, held by MyApplication. The app declares no result
 * method on it yet: nothing calls one.
 */
public interface BleWriteBatteryCallback {
}
