/*
 * Sign-up screen. The presenter is made lazily in getPresenter, and init reads it directly,
 * relying on getPresenter having run first. Every click reads the account and country code before
 * the switch. Both buttons check the input and show a toast instead of calling the presenter on
 * failure.
 */
package com.lanratec.fiitii.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityRegisterBinding;
import com.lanratec.fiitii.presenter.RegisterPresenter;
import com.lanratec.fiitii.presenter.vm.RegisterViewModel;
import com.lanratec.fiitii.utils.StringUtil;
import com.lanratec.fiitii.utils.local.LanguageUtil;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

/**
 * 注册: a code is sent to the account, then sign-up logs the new account in.
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> implements View.OnClickListener {

    /**
     * Made once, on the first getPresenter call.
     */
    private RegisterPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected RBasePresenter<IRBaseView, RegisterViewModel> getPresenter() {
        if (presenter == null) {
            presenter = new RegisterPresenter(this, new RegisterViewModel(getBinding()));
        }
        return presenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Gives the view model the live binding before the binding itself receives presenter and
        // view model.
        presenter.getViewModel().setCurrentBinding(getBinding());
        getBinding().setPresenter(presenter);
        getBinding().setViewModel(presenter.getViewModel());
        getBinding().imvBack.setOnClickListener(this);
        getBinding().tvChangeLan.setOnClickListener(this);
        getBinding().btnSendCode.setOnClickListener(this);
        getBinding().btnRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read on every click, even back; trimmed, so spaces alone count as blank.
        String username = getBinding().etUsername.getText().toString().trim();
        String countryCode = LanguageUtil.getCountryNameCode(this);
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tv_change_lan:
                startActivity(new Intent(this, ChangeLanguageActivity.class));
                break;
            case R.id.btn_send_code:
                if (StringUtil.isBlank(username)) {
                    toast(R.string.enter_account);
                } else {
                    // The code is sent to the trimmed account with the current country code.
                    presenter.getCode(username, countryCode);
                }
                break;
            case R.id.btn_register:
                // Trimmed before the blank check.
                String code = getBinding().etCode.getText().toString().trim();
                // Not trimmed, so spaces count toward the six-character minimum.
                String pwd = getBinding().etPassword.getText().toString();
                if (StringUtil.isBlank(username)) {
                    toast(R.string.enter_account);
                } else if (StringUtil.isBlank(code)) {
                    toast(R.string.enter_code);
                } else if (pwd.length() < 6) {
                    toast(R.string.note_pwd_format);
                } else {
                    // Argument order is account, password, country code, the fixed "android"
                    // string, then the code.
                    presenter.register(username, pwd, countryCode, "android", code);
                }
                break;
        }
    }
}
