/*
 * Mutable holder for one device entry. It stores icon and name strings, three battery ints for
 * left, right and charge box, a connect state and an isAddDevice int. Each field is read and
 * written through a plain getter and setter pair with no checks.
 */
package com.lanratec.fiitii.entity.model;

public class DeviceHomeModel {
    private String devIcon;
    private String devName;
    private String devLowName;
    /**
     * Battery values are stored as given, with no range check, so clamping to a percentage is left
     * to callers.
     */
    private int leftBarttery;
    private int rightBarttery;
    private int chargeBoxBarttery;
    /**
     * No constants or range are defined here for this state; callers decide what each value means,
     * and an unset field reads 0.
     */
    private int connectState;
    /**
     * Kept as an int rather than a boolean, so callers compare it against their own values.
     */
    private int isAddDevice;

    public void setDevIcon(String devIcon){
         this.devIcon = devIcon;
    }
    public String getDevIcon(){
        return this.devIcon;
    }
    public void setDevName(String devName){
         this.devName = devName;
    }
    public String getDevName(){
        return this.devName;
    }
    public void setDevLowName(String devLowName){
         this.devLowName = devLowName;
    }
    public String getDevLowName(){
        return this.devLowName;
    }
    public void setLeftBarttery(int leftBarttery){
         this.leftBarttery = leftBarttery;
    }
    public int getLeftBarttery(){
        return this.leftBarttery;
    }
    public void setRightBarttery(int rightBarttery){
         this.rightBarttery = rightBarttery;
    }
    public int getRightBarttery(){
        return this.rightBarttery;
    }
    public void setChargeBoxBarttery(int chargeBoxBarttery){
         this.chargeBoxBarttery = chargeBoxBarttery;
    }
    public int getChargeBoxBarttery(){
        return this.chargeBoxBarttery;
    }
    public void setConnectState(int connectState){
         this.connectState = connectState;
    }
    public int getConnectState(){
        return this.connectState;
    }
    public void setIsAddDevice(int isAddDevice){
         this.isAddDevice = isAddDevice;
    }
    public int getIsAddDevice(){
        return this.isAddDevice;
    }

}
