/*
 * Stand-in for the Airoha device SDK (vendor AAR), which no registry serves:
 * the states a firmware update reports. STATUS_FAILED is this stand-in's report of an update that
 * could not run.
 */
package com.airoha.sdk.api.utils;

public enum FotaStatus {
    STATUS_READY_TO_UPDATE_FILESYSTEM,
    STATUS_STARTED,
    STATUS_SUCCEED,
    USER_CANCELLED,
    STATUS_AUTO_REBOOT,
    STATUS_REBOOT,
    BATTERY_LOW,
    STATUS_FAILED;

    public String getName() {
        return name();
    }
}
