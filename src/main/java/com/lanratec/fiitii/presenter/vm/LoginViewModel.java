/*
 * Only holds the login screen's binding, which is set once in the constructor; there is no setter.
 */
package com.lanratec.fiitii.presenter.vm;

import com.lanratec.fiitii.core.BaseViewModel;
import com.lanratec.fiitii.databinding.ActivityLoginBinding;

public class LoginViewModel extends BaseViewModel {

    private ActivityLoginBinding currentBinding;

    public LoginViewModel(ActivityLoginBinding currentBinding) {
        this.currentBinding = currentBinding;
    }
}
