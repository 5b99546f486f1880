/*
 * Stand-in for the Airoha device SDK (vendor AAR), which no registry serves:
 * the link types a connection may use.
 */
package com.airoha.sdk.api.utils;

public enum ConnectionProtocol {
    PROTOCOL_SPP
}
