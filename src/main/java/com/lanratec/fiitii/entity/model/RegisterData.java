/*
 * String payload on BaseData that starts empty and is readable through getData only.
 */
package com.lanratec.fiitii.entity.model;

public class RegisterData extends BaseData {
   private String  data = new  String();
   
   
   public   String  getData(){
       return this.data;
   }
}
