/*
 * Six lock operations, named as constants, with no fields or behaviour.
 */
package com.lanratec.fiitii.enums;

public enum LockOperation {

    GET_LOCK_VERSION,
    GET_LOCK_INFO,
    GET_BATTERY_LEVEL,
    GET_LOCK_TIME,
    GET_FIRMWARE_VERSION,
    FIND_MY_DEVICE
}
