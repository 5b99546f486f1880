/*
 * Gives typed references to fragment_me's eight views that have bound ids (an ImageView, six
 * RelativeLayouts and a TextView) and the inflate and bind entry points for that layout. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those pass R.layout.fragment_me to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. A subclass fills the final fields once through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

/**
 * Holds the account header and the menu rows of fragment_me. The layout declares no variables.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvFace;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlMyDeviceList;

  @NonNull
  public final RelativeLayout rlPersonInfo;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final RelativeLayout rlTimed;

  @NonNull
  public final RelativeLayout rlUserManual;

  @NonNull
  public final TextView tvAccount;

  /**
   * Parameters follow field declaration order, alphabetical by name, and FragmentMeBindingImpl
   * must cast its slots in this order. The observed-field count is passed straight to the base
   * class.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvFace, RelativeLayout rlAbout, RelativeLayout rlMyDeviceList,
      RelativeLayout rlPersonInfo, RelativeLayout rlSettings, RelativeLayout rlTimed,
      RelativeLayout rlUserManual, TextView tvAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvFace = imvFace;
    this.rlAbout = rlAbout;
    this.rlMyDeviceList = rlMyDeviceList;
    this.rlPersonInfo = rlPersonInfo;
    this.rlSettings = rlSettings;
    this.rlTimed = rlTimed;
    this.rlUserManual = rlUserManual;
    this.tvAccount = tvAccount;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component, which is null unless DataBindingUtil.setDefaultComponent
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_me with root and attachToRoot as given.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned tree is detached and its root gets no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_me layout.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    // Uses the same default component as the component-free inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, and the cast narrows it to FragmentMeBinding.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
