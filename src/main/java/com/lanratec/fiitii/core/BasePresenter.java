package com.lanratec.fiitii.core;

import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.base.RBasePresenter;
import com.sikefeng.mvpvmlib.utils.LogUtils;

/**
 * Base of the app's presenters: the screen behind the view and the handling of a failed request.
 */
public abstract class BasePresenter<V extends IRBaseView, VM extends BaseViewModel> extends RBasePresenter<V, VM> {

    public BasePresenter(V view, VM viewModel) {
        super(view, viewModel);
    }

    /**
     * The screen this presenter works for; a fragment's view gives the activity that holds it.
     */
    public BaseActivity getContext() {
        return (BaseActivity) getView().getActivity();
    }

    /**
     * Logs a request that failed before the server answered; the caller has already told the user.
     */
    public void onRequestError(Throwable e) {
        LogUtils.e("request failed: " + e);
    }
}
