package com.lanratec.fiitii.entity.model;

/**
 * Common part of every server answer: the status code, compared with Constants.STATUS_SUCCESS,
 * and the message that goes with it. The *Data subclasses add their own data field.
 */
public class BaseData {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
