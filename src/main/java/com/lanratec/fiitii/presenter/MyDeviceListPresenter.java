/*
 * Fetches a user's device list from the users service and places it in the view model. The
 * presenter does not hand the list to any view directly. It stores the list through setDeviceList
 * and then posts a MyDeviceListEvent typed "queryDevice" on the default EventBus, and listeners
 * read the data from the view model. A failure code shows the server message, and a thrown error
 * shows its text. A loading dialog covers the request.
 */
package com.lanratec.fiitii.presenter;

import com.hss01248.dialog.StyledDialog;
import com.lanratec.fiitii.core.BasePresenter;
import com.lanratec.fiitii.core.ServiceHelper;
import com.lanratec.fiitii.entity.event.MyDeviceListEvent;
import com.lanratec.fiitii.entity.model.MyDeviceListData;
import com.lanratec.fiitii.presenter.vm.MyDeviceListViewModel;
import com.lanratec.fiitii.utils.Constants;
import com.lanratec.fiitii.utils.ToastUtils;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MyDeviceListPresenter extends BasePresenter<IRBaseView, MyDeviceListViewModel> {
    public MyDeviceListPresenter(MyDeviceListViewModel viewModel) {
        super(null, viewModel);
    }

    public MyDeviceListPresenter(IRBaseView view, MyDeviceListViewModel viewModel) {
        super(view, viewModel);
    }

    @Override
    public void onCreate() {

    }

    public void queryMyDeviceList(String userId) {
        StyledDialog.buildLoading("").show();
        // The request is subscribed on the IO scheduler and observed on the main thread, so the
        // view-model update and the event are both main-thread actions.
        addDisposable(ServiceHelper.getUsersAS().getMyDeviceList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MyDeviceListData>() {
                    @Override
                    public void onNext(MyDeviceListData data) {
                        StyledDialog.dismissLoading();
                        int code = data.getCode();
                        String msg = data.getMessage();
                        LogUtils.i(code + "=========" + msg);
                        if (code == Constants.STATUS_SUCCESS) {
                            // The list is stored before the event is posted, so it is already in
                            // the view model when the event goes out. If a failure code comes
                            // back, the previous list is left as it was.
                            getViewModel().setDeviceList(data.getData());
                            EventBus.getDefault().post(new MyDeviceListEvent().withType("queryDevice"));
                        } else {
                            // On a failure code no event is posted, so listeners keep whatever
                            // they showed before.
                            ToastUtils.showShort(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the error path; the dialog is closed here because onComplete
                        // does not run after an error.
                        ToastUtils.showLong(e.getLocalizedMessage());
                        StyledDialog.dismissLoading();
                        onRequestError(e);
                    }

                    @Override
                    public void onComplete() {
                        StyledDialog.dismissLoading();
                    }

                }));
    }
}
