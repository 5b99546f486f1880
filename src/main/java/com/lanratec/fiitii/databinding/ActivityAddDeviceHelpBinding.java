/*
 * Gives typed access to activity_add_device_help. The inflate overloads inflate
 * R.layout.activity_add_device_help through ViewDataBinding.inflateInternal, and bind attaches to
 * an existing inflated root. Both return the concrete subclass, which passes the mapped back
 * button to the constructor.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

/**
 * Holds the back button of activity_add_device_help; the rest of the page is static text.
 */
public abstract class ActivityAddDeviceHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  /**
   * The subclass supplies its observed-field count and the back button found by id; the field is
   * set once.
   */
  protected ActivityAddDeviceHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static ActivityAddDeviceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to binding adapters during binding; the shorter overloads pass the
    // app-wide default.
    return ViewDataBinding.<ActivityAddDeviceHelpBinding>inflateInternal(inflater, R.layout.activity_add_device_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil, null if none was set. It
    // inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceHelpBinding>inflateInternal(inflater, R.layout.activity_add_device_help, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_add_device_help layout.
   */
  public static ActivityAddDeviceHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build this layout's binding class for view.
    return (ActivityAddDeviceHelpBinding)bind(component, view, R.layout.activity_add_device_help);
  }
}
