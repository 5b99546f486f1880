/*
 * Stand-in for the Airoha device SDK (vendor AAR), which no registry serves:
 * the SPP service UUID the upgrade screen connects with. Here it is the standard Serial Port
 * Profile UUID.
 */
package com.airoha.liblinker.constant;

import java.util.UUID;

public class UuidTable {

    public static final UUID AIROHA_SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
}
