/*
 * Stand-in for the mvpvmlib library (com.sikefeng.mvpvmlib), which no registry serves.
 * A presenter holds its view and view model and the requests it started, which onDestroy cancels.
 */
package com.sikefeng.mvpvmlib.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class RBasePresenter<V extends IRBaseView, VM> {

    private final V mView;

    private final VM mViewModel;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public RBasePresenter(V view, VM viewModel) {
        mView = view;
        mViewModel = viewModel;
    }

    public abstract void onCreate();

    public V getView() {
        return mView;
    }

    public VM getViewModel() {
        return mViewModel;
    }

    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void onDestroy() {
        mDisposables.clear();
    }
}
