/*
 * Stand-in for the Airoha device SDK (vendor AAR), which no registry serves:
 * the service UUID a connection is opened with.
 */
package com.airoha.sdk.api.utils;

import java.util.UUID;

public class ConnectionUUID {

    private final UUID uuid;

    public ConnectionUUID(UUID uuid) {
        this.uuid = uuid;
    }
}
