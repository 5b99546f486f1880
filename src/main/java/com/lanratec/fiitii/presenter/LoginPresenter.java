/*
 * Signs the user in, either with account, password and country code or with a third-party identity
 * made of open id, nickname, avatar and type. Both paths share one shape: a loading dialog, the
 * request on an IO thread, the result on the main thread, and the subscription kept through
 * addDisposable. On a success code the returned user gets an account name, is saved through
 * LoginUtil, the global login flag is set and the view is finished. Any other code or error shows
 * a localized login-failed toast.
 */
package com.lanratec.fiitii.presenter;

import com.hss01248.dialog.StyledDialog;
import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.core.BasePresenter;
import com.lanratec.fiitii.core.ServiceHelper;
import com.lanratec.fiitii.entity.model.UserBean;
import com.lanratec.fiitii.entity.model.UserData;
import com.lanratec.fiitii.presenter.vm.LoginViewModel;
import com.lanratec.fiitii.utils.Constants;
import com.lanratec.fiitii.utils.LoginUtil;
import com.lanratec.fiitii.utils.ResUtils;
import com.lanratec.fiitii.utils.ToastUtils;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<IRBaseView, LoginViewModel> {

    /**
     * Passes null as the view; the success branches call getContext() to save the user and finish
     * the screen.
     */
    public LoginPresenter(LoginViewModel mViewModel) {
        super(null, mViewModel);
    }

    public LoginPresenter(IRBaseView context, LoginViewModel mViewModel) {
        super(context, mViewModel);
    }

    @Override
    public void onCreate() {
    }

    /**
     * Unlike ForgetPwdPresenter.login, this stores no preferences and posts no event; the caller
     * sees the result only through the saved user data and the finished view.
     */
    public void login(final String username, final String pwd, final String countryCode) {
        StyledDialog.buildLoading("").show();
        addDisposable(
                ServiceHelper.getUsersAS()
                        .login(username, pwd, countryCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<UserData>() {
                            @Override
                            public void onNext(UserData userData) {
                                StyledDialog.dismissLoading();
                                int status = userData.getCode();
                                LogUtils.i(status + "=========" + userData.getMessage());
                                if (status == Constants.STATUS_SUCCESS) {
                                    // IS_FROM_LOGIN is a static flag shared across the app, raised
                                    // before the user data is saved.
                                    MyApplication.IS_FROM_LOGIN = true;
                                    UserBean userBean = userData.getData();
                                    Map<String, String> map = new HashMap<>();
                                    map.put("type", "mobile");
                                    map.put("userid", LoginUtil.getUserId());
                                    // The name the user typed becomes the stored account, not a
                                    // value from the server.
                                    userBean.setAccount(username);
                                    LoginUtil.saveUserData(getContext(), userBean);
                                    // Closing the view is the only success signal the screen
                                    // receives.
                                    getContext().finish();
                                } else {
                                    // The server's message is only logged; every non-success code
                                    // gets the same localized text.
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
     * Third-party sign-in follows the same success and failure handling as login, with the
     * identity values sent to the server instead of a password.
     */
    public void threeLogin(final String openId, final String nickName, final String headImg, final String type) {
        StyledDialog.buildLoading("").show();
        addDisposable(
                ServiceHelper.getUsersAS()
                        .threeLogin(openId, nickName, headImg, type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<UserData>() {
                            @Override
                            public void onNext(UserData userData) {
                                StyledDialog.dismissLoading();
                                int status = userData.getCode();
                                LogUtils.i(status + "=========" + userData.getMessage());
                                if (status == Constants.STATUS_SUCCESS) {
                                    MyApplication.IS_FROM_LOGIN = true;
                                    UserBean userBean = userData.getData();
                                    Map<String, String> map = new HashMap<>();
                                    map.put("type", "mobile");
                                    map.put("userid", LoginUtil.getUserId());
                                    // The nickname, not the open id, is recorded as the account on
                                    // the saved user.
                                    userBean.setAccount(nickName);
                                    LoginUtil.saveUserData(getContext(), userBean);
                                    getContext().finish();
                                } else {
                                    ToastUtils.showShort(ResUtils.getString(R.string.login_failed_try));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                StyledDialog.dismissLoading();
                                ToastUtils.showShort(ResUtils.getString(R.string.login_failed_try));
                                onRequestError(e);
                            }

                            @Override
                            public void onComplete() {
                                StyledDialog.dismissLoading();
                            }
                        }));
    }
}
