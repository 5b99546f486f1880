/*
 * Holds the modify-passcode screen's binding. The constructor stores it and setCurrentBinding
 * overwrites it, so only the latest binding is kept.
 */
package com.lanratec.fiitii.presenter.vm;

import com.lanratec.fiitii.core.BaseViewModel;
import com.lanratec.fiitii.databinding.ActivityModifyPasscodeBinding;

public class ModifyPasscodeViewModel extends BaseViewModel {

    private ActivityModifyPasscodeBinding currentBinding;

    public ModifyPasscodeViewModel(ActivityModifyPasscodeBinding currentBinding) {
        this.currentBinding = currentBinding;
    }

    public void setCurrentBinding(ActivityModifyPasscodeBinding currentBinding) {
        this.currentBinding = currentBinding;
    }
}
