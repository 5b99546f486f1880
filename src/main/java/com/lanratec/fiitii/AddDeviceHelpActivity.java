/*
 * Shows a static help screen for adding a device, with the back button as its only wired control,
 * which finishes the activity.
 */
package com.lanratec.fiitii;

import android.os.Bundle;
import android.view.View;

import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityAddDeviceHelpBinding;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

/**
 * 添加设备帮助页面
 */
public class AddDeviceHelpActivity extends BaseActivity<ActivityAddDeviceHelpBinding> implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        getBinding().imvBack.setOnClickListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_device_help;
    }

    @Override
    protected RBasePresenter getPresenter() {
        // Returns null, so no presenter is attached to this screen.
        return null;
    }
}
