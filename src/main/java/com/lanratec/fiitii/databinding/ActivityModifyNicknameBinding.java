/*
 * Gives typed access to six views of activity_modify_nickname and holds two bindable variables, a
 * presenter and a view model, whose setters the concrete subclass supplies. The static inflate and
 * bind overloads all reach ViewDataBinding, which creates the subclass and passes the located
 * views into the protected constructor. The getters return whatever the last setter stored, and
 * they return null until a setter has been called.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.presenter.ModifyNicknamePresenter;
import com.lanratec.fiitii.presenter.vm.ModifyNicknameViewModel;
import com.lanratec.fiitii.widget.ClearEditText;

public abstract class ActivityModifyNicknameBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etNickname;

  @NonNull
  public final RelativeLayout rlToorbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUsernameTip;

  /**
   * Written only through setPresenter in the subclass, which setVariable reaches for the id
   * BR.presenter.
   */
  @Bindable
  protected ModifyNicknamePresenter mPresenter;

  /**
   * onFieldChange in the subclass treats this view model as local field 0.
   */
  @Bindable
  protected ModifyNicknameViewModel mViewModel;

  /**
   * Parameters run alphabetically by field name, not in layout order, so the subclass must pass
   * each mapped view in exactly this position.
   */
  protected ActivityModifyNicknameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etNickname, RelativeLayout rlToorbar, Toolbar toolbar,
      TextView toolbarTitle, TextView tvSave, TextView tvUsernameTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.rlToorbar = rlToorbar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvSave = tvSave;
    this.tvUsernameTip = tvUsernameTip;
  }

  /**
   * The subclass implements this and also sends setVariable calls for BR.presenter here.
   */
  public abstract void setPresenter(@Nullable ModifyNicknamePresenter presenter);

  @Nullable
  public ModifyNicknamePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The subclass implements this and also sends setVariable calls for BR.viewModel here.
   */
  public abstract void setViewModel(@Nullable ModifyNicknameViewModel viewModel);

  @Nullable
  public ModifyNicknameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout resource so the mapper constructs the nickname binding class.
    // attachToRoot decides whether the new root is added to root.
    return ViewDataBinding.<ActivityModifyNicknameBinding>inflateInternal(inflater, R.layout.activity_modify_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyNicknameBinding>inflateInternal(inflater, R.layout.activity_modify_nickname, null, false, component);
  }

  public static ActivityModifyNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyNicknameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (ActivityModifyNicknameBinding)bind(component, view, R.layout.activity_modify_nickname);
  }
}
