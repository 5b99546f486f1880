/*
 * Keeps the firmware screen's binding and caches a FirmwareVersionBean. setVersionBean stores the
 * bean, and getVersionBean returns that same reference.
 */
package com.lanratec.fiitii.presenter.vm;

import com.lanratec.fiitii.core.BaseViewModel;
import com.lanratec.fiitii.databinding.ActivityFirmwareMainBinding;
import com.lanratec.fiitii.entity.model.FirmwareVersionBean;

public class FirmwareMainViewModel extends BaseViewModel {

    private ActivityFirmwareMainBinding currentBinding;

    /**
     * Null until setVersionBean is called; the setter stores the caller's object as is, without
     * copying it.
     */
    private FirmwareVersionBean versionBean;

    public void setCurrentBinding(ActivityFirmwareMainBinding currentBinding) {
        this.currentBinding = currentBinding;
    }

    public FirmwareMainViewModel(ActivityFirmwareMainBinding currentBinding) {
        this.currentBinding = currentBinding;
    }

    public void setVersionBean(FirmwareVersionBean versionBean) {
        this.versionBean = versionBean;
    }

    public FirmwareVersionBean getVersionBean() {
        return versionBean;
    }
}
