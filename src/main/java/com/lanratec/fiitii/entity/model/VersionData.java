/*
 * Wraps a VersionBean payload that is created up front instead of left null.
 */
package com.lanratec.fiitii.entity.model;

public class VersionData  extends BaseData {
   private VersionBean  data = new VersionBean();
   
   
   public VersionBean  getData(){
       return this.data;
   }
}
