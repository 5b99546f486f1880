package com.lanratec.fiitii.entity.model;

import com.lanratec.fiitii.enums.LockOperation;

/**
 * One request to a device: the operation and its argument (null when it takes none).
 */
public class PPLBleSession {

    private final LockOperation operation;
    private final Object argument;

    private PPLBleSession(LockOperation operation, Object argument) {
        this.operation = operation;
        this.argument = argument;
    }

    public static PPLBleSession getInstance(LockOperation operation, Object argument) {
        return new PPLBleSession(operation, argument);
    }
}
