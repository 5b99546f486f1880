/*
 * Shows the fit-test success screen. Back and retest both just finish it, returning to the
 * activity below, which is the test screen when that screen opened this one.
 */
package com.lanratec.fiitii.ui;

import android.os.Bundle;
import android.view.View;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityWearingFitTestSuccessBinding;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

public class WearingFitTestSuccessActivity extends BaseActivity<ActivityWearingFitTestSuccessBinding> implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Nothing is started here; a new test begins only when start is pressed again on the
            // test screen.
            case R.id.btn_retest:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wearing_fit_test_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getBinding().btnBack.setOnClickListener(this);
        getBinding().btnRetest.setOnClickListener(this);
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }
}
