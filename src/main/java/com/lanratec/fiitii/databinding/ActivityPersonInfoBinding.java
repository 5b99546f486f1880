/*
 * Declares the typed handle for activity_person_info. It holds five views stored once by the
 * constructor, plus presenter and view model references whose setters a subclass provides. The
 * inflate overloads without a component fetch the default one and delegate to deprecated overloads
 * that inflate R.layout.activity_person_info; bind does the same through the superclass lookup.
 * The getters return the protected fields directly, so they reflect the last subclass setter call,
 * or null before one.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.presenter.PersonInfoPresenter;
import com.lanratec.fiitii.presenter.vm.PersonInfoViewModel;

/**
 * Holds the avatar, the nickname and change-password rows and the back button of
 * activity_person_info, plus the presenter and view model variables.
 */
public abstract class ActivityPersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvFace;

  @NonNull
  public final RelativeLayout rlModifyPwd;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final TextView tvNickname;

  @Bindable
  protected PersonInfoPresenter mPresenter;

  @Bindable
  protected PersonInfoViewModel mViewModel;

  /**
   * The two RelativeLayout parameters come modify-password first, then nickname. Both share a
   * type, so swapped arguments would still compile and assign the wrong row.
   */
  protected ActivityPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack, ImageView imvFace, RelativeLayout rlModifyPwd, RelativeLayout rlNickname,
      TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.imvFace = imvFace;
    this.rlModifyPwd = rlModifyPwd;
    this.rlNickname = rlNickname;
    this.tvNickname = tvNickname;
  }

  /**
   * Abstract so the concrete binding decides what storing the presenter triggers.
   */
  public abstract void setPresenter(@Nullable PersonInfoPresenter presenter);

  @Nullable
  public PersonInfoPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Abstract for the same reason. getViewModel below returns only what this setter stored.
   */
  public abstract void setViewModel(@Nullable PersonInfoViewModel viewModel);

  @Nullable
  public PersonInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityPersonInfoBinding>inflateInternal(inflater, R.layout.activity_person_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must place the returned root.
    return ViewDataBinding.<ActivityPersonInfoBinding>inflateInternal(inflater, R.layout.activity_person_info, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_person_info layout.
   */
  public static ActivityPersonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for activity_person_info being of this type.
    return (ActivityPersonInfoBinding)bind(component, view, R.layout.activity_person_info);
  }
}
