/*
 * Adds a single FirmwareVersionBean payload to the BaseData fields; the payload stays null until
 * setData is called.
 */
package com.lanratec.fiitii.entity.model;

public class FirmwareVersionData  extends BaseData {
   private FirmwareVersionBean  data ;
   
   public void setData(FirmwareVersionBean  data){
       this. data = data;
   }
   public FirmwareVersionBean getData(){
       return this.data;
   }
}
