/*
 * Stand-in for the Airoha device SDK (vendor AAR), which no registry serves:
 * the description of the earphone to connect to.
 */
package com.airoha.sdk.api.device;

import com.airoha.sdk.api.utils.ConnectionProtocol;

public class AirohaDevice {

    private String deviceMAC;
    private String deviceName;
    private String targetAddr;
    private ConnectionProtocol preferredProtocol;

    public void setDeviceMAC(String deviceMAC) {
        this.deviceMAC = deviceMAC;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setTargetAddr(String targetAddr) {
        this.targetAddr = targetAddr;
    }

    public void setPreferredProtocol(ConnectionProtocol preferredProtocol) {
        this.preferredProtocol = preferredProtocol;
    }
}
