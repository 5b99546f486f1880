/*
 * Screen where a forgotten password is reset. The presenter is made lazily in getPresenter, and
 * init reads the field directly, so it relies on getPresenter having run first. Every click reads
 * the account and the country code before the switch. The send-code and submit buttons check the
 * input and show a toast instead of calling the presenter when it fails.
 */
package com.lanratec.fiitii.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityForgetPwdBinding;
import com.lanratec.fiitii.presenter.ForgetPwdPresenter;
import com.lanratec.fiitii.presenter.vm.ForgetPwdViewModel;
import com.lanratec.fiitii.utils.StringUtil;
import com.lanratec.fiitii.utils.local.LanguageUtil;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

/**
 * 忘记密码: a code is sent to the account; code and new password are submitted, then the account
 * is logged in with the new password.
 */
public class ForgetPwdActivity extends BaseActivity<ActivityForgetPwdBinding> implements View.OnClickListener {

    /**
     * Made once, on the first getPresenter call, and reused afterwards.
     */
    private ForgetPwdPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected RBasePresenter<IRBaseView, ForgetPwdViewModel> getPresenter() {
        if (presenter == null) {
            presenter = new ForgetPwdPresenter(this, new ForgetPwdViewModel(getBinding()));
        }
        return presenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Hands the view model the current binding again, after the one given at construction.
        presenter.getViewModel().setCurrentBinding(getBinding());
        getBinding().imvBack.setOnClickListener(this);
        getBinding().tvChangeLan.setOnClickListener(this);
        getBinding().btnSendCode.setOnClickListener(this);
        getBinding().cbShowPwd.setOnClickListener(this);
        getBinding().btnForgetPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read on every click, even back; trimmed, so an account of only spaces counts as blank.
        String username = getBinding().loginName.getText().toString().trim();
        // The same country code goes with the send-code request and with the reset.
        String countryCode = LanguageUtil.getCountryNameCode(this);
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tv_change_lan:
                startActivity(new Intent(this, ChangeLanguageActivity.class));
                break;
            case R.id.cb_show_pwd:
                // Selected shows the password as plain text.
                v.setSelected(!v.isSelected());
                getBinding().loginPwd.setInputType(v.isSelected() ? InputType.TYPE_CLASS_TEXT
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case R.id.btnSendCode:
                // A blank account stops the request before any network call.
                if (StringUtil.isBlank(username)) {
                    toast(R.string.enter_account);
                } else {
                    presenter.forgetPwdGetCode(username, countryCode);
                }
                break;
            case R.id.btnForgetPwd:
                String code = getBinding().etVerfyCode.getText().toString().trim();
                // Not trimmed, so spaces count toward the minimum: "abc   " has length 6 and
                // passes.
                String pwd = getBinding().loginPwd.getText().toString();
                if (StringUtil.isBlank(username)) {
                    toast(R.string.enter_account);
                } else if (StringUtil.isBlank(code)) {
                    toast(R.string.enter_code);
                } else if (pwd.length() < 6) {
                    toast(R.string.note_pwd_format);
                } else {
                    // The presenter logs in with these once the new password is saved.
                    presenter.setUsername(username);
                    presenter.setCountryCode(countryCode);
                    presenter.forgetPwdSubmitCode(username, code, countryCode, pwd);
                }
                break;
        }
    }
}
