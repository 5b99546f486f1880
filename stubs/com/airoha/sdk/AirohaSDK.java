/*
 * Stand-in for the Airoha device SDK (vendor AAR), which no registry serves:
 * the SDK entry point, handing out one connector and one device and FOTA control each.
 */
package com.airoha.sdk;

import com.airoha.sdk.api.control.AirohaDeviceControl;
import com.airoha.sdk.api.ota.AirohaFOTAControl;

public class AirohaSDK {

    private static final AirohaSDK INSTANCE = new AirohaSDK();

    private final AirohaConnector connector = new AirohaConnector();
    private final AirohaDeviceControl deviceControl = new AirohaDeviceControl();
    private final AirohaFOTAControl fotaControl = new AirohaFOTAControl();

    public static AirohaSDK getInst() {
        return INSTANCE;
    }

    public AirohaConnector getAirohaDeviceConnector() {
        return connector;
    }

    public AirohaDeviceControl getAirohaDeviceControl() {
        return deviceControl;
    }

    public AirohaFOTAControl getAirohaFotaControl() {
        return fotaControl;
    }
}
