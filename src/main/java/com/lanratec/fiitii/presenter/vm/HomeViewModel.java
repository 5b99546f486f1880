/*
 * Holds the home fragment's binding and caches a DeviceHomeModel. setDeviceHomeModel stores the
 * model, and getDeviceHomeModel returns that same reference.
 */
package com.lanratec.fiitii.presenter.vm;

import com.lanratec.fiitii.core.BaseViewModel;
import com.lanratec.fiitii.databinding.FragmentHomeBinding;
import com.lanratec.fiitii.entity.model.DeviceHomeModel;

public class HomeViewModel extends BaseViewModel {

    private FragmentHomeBinding currentBinding;

    /**
     * Null until setDeviceHomeModel is called; nothing else in this class writes it.
     */
    private DeviceHomeModel deviceHomeModel;

    /**
     * Takes the creating view's binding; setCurrentBinding can replace it later.
     */
    public HomeViewModel(FragmentHomeBinding currentBinding) {
        this.currentBinding = currentBinding;
    }

    public void setCurrentBinding(FragmentHomeBinding currentBinding) {
        this.currentBinding = currentBinding;
    }

    public void setDeviceHomeModel(DeviceHomeModel deviceHomeModel) {
        this.deviceHomeModel = deviceHomeModel;
    }

    public DeviceHomeModel getDeviceHomeModel() {
        return deviceHomeModel;
    }
}
