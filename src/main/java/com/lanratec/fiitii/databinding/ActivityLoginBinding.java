/*
 * Exposes the seven id-bearing views of activity_login as final fields and holds a LoginPresenter
 * and a LoginViewModel whose setters are left to ActivityLoginBindingImpl.
 * ActivityLoginBindingImpl fills the view fields through the protected constructor. Every static
 * inflate and bind overload ends in a ViewDataBinding helper called with R.layout.activity_login,
 * using DataBindingUtil's default component when the caller passes none.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.presenter.LoginPresenter;
import com.lanratec.fiitii.presenter.vm.LoginViewModel;
import com.lanratec.fiitii.widget.ClearEditText;

/**
 * Holds the account and password fields, the login button and the register, forgot-password and
 * language links of activity_login, plus the presenter and view model variables.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ClearEditText etPassword;

  @NonNull
  public final ClearEditText etUsername;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final TextView tvChangeLan;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvRegister;

  @Bindable
  protected LoginPresenter mPresenter;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects, and
   * ActivityLoginBindingImpl passes 1, for the view model. The views arrive in this parameter
   * order, not in slot order. For example, btnLogin receives slot 5, which is R.id.btn_login.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, ClearEditText etPassword, ClearEditText etUsername, ImageView imvBack,
      TextView tvChangeLan, TextView tvForgetPwd, TextView tvRegister) {
    // The base class must record the root and the component before the view references are copied
    // into the final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.imvBack = imvBack;
    this.tvChangeLan = tvChangeLan;
    this.tvForgetPwd = tvForgetPwd;
    this.tvRegister = tvRegister;
  }

  /**
   * Abstract, so the stored value and any reaction to it are decided by the subclass.
   */
  public abstract void setPresenter(@Nullable LoginPresenter presenter);

  @Nullable
  public LoginPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login under root and builds the binding over the resulting tree
    // with the given component.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the no-parent overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_login layout.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is activity_login. The result is the binding for
    // view.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
