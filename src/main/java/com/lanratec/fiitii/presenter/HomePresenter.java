/*
 * Loads the user's device list from the server and marks a matching device in the view model's
 * DeviceHomeModel. A device matches when its name equals LoginUtil.getBlueName(), ignoring case.
 * No loading dialog is shown. After the scan a HomeEvent of type "queryDevice" is posted so the
 * screen reads the model.
 */
package com.lanratec.fiitii.presenter;

import com.lanratec.fiitii.core.BasePresenter;
import com.lanratec.fiitii.core.ServiceHelper;
import com.lanratec.fiitii.entity.event.HomeEvent;
import com.lanratec.fiitii.entity.model.DeviceHomeModel;
import com.lanratec.fiitii.entity.model.MyDeviceListBean;
import com.lanratec.fiitii.entity.model.MyDeviceListData;
import com.lanratec.fiitii.presenter.vm.HomeViewModel;
import com.lanratec.fiitii.utils.Constants;
import com.lanratec.fiitii.utils.LoginUtil;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class HomePresenter extends BasePresenter<IRBaseView, HomeViewModel> {

    public HomePresenter(HomeViewModel mViewModel) {
        super(null, mViewModel);
    }

    public HomePresenter(IRBaseView context, HomeViewModel mViewModel) {
        super(context, mViewModel);
    }

    @Override
    public void onCreate() {

    }

    /**
     * A non-success code is only logged and an error goes to onRequestError, so in both cases
     * configData is skipped and no HomeEvent is posted.
     */
    public void queryMyDeviceList(String userId) {
        addDisposable(
                ServiceHelper.getUsersAS()
                        .getMyDeviceList(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<MyDeviceListData>() {
                            @Override
                            public void onNext(MyDeviceListData baseData) {
                                int status = baseData.getCode();
                                LogUtils.i(status + "=========" + baseData.getMessage());
                                if (status == Constants.STATUS_SUCCESS) {
                                    configData(baseData);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                onRequestError(e);
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    /**
     * The model is created only on the first match, so with no match it stays as it was, possibly
     * null, while the event is still posted. Each match overwrites devName, so the last one wins:
     * for beans "Fit-A" then "fit-a" and a stored name "FIT-A", devName ends as "fit-a" and
     * isAddDevice is 1.
     */
    private void configData(MyDeviceListData infoData) {
        for (MyDeviceListBean bean : infoData.getData()) {
            if (bean.getName().equalsIgnoreCase(LoginUtil.getBlueName())) {
                if(getViewModel().getDeviceHomeModel() == null) {
                    DeviceHomeModel deviceHomeModel = new DeviceHomeModel();
                    getViewModel().setDeviceHomeModel(deviceHomeModel);
                }
                getViewModel().getDeviceHomeModel().setDevName(bean.getName());
                getViewModel().getDeviceHomeModel().setIsAddDevice(1);
            }
        }

        // Posted whether or not any device matched.
        EventBus.getDefault().post(new HomeEvent().withType("queryDevice"));
    }
}
