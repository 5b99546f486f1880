/*
 * Sends one user's nickname change to the users service and reports the result without touching
 * the view model. A success code posts a ModifyNicknameEvent typed "changeNickNameSuccess" on the
 * default EventBus, and any other code toasts the server's message. The call runs on an IO thread,
 * its callbacks run on the main thread, and a blank loading dialog stays up while it is in flight.
 */
package com.lanratec.fiitii.presenter;

import com.hss01248.dialog.StyledDialog;
import com.lanratec.fiitii.core.BasePresenter;
import com.lanratec.fiitii.core.ServiceHelper;
import com.lanratec.fiitii.entity.event.ModifyNicknameEvent;
import com.lanratec.fiitii.entity.model.BaseData;
import com.lanratec.fiitii.presenter.vm.ModifyNicknameViewModel;
import com.lanratec.fiitii.utils.Constants;
import com.lanratec.fiitii.utils.ToastUtils;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ModifyNicknamePresenter extends BasePresenter<IRBaseView, ModifyNicknameViewModel> {
    public ModifyNicknamePresenter(ModifyNicknameViewModel viewModel) {
        super(null, viewModel);
    }

    public ModifyNicknamePresenter(IRBaseView view, ModifyNicknameViewModel viewModel) {
        super(view, viewModel);
    }

    @Override
    public void onCreate() {

    }

    public void changeUserName(String userId, String nickname) {
        StyledDialog.buildLoading("").show();
        // The subscription goes to addDisposable so the presenter holds it. subscribeOn puts the
        // network call on RxJava's IO pool, and observeOn moves every callback to the main thread,
        // where the dialog, toasts and event posting happen.
        addDisposable(ServiceHelper.getUsersAS().changeUserName(userId, nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseData>() {
                    @Override
                    public void onNext(BaseData data) {
                        // The dialog is closed before the result is handled, and onComplete closes
                        // it once more after a normal finish.
                        StyledDialog.dismissLoading();
                        int code = data.getCode();
                        String msg = data.getMessage();
                        LogUtils.i(code + "=========" + msg);
                        // The code and message are logged for every response, but only the success
                        // constant leads to the event.
                        if (code == Constants.STATUS_SUCCESS) {
                            EventBus.getDefault().post(
                                    new ModifyNicknameEvent().withType("changeNickNameSuccess"));
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
