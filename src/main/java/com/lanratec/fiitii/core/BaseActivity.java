package com.lanratec.fiitii.core;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.loader.PeachLoader;
import com.lanratec.fiitii.utils.ToastUtils;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen: binds getLayoutId() as the content, creates the presenter, then calls
 * init(). The presenter is destroyed and any EventBus registration dropped with the screen.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity implements IRBaseView {

    /**
     * Address and name of the device an upgrade targets.
     */
    protected String gTargetAddr;
    protected String gTargetName;

    private B binding;

    private RBasePresenter presenter;

    protected abstract int getLayoutId();

    protected abstract RBasePresenter getPresenter();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        presenter = getPresenter();
        if (presenter != null) {
            presenter.onCreate();
        }
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public B getBinding() {
        return binding;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Safe from any thread: the toast is posted to the main thread.
     */
    public void toast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void toast(int resId) {
        ToastUtils.showToast(resId);
    }

    public void showLoading() {
        PeachLoader.showLoading(this);
    }

    public void stopLoading() {
        PeachLoader.stopLoading();
    }
}
