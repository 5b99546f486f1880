/*
 * Stand-in for the Airoha device SDK (vendor AAR), which no registry serves:
 * the firmware-update control. This stand-in cannot reach an earphone: requestDFUInfo has no
 * device to ask and returns null, startDataTransfer throws IllegalStateException, and
 * applyNewFirmware reports STATUS_FAILED to the registered listeners.
 */
package com.airoha.sdk.api.ota;

import com.airoha.sdk.api.utils.FotaStatus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AirohaFOTAControl {

    private final List<AirohaFOTAStatusListener> listeners = new CopyOnWriteArrayList<>();

    public FotaInfo requestDFUInfo(FotaSettings.FotaTargetEnum target) {
        return null;
    }

    public void startDataTransfer(FotaSettings settings, AirohaFOTAStatusListener listener) {
        throw new IllegalStateException("No Airoha device connected");
    }

    public void applyNewFirmware(int batteryThreshold) {
        for (AirohaFOTAStatusListener listener : listeners) {
            listener.onFotaStatusChanged(FotaStatus.STATUS_FAILED);
        }
    }

    public void registerOTAStatusListener(AirohaFOTAStatusListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterOTAStatusListener(AirohaFOTAStatusListener listener) {
        listeners.remove(listener);
    }

    public interface AirohaFOTAStatusListener {

        void onFotaStatusChanged(FotaStatus newStatus);

        void onFotaProgressChanged(int progress);
    }
}
