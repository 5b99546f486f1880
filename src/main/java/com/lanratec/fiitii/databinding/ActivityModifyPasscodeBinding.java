/*
 * Gives typed access to thirteen views of activity_modify_passcode: three ClearEditText fields,
 * three CheckBoxes, five TextViews, a Toolbar and a RelativeLayout. It also carries a bindable
 * presenter and view model whose setters the subclass implements. Every inflate and bind overload
 * goes through ViewDataBinding, which builds the concrete subclass and passes the located views
 * into the protected constructor. The getters return the last stored value, or null before any
 * setter call.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.presenter.ModifyPasscodePresenter;
import com.lanratec.fiitii.presenter.vm.ModifyPasscodeViewModel;
import com.lanratec.fiitii.widget.ClearEditText;

public abstract class ActivityModifyPasscodeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbConfimPwd;

  @NonNull
  public final CheckBox cbNewPwd;

  @NonNull
  public final CheckBox cbOldPwd;

  @NonNull
  public final ClearEditText etConfimPwd;

  @NonNull
  public final ClearEditText etCurrentPwd;

  @NonNull
  public final ClearEditText etNewPwd;

  @NonNull
  public final RelativeLayout rlToorbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvConfirmPwdTip;

  @NonNull
  public final TextView tvCurrentPwdTip;

  @NonNull
  public final TextView tvNewPwdTip;

  @NonNull
  public final TextView tvSave;

  /**
   * Matched to BR.presenter in the subclass's setVariable, and null until set.
   */
  @Bindable
  protected ModifyPasscodePresenter mPresenter;

  /**
   * onFieldChange in the subclass treats this view model as local field 0.
   */
  @Bindable
  protected ModifyPasscodeViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order, not layout order. Two views of the same type
   * swapped here would still compile but would bind the wrong view, so the subclass must keep this
   * exact order.
   */
  protected ActivityModifyPasscodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbConfimPwd, CheckBox cbNewPwd, CheckBox cbOldPwd,
      ClearEditText etConfimPwd, ClearEditText etCurrentPwd, ClearEditText etNewPwd,
      RelativeLayout rlToorbar, Toolbar toolbar, TextView toolbarTitle, TextView tvConfirmPwdTip,
      TextView tvCurrentPwdTip, TextView tvNewPwdTip, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbConfimPwd = cbConfimPwd;
    this.cbNewPwd = cbNewPwd;
    this.cbOldPwd = cbOldPwd;
    this.etConfimPwd = etConfimPwd;
    this.etCurrentPwd = etCurrentPwd;
    this.etNewPwd = etNewPwd;
    this.rlToorbar = rlToorbar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvConfirmPwdTip = tvConfirmPwdTip;
    this.tvCurrentPwdTip = tvCurrentPwdTip;
    this.tvNewPwdTip = tvNewPwdTip;
    this.tvSave = tvSave;
  }

  /**
   * The subclass implements this as a plain store of the reference.
   */
  public abstract void setPresenter(@Nullable ModifyPasscodePresenter presenter);

  @Nullable
  public ModifyPasscodePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The subclass implements this as a plain store; setVariable with BR.viewModel arrives here too.
   */
  public abstract void setViewModel(@Nullable ModifyPasscodeViewModel viewModel);

  @Nullable
  public ModifyPasscodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityModifyPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout resource so the mapper constructs the passcode binding class.
    // attachToRoot decides whether the root is added to root.
    return ViewDataBinding.<ActivityModifyPasscodeBinding>inflateInternal(inflater, R.layout.activity_modify_passcode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityModifyPasscodeBinding>inflateInternal(inflater, R.layout.activity_modify_passcode, null, false, component);
  }

  public static ActivityModifyPasscodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPasscodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (ActivityModifyPasscodeBinding)bind(component, view, R.layout.activity_modify_passcode);
  }
}
