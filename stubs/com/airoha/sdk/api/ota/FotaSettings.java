/*
 * Stand-in for the Airoha device SDK (vendor AAR), which no registry serves:
 * the parameters of a firmware update.
 */
package com.airoha.sdk.api.ota;

public class FotaSettings {

    private final FotaTypeEnum type;
    private final FotaTargetEnum target;
    private final String leftBinPath;
    private final String rightBinPath;
    private boolean backgroundFota;
    private int batteryLevelThrd;

    public FotaSettings(FotaTypeEnum type, FotaTargetEnum target, String leftBinPath, String rightBinPath) {
        this.type = type;
        this.target = target;
        this.leftBinPath = leftBinPath;
        this.rightBinPath = rightBinPath;
    }

    public void setBackgroundFOTA(boolean backgroundFota) {
        this.backgroundFota = backgroundFota;
    }

    public void setBatteryLevelThrd(int batteryLevelThrd) {
        this.batteryLevelThrd = batteryLevelThrd;
    }

    public enum FotaTypeEnum {
        Typical
    }

    public enum FotaTargetEnum {
        Dual
    }
}
