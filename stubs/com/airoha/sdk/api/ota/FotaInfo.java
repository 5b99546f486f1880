/*
 * Stand-in for the Airoha device SDK (vendor AAR), which no registry serves:
 * what the device reports about its flash before an update.
 */
package com.airoha.sdk.api.ota;

public class FotaInfo {

    private final FlashSizeEnum flashSize;

    public FotaInfo(FlashSizeEnum flashSize) {
        this.flashSize = flashSize;
    }

    public FlashSizeEnum getFlashSize() {
        return flashSize;
    }

    public enum FlashSizeEnum {
        FLASH_2M
    }
}
