/*
 * Holds the modify-nickname screen's binding. The constructor stores it and setCurrentBinding
 * overwrites it, so only the most recent binding is kept.
 */
package com.lanratec.fiitii.presenter.vm;

import com.lanratec.fiitii.core.BaseViewModel;
import com.lanratec.fiitii.databinding.ActivityModifyNicknameBinding;
import com.lanratec.fiitii.entity.model.MyDeviceListBean;

import java.util.List;

public class ModifyNicknameViewModel extends BaseViewModel {

    private ActivityModifyNicknameBinding currentBinding;

    private List<MyDeviceListBean> deviceList;

    public ModifyNicknameViewModel(ActivityModifyNicknameBinding currentBinding) {
        this.currentBinding = currentBinding;
    }

    public void setCurrentBinding(ActivityModifyNicknameBinding currentBinding) {
        this.currentBinding = currentBinding;
    }
}
