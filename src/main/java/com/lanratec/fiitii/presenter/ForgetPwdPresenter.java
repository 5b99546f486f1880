/*
 * Drives a password reset as a chain of server calls that ends in a login. forgetPwdGetCode
 * requests a verification code and starts the view model's timer. forgetPwdSubmitCode sends the
 * code and, on success, passes the returned token with the new password to forgetPwdSubmit, which
 * on success calls login. forgetPwdSubmit reads the username and countryCode fields rather than
 * taking them as arguments, so they must be set through the setters or an earlier login before its
 * reply arrives. Each step shows a loading dialog, runs on an IO thread, returns to the main
 * thread and registers its subscription with addDisposable.
 */
package com.lanratec.fiitii.presenter;

import com.hss01248.dialog.StyledDialog;
import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.core.BasePresenter;
import com.lanratec.fiitii.core.ServiceHelper;
import com.lanratec.fiitii.entity.event.LoginActivityEvent;
import com.lanratec.fiitii.entity.model.BaseData;
import com.lanratec.fiitii.entity.model.ForgetPwdData;
import com.lanratec.fiitii.entity.model.UserBean;
import com.lanratec.fiitii.entity.model.UserData;
import com.lanratec.fiitii.presenter.vm.ForgetPwdViewModel;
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

public class ForgetPwdPresenter extends BasePresenter<IRBaseView, ForgetPwdViewModel> {

    /**
     * Read by forgetPwdSubmit for the login that follows a reset; written by the setter and by
     * login.
     */
    private String countryCode;
    private String username;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public ForgetPwdPresenter(ForgetPwdViewModel mViewModel) {
        super(null, mViewModel);
    }

    public ForgetPwdPresenter(IRBaseView context, ForgetPwdViewModel mViewModel) {
        super(context, mViewModel);
    }

    @Override
    public void onCreate() {

    }

    /**
     * The token comes from forgetPwdSubmitCode's reply; pwd is the new password, and it is reused
     * for the automatic login.
     */
    public void forgetPwdSubmit(final String token, final String pwd) {
        StyledDialog.buildLoading("").show();
        addDisposable(
                ServiceHelper.getUsersAS()
                        .forgetPwdSubmitPwd(token, pwd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<ForgetPwdData>() {
                            @Override
                            public void onNext(ForgetPwdData baseData) {
                                StyledDialog.dismissLoading();
                                int status = baseData.getCode();
                                String message = baseData.getMessage();
                                LogUtils.i(status + "=========" + message);
                                if (status == Constants.STATUS_SUCCESS) {
                                    // The global flag is raised here, before login's own reply
                                    // arrives; login raises it again on success.
                                    MyApplication.IS_FROM_LOGIN = true;
                                    baseData.getData();
                                    // Uses the fields, not arguments; if setUsername and
                                    // setCountryCode were never called, null values are passed to
                                    // login and from there to the server.
                                    login(username, pwd, countryCode);
                                } else {
                                    ToastUtils.showShort(message);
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

    /**
     * Stores the account and country code in the fields first, so a later forgetPwdSubmit on this
     * presenter reuses them. On success it saves the user, writes the login preferences, finishes
     * the view and only then posts a LoginActivityEvent.
     */
    public void login(final String account, final String pwd, final String countryCode) {
        this.username = account;
        this.countryCode = countryCode;
        StyledDialog.buildLoading("").show();
        addDisposable(
                ServiceHelper.getUsersAS()
                        .login(account, pwd, countryCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<UserData>() {
                            @Override
                            public void onNext(UserData baseData) {
                                StyledDialog.dismissLoading();
                                int status = baseData.getCode();
                                String message = baseData.getMessage();
                                LogUtils.i(status + "=========" + message);
                                if (status == Constants.STATUS_SUCCESS) {
                                    MyApplication.IS_FROM_LOGIN = true;
                                    UserBean userBean = baseData.getData();
                                    Map<String, String> map = new HashMap<>();
                                    map.put("type", "mobile");
                                    map.put("userid", LoginUtil.getUserId());
                                    // The account the user typed is put on the bean before saving,
                                    // so the saved user record carries that input.
                                    userBean.setAccount(account);
                                    LoginUtil.saveUserData(getContext(), userBean);
                                    SharePreferenceUtils.put(getContext(), "login_phone", account);
                                    // The password is not kept on the phone; null removes one that was kept before.
                                    SharePreferenceUtils.put(getContext(), "login_password", null);
                                    SharePreferenceUtils.put("WechatAvatar", userBean.getAvatar());
                                    // The stored flags record that this session came from an
                                    // account login and that remember_pwd is on.
                                    SharePreferenceUtils.put(getContext(), "isThreeLogin", false);
                                    SharePreferenceUtils.put(getContext(), "remember_pwd", true);

                                    // The view is asked to finish before the event is posted, so
                                    // "loginSuccess" receivers run after this screen has been told
                                    // to close.
                                    getContext().finish();

                                    EventBus.getDefault().post(new LoginActivityEvent().withType("loginSuccess"));
                                } else {
                                    ToastUtils.showShort(message);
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

    /**
     * On success the toast appends the account to the localized "code sent" text, and the view
     * model's timer is started.
     */
    public void forgetPwdGetCode(final String userName, final String countryCode) {
        StyledDialog.buildLoading("").show();
        addDisposable(
                ServiceHelper.getUsersAS()
                        .forgetGetCode(userName, countryCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<BaseData>() {
                            @Override
                            public void onNext(BaseData baseData) {
                                StyledDialog.dismissLoading();
                                int status = baseData.getCode();
                                String message = baseData.getMessage();
                                LogUtils.i(status + "=========" + message);
                                if (status == Constants.STATUS_SUCCESS) {
                                    ToastUtils.showShort(ResUtils.getString(R.string.send_code_success) + userName);
                                    getViewModel().startTimer();
                                } else {
                                    ToastUtils.showShort(message);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                StyledDialog.dismissLoading();
                                // Any request error shows a fixed Chinese message saying the code
                                // could not be sent, not the exception text.
                                ToastUtils.showShort("验证码发送失败!");
                                onRequestError(e);
                            }

                            @Override
                            public void onComplete() {
                                StyledDialog.dismissLoading();
                            }
                        }));
    }

    /**
     * Argument order differs from the server call: this method takes userName, code, countryCode,
     * while forgetPwdSubmitCode on the service receives userName, countryCode, code.
     */
    public void forgetPwdSubmitCode(final String userName, final String code, final String countryCode, final String pwd) {
        StyledDialog.buildLoading("").show();
        addDisposable(
                ServiceHelper.getUsersAS()
                        .forgetPwdSubmitCode(userName, countryCode, code)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<ForgetPwdData>() {
                            @Override
                            public void onNext(ForgetPwdData baseData) {
                                StyledDialog.dismissLoading();
                                int status = baseData.getCode();
                                String message = baseData.getMessage();
                                LogUtils.i(status + "=========" + message);
                                if (status == Constants.STATUS_SUCCESS) {
                                    // The reply's data is the reset token; it and pwd go straight
                                    // into forgetPwdSubmit, which opens its own loading dialog
                                    // after this one was dismissed.
                                    String token = baseData.getData();
                                    forgetPwdSubmit(token, pwd);
                                } else {
                                    ToastUtils.showShort(message);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                StyledDialog.dismissLoading();
                                // The same fixed code-failure message as in forgetPwdGetCode is
                                // used here.
                                ToastUtils.showShort("验证码发送失败!");
                                onRequestError(e);
                            }

                            @Override
                            public void onComplete() {
                                StyledDialog.dismissLoading();
                            }
                        }));
    }
}
