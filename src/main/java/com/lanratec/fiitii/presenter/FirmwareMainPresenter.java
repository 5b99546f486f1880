/*
 * Asks the server whether firmware is available for a device type, model id and model version. A
 * success reply stores the version data in the view model and then posts a FirmwareMainEvent, so
 * the screen reads the result from the view model. Any other code, and any failed request, shows a
 * "no update" toast through the view, so both failure paths go through getContext().
 */
package com.lanratec.fiitii.presenter;

import com.hss01248.dialog.StyledDialog;
import com.lanratec.fiitii.R;
import com.lanratec.fiitii.core.BasePresenter;
import com.lanratec.fiitii.core.ServiceHelper;
import com.lanratec.fiitii.entity.event.FirmwareMainEvent;
import com.lanratec.fiitii.entity.model.FirmwareVersionData;
import com.lanratec.fiitii.presenter.vm.FirmwareMainViewModel;
import com.lanratec.fiitii.utils.Constants;
import com.lanratec.fiitii.utils.ResUtils;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class FirmwareMainPresenter extends BasePresenter<IRBaseView, FirmwareMainViewModel> {

    /**
     * Passes null as the view; the toast branches below reach the view through getContext().
     */
    public FirmwareMainPresenter(FirmwareMainViewModel mViewModel) {
        super(null, mViewModel);
    }

    public FirmwareMainPresenter(IRBaseView context, FirmwareMainViewModel mViewModel) {
        super(context, mViewModel);
    }

    @Override
    public void onCreate() {

    }

    public void queryFirmwareVersion(int deviceType, String modelId, String modelVersion) {
        StyledDialog.buildLoading("").show();
        addDisposable(
                ServiceHelper.getUsersAS()
                        .getFirmwareVersion(deviceType, modelId, modelVersion)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<FirmwareVersionData>() {
                            @Override
                            public void onNext(FirmwareVersionData baseData) {
                                StyledDialog.dismissLoading();
                                int status = baseData.getCode();
                                LogUtils.i(status + "=========" + baseData.getMessage());
                                if (status == Constants.STATUS_SUCCESS) {
                                    // The view model is updated before the event is posted, so a
                                    // subscriber reacting to "queryFirmwareInfo" already finds the
                                    // new version bean.
                                    getViewModel().setVersionBean(baseData.getData());
                                    EventBus.getDefault().post(new FirmwareMainEvent().withType("queryFirmwareInfo"));
                                } else {
                                    // Every non-success code is reported as no available update;
                                    // the server's own message is only logged.
                                    getContext().toast(ResUtils.getString(R.string.no_avaiable_update));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                StyledDialog.dismissLoading();
                                // A network or parsing error is shown to the user the same way as
                                // "no update", then handed to the base class's onRequestError.
                                getContext().toast(ResUtils.getString(R.string.no_avaiable_update));
                                onRequestError(e);
                            }

                            @Override
                            public void onComplete() {
                                StyledDialog.dismissLoading();
                            }
                        }));
    }
}
