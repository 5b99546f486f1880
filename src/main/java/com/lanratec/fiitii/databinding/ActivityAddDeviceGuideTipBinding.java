/*
 * Gives typed access to the views of activity_add_device_guide_tip. The inflate overloads build
 * the layout through ViewDataBinding.inflateInternal, and bind attaches to a view already inflated
 * from it. In both cases the concrete subclass fills the four final fields below from the views it
 * mapped.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanratec.fiitii.R;

/**
 * Holds the guide pager, its page dots and the pair button of activity_add_device_guide_tip.
 */
public abstract class ActivityAddDeviceGuideTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llPagerNum;

  @NonNull
  public final TextView tvGoPair;

  @NonNull
  public final ViewPager vpGuide;

  /**
   * Called by the subclass with its observed-field count and the views found by id; each field is
   * set once.
   */
  protected ActivityAddDeviceGuideTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imvBack, LinearLayout llPagerNum, TextView tvGoPair,
      ViewPager vpGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.llPagerNum = llPagerNum;
    this.tvGoPair = tvGoPair;
    this.vpGuide = vpGuide;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static ActivityAddDeviceGuideTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceGuideTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is the DataBindingComponent handed to binding adapters; the shorter overloads
    // pass the app-wide default.
    return ViewDataBinding.<ActivityAddDeviceGuideTipBinding>inflateInternal(inflater, R.layout.activity_add_device_guide_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceGuideTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceGuideTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflate(inflater, null, false, component).
    return ViewDataBinding.<ActivityAddDeviceGuideTipBinding>inflateInternal(inflater, R.layout.activity_add_device_guide_tip, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_add_device_guide_tip layout.
   */
  public static ActivityAddDeviceGuideTipBinding bind(@NonNull View view) {
    // Uses the default component registered with DataBindingUtil, null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceGuideTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for view.
    return (ActivityAddDeviceGuideTipBinding)bind(component, view, R.layout.activity_add_device_guide_tip);
  }
}
