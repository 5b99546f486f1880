package com.lanratec.fiitii.utils;

public class Constants {

    /**
     * The code field of a server answer that reports success.
     */
    public static final int STATUS_SUCCESS = 200;
}
