/*
 * Wraps a list of MyDeviceListBean entries on top of BaseData; the list stays null until setData
 * is called.
 */
package com.lanratec.fiitii.entity.model;

import java.util.List;

public class MyDeviceListData  extends BaseData {
   private List<MyDeviceListBean>  data ;
   
   public void setData(List<MyDeviceListBean>  data){
       this. data = data;
   }
   public List<MyDeviceListBean> getData(){
       return this.data;
   }
}
