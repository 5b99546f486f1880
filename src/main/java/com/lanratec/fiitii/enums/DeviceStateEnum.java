/*
 * Two connection states that a device can be in.
 */
package com.lanratec.fiitii.enums;

public enum DeviceStateEnum {
    /**
     * 已连接
     */
    CONNECTED,

    /**
     * 未连接
     */
    DISCONNECTED

}
