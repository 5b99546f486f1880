/*
 * Holds a UserBean payload that starts as a new instance rather than null, with no setter.
 */
package com.lanratec.fiitii.entity.model;

public class UserData extends BaseData {
   private UserBean  data = new  UserBean();
   
   
   public   UserBean  getData(){
       return this.data;
   }
}
