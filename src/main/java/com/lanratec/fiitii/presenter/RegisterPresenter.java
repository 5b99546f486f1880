/*
 * Drives sign-up and sign-in against the users service: registering an account, logging in with a
 * phone number and password, requesting a verification code, and logging in with a third-party
 * identity. Each method shows a blank loading dialog, runs its call on an IO thread and handles
 * the reply on the main thread. A successful registration chains straight into login, and both
 * login paths save the user through LoginUtil, finish the current activity and post a
 * LoginActivityEvent typed "loginSuccess". A verification code sent successfully starts the view
 * model's timer.
 */
package com.lanratec.fiitii.presenter;

import com.hss01248.dialog.StyledDialog;
import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.core.BasePresenter;
import com.lanratec.fiitii.core.ServiceHelper;
import com.lanratec.fiitii.entity.event.LoginActivityEvent;
import com.lanratec.fiitii.entity.model.BaseData;
import com.lanratec.fiitii.entity.model.RegisterData;
import com.lanratec.fiitii.entity.model.UserBean;
import com.lanratec.fiitii.entity.model.UserData;
import com.lanratec.fiitii.presenter.vm.RegisterViewModel;
import com.lanratec.fiitii.utils.Constants;
import com.lanratec.fiitii.utils.LoginUtil;
import com.lanratec.fiitii.utils.ResUtils;
import com.lanratec.fiitii.utils.SharePreferenceUtils;
import com.lanratec.fiitii.utils.ToastUtils;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresenter extends BasePresenter<IRBaseView, RegisterViewModel> {
    public RegisterPresenter(RegisterViewModel viewModel) {
        super(null, viewModel);
    }

    public RegisterPresenter(IRBaseView view, RegisterViewModel viewModel) {
        super(view, viewModel);
    }

    @Override
    public void onCreate() {

    }

    /**
     * The service takes sendCode before account_source, which is the reverse of this method's
     * parameter order, so the last two arguments are swapped on purpose when they are passed on.
     */
    public void register(String username, String password, String countryCode, String account_source, String sendCode) {
        StyledDialog.buildLoading("").show();
        addDisposable(ServiceHelper.getUsersAS().register(username, password, countryCode, sendCode, account_source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RegisterData>() {
                    @Override
                    public void onNext(RegisterData data) {
                        StyledDialog.dismissLoading();
                        int code = data.getCode();
                        String msg = data.getMessage();
                        LogUtils.i(code + "=========" + msg);
                        if (code == Constants.STATUS_SUCCESS) {
                            // Success sets IS_FROM_LOGIN and calls login with the same username,
                            // password and country code. Login shows its own loading dialog after
                            // this one has been dismissed, and it sets the flag again.
                            MyApplication.IS_FROM_LOGIN = true;
                            data.getData();
                            // log in right away with the new account
                            login(username, password, countryCode);
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        StyledDialog.dismissLoading();
                        onRequestError(e);
                    }

                    @Override
                    public void onComplete() {
                        StyledDialog.dismissLoading();
                    }

                }));
    }

    /**
     * Logs in with a phone number and password. On success it stores the user and several login
     * preferences, closes the current activity and posts a loginSuccess event. A failure code or
     * an error shows the fixed login_failed_try string instead of the server's message.
     */
    public void login(String username, String password, String countryCode) {
        StyledDialog.buildLoading("").show();
        addDisposable(ServiceHelper.getUsersAS().login(username, password, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserData>() {
                    @Override
                    public void onNext(UserData data) {
                        StyledDialog.dismissLoading();
                        int code = data.getCode();
                        String msg = data.getMessage();
                        LogUtils.i(code + "=========" + msg);
                        if (code == Constants.STATUS_SUCCESS) {
                            MyApplication.IS_FROM_LOGIN = true;
                            UserBean userBean = data.getData();
                            Map<String, String> extras = new HashMap<>();
                            extras.put("type", "mobile");
                            extras.put("userid", LoginUtil.getUserId());
                            // The account is set to the username as typed before the bean is
                            // saved, so the stored user carries the name used to sign in.
                            userBean.setAccount(username);

                            LoginUtil.saveUserData(getContext(), userBean);
                            SharePreferenceUtils.put(getContext(), "login_phone", username);
                            // The password is not kept on the phone; null removes one that was kept before.
                            SharePreferenceUtils.put(getContext(), "login_password", null);
                            // This put takes no context, unlike the puts around it, and stores the
                            // avatar URL returned by the server.
                            SharePreferenceUtils.put("WechatAvatar", userBean.getAvatar());
                            // isThreeLogin is set to false for this path. threeLogin writes none
                            // of these preferences, so after a third-party login they keep their
                            // earlier values.
                            SharePreferenceUtils.put(getContext(), "isThreeLogin", false);
                            SharePreferenceUtils.put(getContext(), "remember_pwd", true);

                            // The activity is finished first and the event is posted after, so
                            // listeners get loginSuccess once this screen is already closing.
                            getContext().finish();
                            EventBus.getDefault().post(new LoginActivityEvent().withType("loginSuccess"));
                        } else {
                            // The server's message is only logged; the user always sees the same
                            // generic failure text.
                            ToastUtils.showShort(ResUtils.getString(R.string.login_failed_try));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(ResUtils.getString(R.string.login_failed_try));
                        StyledDialog.dismissLoading();
                        onRequestError(e);
                    }

                    @Override
                    public void onComplete() {
                        StyledDialog.dismissLoading();
                    }

                }));
    }

    /**
     * Asks the service to send a verification code to the given mobile number and country code. On
     * success the toast appends the mobile number to send_code_success, and only then does the
     * view model's timer start. A failure code and an error both show send_code_failed.
     */
    public void getCode(String mobile, String countryCode) {
        StyledDialog.buildLoading("").show();
        addDisposable(ServiceHelper.getUsersAS().getCode(mobile, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseData>() {
                    @Override
                    public void onNext(BaseData data) {
                        StyledDialog.dismissLoading();
                        int code = data.getCode();
                        String msg = data.getMessage();
                        LogUtils.i(code + "=========" + msg);
                        if (code == Constants.STATUS_SUCCESS) {
                            ToastUtils.showShort(ResUtils.getString(R.string.send_code_success) + mobile);
                            getViewModel().startTimer();
                        } else {
                            ToastUtils.showShort(ResUtils.getString(R.string.send_code_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        StyledDialog.dismissLoading();
                        ToastUtils.showShort(ResUtils.getString(R.string.send_code_failed));
                        onRequestError(e);
                    }

                    @Override
                    public void onComplete() {
                        StyledDialog.dismissLoading();
                    }

                }));
    }

    /**
     * Logs in with a third-party identity. The service expects avatar before source, so the last
     * two arguments are swapped relative to this method's order.
     */
    public void threeLogin(String openid, String nickname, String source, String avatar) {
        StyledDialog.buildLoading("").show();
        addDisposable(ServiceHelper.getUsersAS().threeLogin(openid, nickname, avatar, source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserData>() {
                    @Override
                    public void onNext(UserData data) {
                        StyledDialog.dismissLoading();
                        int code = data.getCode();
                        String msg = data.getMessage();
                        LogUtils.i(code + "=========" + msg);
                        if (code == Constants.STATUS_SUCCESS) {
                            MyApplication.IS_FROM_LOGIN = true;
                            UserBean userBean = data.getData();
                            Map<String, String> extras = new HashMap<>();
                            extras.put("type", "mobile");
                            extras.put("userid", LoginUtil.getUserId());
                            // The account is set to the third-party nickname, not to a phone
                            // number, before the user is saved.
                            userBean.setAccount(nickname);
                            LoginUtil.saveUserData(getContext(), userBean);
                            // Unlike login, no SharedPreferences are written here; the activity is
                            // finished and loginSuccess is posted right after saving the user.
                            getContext().finish();
                            EventBus.getDefault().post(new LoginActivityEvent().withType("loginSuccess"));
                        } else {
                            ToastUtils.showShort(ResUtils.getString(R.string.login_failed_try));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(ResUtils.getString(R.string.login_failed_try));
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
