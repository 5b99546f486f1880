/*
 * Lists 31 views of activity_main_device as final, non-null fields of Button, CheckBox, ImageView,
 * TextView, LinearLayout and RelativeLayout types. ActivityMainDeviceBindingImpl fills these
 * fields once through the protected constructor, and no field is ever reassigned. Apart from the
 * fields, the type offers only the static inflate and bind entry points. These all reach
 * ViewDataBinding helpers with R.layout.activity_main_device and use DataBindingUtil's default
 * component when none is passed.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

/**
 * Holds the id-bearing views of activity_main_device, the page of one connected earphone. The
 * layout declares no variables, so there are only view fields.
 */
public abstract class ActivityMainDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLightBreathe;

  @NonNull
  public final Button btnLightFlash;

  @NonNull
  public final Button btnLightSlow;

  /**
   * A CheckBox keeps its own checked state, and nothing in this binding reads or sets it.
   */
  @NonNull
  public final CheckBox cbSwitchLightEffect;

  @NonNull
  public final CheckBox cbSwitchLowDelay;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvDevice;

  @NonNull
  public final ImageView imvFirmware;

  @NonNull
  public final ImageView imvLeftBattery;

  /**
   * Typed as a TextView despite the imv prefix, so casting it to ImageView would throw. It comes
   * from slot 6.
   */
  @NonNull
  public final TextView imvLeftBatteryFlag;

  @NonNull
  public final ImageView imvMildNoiseMode;

  @NonNull
  public final ImageView imvRightBattery;

  /**
   * Also a TextView, not an ImageView. It comes from slot 9.
   */
  @NonNull
  public final TextView imvRightBatteryFlag;

  @NonNull
  public final ImageView imvStrongNoiseMode;

  @NonNull
  public final ImageView imvTransMode;

  /**
   * The LinearLayout in slot 5.
   */
  @NonNull
  public final LinearLayout llDoubleBattery;

  @NonNull
  public final LinearLayout llLightEffect;

  @NonNull
  public final LinearLayout llLightEffectItems;

  @NonNull
  public final LinearLayout llMildNoiseMode;

  @NonNull
  public final LinearLayout llStrongNoiseMode;

  @NonNull
  public final LinearLayout llTransMode;

  @NonNull
  public final LinearLayout llWorkMode;

  /**
   * The three RelativeLayout fields come from slots 22, 24 and 23, for control method, custom EQ
   * and earplug test in that field order.
   */
  @NonNull
  public final RelativeLayout rlControlMethod;

  @NonNull
  public final RelativeLayout rlCustomEq;

  @NonNull
  public final RelativeLayout rlEarplugTest;

  @NonNull
  public final TextView tvLeftBatteryRate;

  @NonNull
  public final TextView tvMildNoiseMode;

  @NonNull
  public final TextView tvRightBatteryRate;

  @NonNull
  public final TextView tvStrongNoiseMode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransMode;

  /**
   * Parameters are ordered by field name, not by slot. ActivityMainDeviceBindingImpl passes 0 for
   * _localFieldCount because it observes nothing. A slot holding a view of another type makes the
   * caller's cast throw before this body runs.
   */
  protected ActivityMainDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLightBreathe, Button btnLightFlash, Button btnLightSlow,
      CheckBox cbSwitchLightEffect, CheckBox cbSwitchLowDelay, ImageView imvBack,
      ImageView imvDevice, ImageView imvFirmware, ImageView imvLeftBattery,
      TextView imvLeftBatteryFlag, ImageView imvMildNoiseMode, ImageView imvRightBattery,
      TextView imvRightBatteryFlag, ImageView imvStrongNoiseMode, ImageView imvTransMode,
      LinearLayout llDoubleBattery, LinearLayout llLightEffect, LinearLayout llLightEffectItems,
      LinearLayout llMildNoiseMode, LinearLayout llStrongNoiseMode, LinearLayout llTransMode,
      LinearLayout llWorkMode, RelativeLayout rlControlMethod, RelativeLayout rlCustomEq,
      RelativeLayout rlEarplugTest, TextView tvLeftBatteryRate, TextView tvMildNoiseMode,
      TextView tvRightBatteryRate, TextView tvStrongNoiseMode, TextView tvTitle,
      TextView tvTransMode) {
    // The base class records the root and the component first. The assignments after it only copy
    // the references.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLightBreathe = btnLightBreathe;
    this.btnLightFlash = btnLightFlash;
    this.btnLightSlow = btnLightSlow;
    this.cbSwitchLightEffect = cbSwitchLightEffect;
    this.cbSwitchLowDelay = cbSwitchLowDelay;
    this.imvBack = imvBack;
    this.imvDevice = imvDevice;
    this.imvFirmware = imvFirmware;
    this.imvLeftBattery = imvLeftBattery;
    this.imvLeftBatteryFlag = imvLeftBatteryFlag;
    this.imvMildNoiseMode = imvMildNoiseMode;
    this.imvRightBattery = imvRightBattery;
    this.imvRightBatteryFlag = imvRightBatteryFlag;
    this.imvStrongNoiseMode = imvStrongNoiseMode;
    this.imvTransMode = imvTransMode;
    this.llDoubleBattery = llDoubleBattery;
    this.llLightEffect = llLightEffect;
    this.llLightEffectItems = llLightEffectItems;
    this.llMildNoiseMode = llMildNoiseMode;
    this.llStrongNoiseMode = llStrongNoiseMode;
    this.llTransMode = llTransMode;
    this.llWorkMode = llWorkMode;
    this.rlControlMethod = rlControlMethod;
    this.rlCustomEq = rlCustomEq;
    this.rlEarplugTest = rlEarplugTest;
    this.tvLeftBatteryRate = tvLeftBatteryRate;
    this.tvMildNoiseMode = tvMildNoiseMode;
    this.tvRightBatteryRate = tvRightBatteryRate;
    this.tvStrongNoiseMode = tvStrongNoiseMode;
    this.tvTitle = tvTitle;
    this.tvTransMode = tvTransMode;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static ActivityMainDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_main_device under root with the given component and builds this
    // binding over the result.
    return ViewDataBinding.<ActivityMainDeviceBinding>inflateInternal(inflater, R.layout.activity_main_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the no-parent overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityMainDeviceBinding>inflateInternal(inflater, R.layout.activity_main_device, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_main_device layout.
   */
  public static ActivityMainDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id passed is activity_main_device.
    return (ActivityMainDeviceBinding)bind(component, view, R.layout.activity_main_device);
  }
}
