/*
 * Declares the typed handle for activity_register. It holds seven views, including three
 * ClearEditText fields and two buttons, stored once by the constructor, plus presenter and view
 * model references whose setters a subclass provides. The inflate and bind overloads without a
 * component pass the default binding component to deprecated overloads that use
 * R.layout.activity_register. The getters return the stored fields directly, so they stay null
 * until the matching setter runs.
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
import com.lanratec.fiitii.presenter.RegisterPresenter;
import com.lanratec.fiitii.presenter.vm.RegisterViewModel;
import com.lanratec.fiitii.widget.ClearEditText;

/**
 * Holds the account, code and password fields, the send-code and register buttons and the language
 * link of activity_register, plus the presenter and view model variables.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etPassword;

  @NonNull
  public final ClearEditText etUsername;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final TextView tvChangeLan;

  @Bindable
  protected RegisterPresenter mPresenter;

  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * Parameters follow the fields' alphabetical order. Two Buttons and three ClearEditTexts share
   * types, so a swapped argument still compiles, and callers must match this order exactly.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister, Button btnSendCode, ClearEditText etCode, ClearEditText etPassword,
      ClearEditText etUsername, ImageView imvBack, TextView tvChangeLan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.btnSendCode = btnSendCode;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.imvBack = imvBack;
    this.tvChangeLan = tvChangeLan;
  }

  /**
   * Abstract, so the subclass chooses what storing the presenter triggers.
   */
  public abstract void setPresenter(@Nullable RegisterPresenter presenter);

  @Nullable
  public RegisterPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Abstract as well. getViewModel reads back the field this setter stores.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the tree to root and using root only for layout
    // parameters.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_register layout.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for activity_register is of this type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
