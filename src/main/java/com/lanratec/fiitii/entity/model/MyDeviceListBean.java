/*
 * Serializable entry that pairs a device name with its last connection time, stored as a long.
 */
package com.lanratec.fiitii.entity.model;

import java.io.Serializable;

public class MyDeviceListBean implements Serializable {
    /**
     * Kept as a raw long; the unit is not fixed here, and an unset value reads 0.
     */
    private long lastConnDate;
    private String name;

    public void setLastConnDate(long lastConnDate){
         this.lastConnDate = lastConnDate;
    }
    public long getLastConnDate(){
        return this.lastConnDate;
    }
    public void setName(String name){
         this.name = name;
    }
    public String getName(){
        return this.name;
    }

}
