/*
 * Holds typed references to the eleven id-bearing views of the activity_forget_pwd layout. These
 * include three ClearEditText inputs, a send-code Button, two image views and several text views.
 * The layout has no bindable variables. The static factories pass the layout's resource id to the
 * ViewDataBinding helpers, and the concrete subclass locates each view and hands it to the
 * protected constructor. Field types come from the layout, so btnForgetPwd is a TextView and
 * cbShowPwd is an ImageView, despite their prefixes.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.widget.ClearEditText;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  /**
   * Typed as TextView, not Button, so only TextView members can be used on it.
   */
  @NonNull
  public final TextView btnForgetPwd;

  @NonNull
  public final Button btnSendCode;

  /**
   * Typed as an ImageView, not a CheckBox, so it has no checked state through this reference.
   */
  @NonNull
  public final ImageView cbShowPwd;

  /**
   * This and loginName and loginPwd are ClearEditText instances from com.lanratec.fiitii.widget,
   * not plain EditText references.
   */
  @NonNull
  public final ClearEditText etVerfyCode;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ClearEditText loginName;

  @NonNull
  public final ClearEditText loginPwd;

  @NonNull
  public final TextView tvChangeLan;

  @NonNull
  public final TextView tvPwdTip;

  @NonNull
  public final TextView tvUsernameTip;

  @NonNull
  public final TextView tvVerTip;

  /**
   * The view arguments come in alphabetical field order. The subclass must cast each bindings
   * entry to match this order, not the layout order.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnForgetPwd, Button btnSendCode, ImageView cbShowPwd, ClearEditText etVerfyCode,
      ImageView imvBack, ClearEditText loginName, ClearEditText loginPwd, TextView tvChangeLan,
      TextView tvPwdTip, TextView tvUsernameTip, TextView tvVerTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgetPwd = btnForgetPwd;
    this.btnSendCode = btnSendCode;
    this.cbShowPwd = cbShowPwd;
    this.etVerfyCode = etVerfyCode;
    this.imvBack = imvBack;
    this.loginName = loginName;
    this.loginPwd = loginPwd;
    this.tvChangeLan = tvChangeLan;
    this.tvPwdTip = tvPwdTip;
    this.tvUsernameTip = tvUsernameTip;
    this.tvVerTip = tvVerTip;
  }

  /**
   * The non-deprecated overloads use DataBindingUtil.getDefaultComponent() for binding adapters.
   */
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_forget_pwd and returns its binding. The view is attached
    // to root only when attachToRoot is true.
    return ActivityForgetPwdBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view has no parent, so it is returned detached and without parent layout params.
    return ActivityForgetPwdBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from activity_forget_pwd instead of inflating
    // again.
    return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
  }
}
