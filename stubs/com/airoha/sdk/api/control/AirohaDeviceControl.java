/*
 * Stand-in for the Airoha device SDK (vendor AAR), which no registry serves:
 * device queries. With no earphone connected through this stand-in, each query answers
 * STATUS_NOT_CONNECTED and no message.
 */
package com.airoha.sdk.api.control;

import com.airoha.sdk.api.utils.AirohaStatusCode;

public class AirohaDeviceControl {

    public void getBatteryInfo(AirohaDeviceListener listener) {
        listener.onRead(AirohaStatusCode.STATUS_NOT_CONNECTED, null);
    }
}
