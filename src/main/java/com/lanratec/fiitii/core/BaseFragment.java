package com.lanratec.fiitii.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the main tabs: binds getLayoutId() as the view, creates the presenter, then calls
 * init(). onResumeLazy() runs on each resume while the tab is the one shown, and when the tab
 * becomes shown while resumed.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment implements IRBaseView {

    private B binding;

    private RBasePresenter presenter;

    protected abstract int getLayoutId();

    protected abstract RBasePresenter getPresenter();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        presenter = getPresenter();
        if (presenter != null) {
            presenter.onCreate();
        }
        init(savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onResumeLazy();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResumeLazy();
        }
    }

    /**
     * Hook for a tab that refreshes itself when it is shown.
     */
    protected void onResumeLazy() {
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    public B getBinding() {
        return binding;
    }
}
