/*
 * Settings screen whose back icon, language row and push checkbox all report to one click handler:
 * the back icon closes the screen and the language row opens ChangeLanguageActivity. No presenter
 * is supplied, so the click handler set up in init carries all of the screen's behaviour.
 */
package com.lanratec.fiitii.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivitySettingsBinding;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

public class SettingsActivity extends BaseActivity<ActivitySettingsBinding> implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cb_switch_push:
                getBinding().cbSwitchPush.isChecked();
                break;
            case R.id.imv_back:
                finish();
                break;
            case R.id.rl_language:
                startActivity(new Intent(getActivity(), ChangeLanguageActivity.class));
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The three views share this activity as listener, so each new clickable view needs both a
        // registration here and a case in onClick.
        getBinding().cbSwitchPush.setOnClickListener(this);
        getBinding().imvBack.setOnClickListener(this);
        getBinding().rlLanguage.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
