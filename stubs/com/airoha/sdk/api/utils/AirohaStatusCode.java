/*
 * Stand-in for the Airoha device SDK (vendor AAR), which no registry serves:
 * the result of a device request.
 */
package com.airoha.sdk.api.utils;

public enum AirohaStatusCode {
    STATUS_SUCCESS,
    STATUS_NOT_CONNECTED
}
