/*
 * Gives typed access to the views of activity_add_device_guide. The inflate overloads inflate
 * R.layout.activity_add_device_guide through ViewDataBinding.inflateInternal, and bind attaches to
 * a view already inflated from it. Either way the object returned is the concrete subclass, which
 * fills the four final fields from the mapped views.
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
 * Holds the back button, pairing picture and the two actions of activity_add_device_guide.
 */
public abstract class ActivityAddDeviceGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvGuide;

  @NonNull
  public final TextView tvGoPair;

  @NonNull
  public final TextView tvToConnectDevice;

  /**
   * The subclass passes its count of observed fields and the views found by id; the fields are
   * assigned once and stay fixed.
   */
  protected ActivityAddDeviceGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imvBack, ImageView imvGuide, TextView tvGoPair,
      TextView tvToConnectDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.imvGuide = imvGuide;
    this.tvGoPair = tvGoPair;
    this.tvToConnectDevice = tvToConnectDevice;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static ActivityAddDeviceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument reaches DataBindingComponent-based adapters. The shorter overloads
    // pass the one registered with DataBindingUtil.setDefaultComponent, which is null if none was
    // set.
    return ViewDataBinding.<ActivityAddDeviceGuideBinding>inflateInternal(inflater, R.layout.activity_add_device_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceGuideBinding>inflateInternal(inflater, R.layout.activity_add_device_guide, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_add_device_guide layout.
   */
  public static ActivityAddDeviceGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds the binding class for this layout on view.
    return (ActivityAddDeviceGuideBinding)bind(component, view, R.layout.activity_add_device_guide);
  }
}
