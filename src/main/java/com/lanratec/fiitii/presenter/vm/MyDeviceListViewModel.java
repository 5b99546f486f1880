/*
 * Holds the device-list screen's binding and caches a list of MyDeviceListBean. setDeviceList
 * stores the caller's list reference, and getDeviceList returns that same list.
 */
package com.lanratec.fiitii.presenter.vm;

import com.lanratec.fiitii.core.BaseViewModel;
import com.lanratec.fiitii.databinding.ActivityMyDeviceListBinding;
import com.lanratec.fiitii.entity.model.MyDeviceListBean;

import java.util.List;

public class MyDeviceListViewModel extends BaseViewModel {

    private ActivityMyDeviceListBinding currentBinding;

    /**
     * Null until setDeviceList is called. No copy is taken, so changes the caller makes to the
     * list show through the getter.
     */
    private List<MyDeviceListBean> deviceList;

    public MyDeviceListViewModel(ActivityMyDeviceListBinding currentBinding) {
        this.currentBinding = currentBinding;
    }

    public void setCurrentBinding(ActivityMyDeviceListBinding currentBinding) {
        this.currentBinding = currentBinding;
    }

    public void setDeviceList(List<MyDeviceListBean> deviceList) {
        this.deviceList = deviceList;
    }

    public List<MyDeviceListBean> getDeviceList() {
        return deviceList;
    }
}
