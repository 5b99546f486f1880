/*
 * Login screen. The presenter is made lazily in getPresenter and is then set on the binding as
 * presenter and view model. The login button checks the account and password length and calls
 * presenter.login. The screen registers with EventBus in init. A "loginSuccess" event, sent after
 * registration or a password reset, makes it tell the main screen "closeLogin" and then finish.
 */
package com.lanratec.fiitii.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityLoginBinding;
import com.lanratec.fiitii.entity.event.LoginActivityEvent;
import com.lanratec.fiitii.entity.event.MainActivityEvent;
import com.lanratec.fiitii.presenter.LoginPresenter;
import com.lanratec.fiitii.presenter.vm.LoginViewModel;
import com.lanratec.fiitii.utils.StringUtil;
import com.lanratec.fiitii.utils.local.LanguageUtil;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录: account and password; opens register and forgot-password, which log in on their own and
 * close this screen through LoginActivityEvent "loginSuccess".
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {

    /**
     * Made once by getPresenter; init reads it without a null check.
     */
    private LoginPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected RBasePresenter<IRBaseView, LoginViewModel> getPresenter() {
        if (presenter == null) {
            presenter = new LoginPresenter(this, new LoginViewModel(getBinding()));
        }
        return presenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered so the "loginSuccess" event from other screens reaches onMessageEvent.
        EventBus.getDefault().register(this);
        getBinding().setPresenter(presenter);
        getBinding().setViewModel(presenter.getViewModel());
        getBinding().imvBack.setOnClickListener(this);
        getBinding().tvChangeLan.setOnClickListener(this);
        getBinding().btnLogin.setOnClickListener(this);
        getBinding().tvRegister.setOnClickListener(this);
        getBinding().tvForgetPwd.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginActivityEvent event) {
        // The constant comes first, so an event with a null type is ignored instead of failing.
        if ("loginSuccess".equals(event.getType())) {
            // Posted before finish so main-screen subscribers hear of the login while this screen
            // closes.
            EventBus.getDefault().post(new MainActivityEvent().withType("closeLogin"));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tv_change_lan:
                startActivity(new Intent(this, ChangeLanguageActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.btn_login:
                // Trimmed, so an account of only spaces counts as blank.
                String username = getBinding().etUsername.getText().toString().trim();
                // Not trimmed: spaces count toward the six-character minimum.
                String pwd = getBinding().etPassword.getText().toString();
                if (StringUtil.isBlank(username)) {
                    toast(R.string.enter_account);
                } else if (pwd.length() < 6) {
                    toast(R.string.note_pwd_format);
                } else {
                    // The country code comes from LanguageUtil at click time, not from a stored
                    // value.
                    presenter.login(username, pwd, LanguageUtil.getCountryNameCode(this));
                }
                break;
        }
    }
}
