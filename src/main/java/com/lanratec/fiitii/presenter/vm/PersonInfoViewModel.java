/*
 * Holds the personal-info screen's binding and loads an avatar from a URL into its imvFace view
 * through GlideUtils.
 */
package com.lanratec.fiitii.presenter.vm;

import com.lanratec.fiitii.core.BaseViewModel;
import com.lanratec.fiitii.databinding.ActivityPersonInfoBinding;
import com.lanratec.fiitii.utils.GlideUtils;

public class PersonInfoViewModel extends BaseViewModel {

    private ActivityPersonInfoBinding currentBinding;

    public PersonInfoViewModel(ActivityPersonInfoBinding currentBinding) {
        this.currentBinding = currentBinding;
    }

    public void setCurrentBinding(ActivityPersonInfoBinding currentBinding) {
        this.currentBinding = currentBinding;
    }

    public void refreshAvatar(String url){
        // Uses the binding current at call time, so after setCurrentBinding the image goes to the
        // new binding's view.
        GlideUtils.loadAvatar(currentBinding.imvFace, url);
    }
}
