/*
 * Uploads a picture file to the users service and announces success on the event bus, with no
 * view-model state involved. The file becomes a request body, the call runs on an IO thread, and
 * the response is handled on the main thread. A success code posts the event, and any other code
 * shows the server's message as a short toast. A blank loading dialog is shown at the start and
 * closed on every outcome.
 */
package com.lanratec.fiitii.presenter;

import com.hss01248.dialog.StyledDialog;
import com.lanratec.fiitii.core.BasePresenter;
import com.lanratec.fiitii.core.ServiceHelper;
import com.lanratec.fiitii.entity.event.MeMainEvent;
import com.lanratec.fiitii.entity.model.BaseData;
import com.lanratec.fiitii.presenter.vm.PersonInfoViewModel;
import com.lanratec.fiitii.utils.Constants;
import com.lanratec.fiitii.utils.ToastUtils;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PersonInfoPresenter extends BasePresenter<IRBaseView, PersonInfoViewModel> {
    public PersonInfoPresenter(PersonInfoViewModel viewModel) {
        super(null, viewModel);
    }

    public PersonInfoPresenter(IRBaseView view, PersonInfoViewModel viewModel) {
        super(view, viewModel);
    }

    @Override
    public void onCreate() {

    }

    /**
     * Uploads the avatar file (user/avatar-update); once the server has it the Me tab and this
     * screen are told to show it (MeMainEvent "changeFace").
     */
    public void uploadAvatar(File file) {
        StyledDialog.buildLoading("").show();
        // The whole file is the request body, labelled with the image/png media type. No user id
        // goes with it, only the file.
        addDisposable(ServiceHelper.getUsersAS().uploadFile(RequestBody.create(MediaType.parse("image/png"), file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseData>() {
                    @Override
                    public void onNext(BaseData data) {
                        // The dialog is closed before the code is checked, so it is gone in both
                        // the success and failure branches.
                        StyledDialog.dismissLoading();
                        LogUtils.i(data.getCode() + "=========" + data.getMessage());
                        // The code is read twice from the same response object rather than kept in
                        // a local, as the other presenters do.
                        if (data.getCode() == Constants.STATUS_SUCCESS) {
                            EventBus.getDefault().post(new MeMainEvent().withType("changeFace"));
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error text is toasted long, then the dialog is closed, and then the
                        // error goes to onRequestError. onComplete is not called after an error.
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
