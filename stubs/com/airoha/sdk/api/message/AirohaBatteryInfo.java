/*
 * Stand-in for the Airoha device SDK (vendor AAR), which no registry serves:
 * the content of a battery answer (the app only casts to it).
 */
package com.airoha.sdk.api.message;

public class AirohaBatteryInfo {
}
