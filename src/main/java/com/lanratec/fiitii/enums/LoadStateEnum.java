/*
 * Three loading states: in progress, succeeded and failed.
 */
package com.lanratec.fiitii.enums;

public enum LoadStateEnum {
    /**
     * 加载中
     */
    LOADING,

    /**
     * 加载成功
     */
    LOAD_SUCCESS,

    /**
     * 加载失败
     */
    LOAD_FAIL

}
