/*
 * Sends a password change (user id, old password, new password) to the users service and reports
 * the result through the event bus or a toast. A success code posts a ModifyPasscodeEvent typed
 * "changePasscodeSuccess" on the default EventBus, and any other code shows the server's message.
 * The loading dialog is shown before subscribing and closed from onNext, onError and onComplete,
 * so it goes away whichever way the call ends.
 */
package com.lanratec.fiitii.presenter;

import com.hss01248.dialog.StyledDialog;
import com.lanratec.fiitii.core.BasePresenter;
import com.lanratec.fiitii.core.ServiceHelper;
import com.lanratec.fiitii.entity.event.ModifyPasscodeEvent;
import com.lanratec.fiitii.entity.model.BaseData;
import com.lanratec.fiitii.presenter.vm.ModifyPasscodeViewModel;
import com.lanratec.fiitii.utils.Constants;
import com.lanratec.fiitii.utils.ToastUtils;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ModifyPasscodePresenter extends BasePresenter<IRBaseView, ModifyPasscodeViewModel> {
    public ModifyPasscodePresenter(ModifyPasscodeViewModel viewModel) {
        super(null, viewModel);
    }

    public ModifyPasscodePresenter(IRBaseView view, ModifyPasscodeViewModel viewModel) {
        super(view, viewModel);
    }

    @Override
    public void onCreate() {

    }

    public void changePasscode(String userId, String oldPwd, String pwd) {
        StyledDialog.buildLoading("").show();
        // The three strings are passed to changePassword in the order they arrive, old password
        // before new. The request runs on the IO scheduler, and its results come back on the main
        // thread.
        addDisposable(ServiceHelper.getUsersAS().changePassword(userId, oldPwd, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseData>() {
                    @Override
                    public void onNext(BaseData data) {
                        // The dialog is closed first, so the toast or the event's subscribers do
                        // not appear under it.
                        StyledDialog.dismissLoading();
                        int code = data.getCode();
                        String msg = data.getMessage();
                        LogUtils.i(code + "=========" + msg);
                        // A failure code is not an RxJava error: it arrives through onNext and
                        // ends in a short toast, while onError only sees transport or parsing
                        // failures.
                        if (code == Constants.STATUS_SUCCESS) {
                            EventBus.getDefault().post(
                                    new ModifyPasscodeEvent().withType("changePasscodeSuccess"));
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No onComplete follows an error, so this handler must close the dialog
                        // itself before handing the error to onRequestError.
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
