/*
 * Holds the add-device list screen's binding: the constructor stores it, and setCurrentBinding can
 * later replace it with a newer binding.
 */
package com.lanratec.fiitii.presenter.vm;

import com.lanratec.fiitii.core.BaseViewModel;
import com.lanratec.fiitii.databinding.ActivityAddDeviceListBinding;

public class AddDeviceListViewModel extends BaseViewModel {

    private ActivityAddDeviceListBinding currentBinding;

    public AddDeviceListViewModel(ActivityAddDeviceListBinding currentBinding) {
        this.currentBinding = currentBinding;
    }

    public void setCurrentBinding(ActivityAddDeviceListBinding currentBinding) {
        this.currentBinding = currentBinding;
    }
}
