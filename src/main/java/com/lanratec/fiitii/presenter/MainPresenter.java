/*
 * Fetches the latest app version information in the background, without a loading dialog. A
 * success code stores the version data in the view model and then posts a MainActivityEvent of
 * type "queryAppVersionInfo", so listeners read the version from the view model. Other codes are
 * only logged, and errors go to the base presenter's onRequestError.
 */
package com.lanratec.fiitii.presenter;

import com.lanratec.fiitii.core.BasePresenter;
import com.lanratec.fiitii.core.ServiceHelper;
import com.lanratec.fiitii.entity.event.MainActivityEvent;
import com.lanratec.fiitii.entity.model.VersionData;
import com.lanratec.fiitii.presenter.vm.MainViewModel;
import com.lanratec.fiitii.utils.Constants;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends BasePresenter<IRBaseView, MainViewModel> {

    public MainPresenter(MainViewModel mViewModel) {
        super(null, mViewModel);
    }

    public MainPresenter(IRBaseView context, MainViewModel mViewModel) {
        super(context, mViewModel);
    }

    @Override
    public void onCreate() {

    }

    /**
     * Returns at once; the result reaches the screen only through the view model and the posted
     * event.
     */
    public void queryAppVersion() {
        addDisposable(
                ServiceHelper.getUsersAS()
                        .getAppVersion()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<VersionData>() {
                            @Override
                            public void onNext(VersionData baseData) {
                                int status = baseData.getCode();
                                LogUtils.i(status + "=========" + baseData.getMessage());
                                if (status == Constants.STATUS_SUCCESS) {
                                    // Stored before the event is posted so the handler already
                                    // sees the new version bean.
                                    getViewModel().setVersionBean(baseData.getData());

                                    EventBus.getDefault().post(new MainActivityEvent().withType("queryAppVersionInfo"));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // No message is shown here; beyond what onRequestError does, a
                                // failed check is silent.
                                onRequestError(e);
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }
}
