/*
 * Registers a new device for the logged-in user with the server and reports the outcome. A loading
 * dialog covers the request, which runs on an IO thread and is observed on the main thread.
 * Success is not returned to the caller but broadcast on the default EventBus as an
 * AddDeviceEvent; any other code shows the server's message as a toast. The subscription goes to
 * addDisposable so the base presenter holds it.
 */
package com.lanratec.fiitii.presenter;

import com.hss01248.dialog.StyledDialog;
import com.lanratec.fiitii.core.BasePresenter;
import com.lanratec.fiitii.core.ServiceHelper;
import com.lanratec.fiitii.entity.event.AddDeviceEvent;
import com.lanratec.fiitii.entity.model.BaseData;
import com.lanratec.fiitii.presenter.vm.AddDeviceListViewModel;
import com.lanratec.fiitii.utils.Constants;
import com.lanratec.fiitii.utils.LoginUtil;
import com.lanratec.fiitii.utils.ToastUtils;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class AddDeviceListPresenter extends BasePresenter<IRBaseView, AddDeviceListViewModel> {

    /**
     * Passes null as the view to the base presenter; no branch in this class calls getContext().
     */
    public AddDeviceListPresenter(AddDeviceListViewModel mViewModel) {
        super(null, mViewModel);
    }

    public AddDeviceListPresenter(IRBaseView context, AddDeviceListViewModel mViewModel) {
        super(context, mViewModel);
    }

    @Override
    public void onCreate() {
    }

    /**
     * Sends the current user id from LoginUtil with the device name and type; the method returns
     * at once and the outcome arrives later through the observer.
     */
    public void requestAddDevice(String deviceName, String qrCodeStr, int deviceType) {
        StyledDialog.buildLoading("").show();
        addDisposable(
                ServiceHelper.getUsersAS()
                        .addDevice(LoginUtil.getUserId(), deviceName, deviceType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<BaseData>() {
                            @Override
                            public void onNext(BaseData baseData) {
                                // Dismissed before branching so the dialog is gone whatever code
                                // the server returns.
                                StyledDialog.dismissLoading();
                                int status = baseData.getCode();
                                String message = baseData.getMessage();
                                LogUtils.i(status + "=========" + message);
                                if (status == Constants.STATUS_SUCCESS) {
                                    AddDeviceEvent deviceEvent = new AddDeviceEvent();
                                    // Subscribers tell events apart by this type string, so it
                                    // must stay in step with the code that compares it.
                                    EventBus.getDefault().post(deviceEvent.withType("serverAddDeviceSuccess"));
                                } else {
                                    ToastUtils.showShort(message);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport and parsing failures land here instead of onNext;
                                // RxJava calls no onComplete after onError, so the dialog must be
                                // dismissed in this method too.
                                ToastUtils.showLong(e.getLocalizedMessage());
                                StyledDialog.dismissLoading();
                            }

                            @Override
                            public void onComplete() {
                                StyledDialog.dismissLoading();
                            }
                        }));
    }
}
