/*
 * Gives typed access to the views of the activity_about layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_about, and each bind ends in the
 * library's bind for that layout. The instance they return is the subclass, which fills the final
 * fields through the protected constructor.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

/**
 * Holds the back button, version label and the two policy rows of activity_about.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsUse;

  @NonNull
  public final TextView tvVersion;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the four views are set
   * once here and never reassigned.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack, TextView tvPrivacyPolicy, TextView tvTermsUse, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsUse = tvTermsUse;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component registered with DataBindingUtil.setDefaultComponent, or null when none
    // is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_about layout.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for view.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
