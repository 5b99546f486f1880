/*
 * Declares the abstract binding for layout activity_hi_fi_free_main, with final typed fields for
 * its buttons, check boxes, images and containers. Callers obtain an instance only through the
 * static inflate and bind factories. These forward the layout id to ViewDataBinding, which creates
 * the concrete subclass; that subclass resolves each view and passes it to the constructor. The
 * fields are assigned once and never replaced, so a caller can hold on to them for the life of the
 * binding.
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

public abstract class ActivityHiFiFreeMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnLightBreathe;

  @NonNull
  public final Button btnLightFlash;

  @NonNull
  public final Button btnLightSlow;

  @NonNull
  public final CheckBox cbSwitchColorful;

  @NonNull
  public final CheckBox cbSwitchLight;

  @NonNull
  public final CheckBox cbSwitchLightEffect;

  @NonNull
  public final CheckBox cbSwitchLowDelay;

  @NonNull
  public final ImageView imvDevice;

  @NonNull
  public final ImageView imvFirmware;

  @NonNull
  public final ImageView imvLeftBattery;

  @NonNull
  public final LinearLayout llDoubleBattery;

  @NonNull
  public final LinearLayout llLightEffect;

  @NonNull
  public final LinearLayout llLightEffectItems;

  @NonNull
  public final RelativeLayout rlColorFul;

  @NonNull
  public final RelativeLayout rlControlMethod;

  @NonNull
  public final RelativeLayout rlLight;

  @NonNull
  public final RelativeLayout rlSingerColor;

  @NonNull
  public final TextView tvLeftBatteryRate;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments are grouped by type and then alphabetical. Four CheckBoxes and four Buttons
   * sit side by side, so a slip in order compiles cleanly but wires a field to the wrong widget.
   */
  protected ActivityHiFiFreeMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, Button btnLightBreathe, Button btnLightFlash,
      Button btnLightSlow, CheckBox cbSwitchColorful, CheckBox cbSwitchLight,
      CheckBox cbSwitchLightEffect, CheckBox cbSwitchLowDelay, ImageView imvDevice,
      ImageView imvFirmware, ImageView imvLeftBattery, LinearLayout llDoubleBattery,
      LinearLayout llLightEffect, LinearLayout llLightEffectItems, RelativeLayout rlColorFul,
      RelativeLayout rlControlMethod, RelativeLayout rlLight, RelativeLayout rlSingerColor,
      TextView tvLeftBatteryRate, TextView tvTitle) {
    // Base setup comes first: it records the component, the root and the observed-field count,
    // which the subclass gives as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLightBreathe = btnLightBreathe;
    this.btnLightFlash = btnLightFlash;
    this.btnLightSlow = btnLightSlow;
    this.cbSwitchColorful = cbSwitchColorful;
    this.cbSwitchLight = cbSwitchLight;
    this.cbSwitchLightEffect = cbSwitchLightEffect;
    this.cbSwitchLowDelay = cbSwitchLowDelay;
    this.imvDevice = imvDevice;
    this.imvFirmware = imvFirmware;
    this.imvLeftBattery = imvLeftBattery;
    this.llDoubleBattery = llDoubleBattery;
    this.llLightEffect = llLightEffect;
    this.llLightEffectItems = llLightEffectItems;
    this.rlColorFul = rlColorFul;
    this.rlControlMethod = rlControlMethod;
    this.rlLight = rlLight;
    this.rlSingerColor = rlSingerColor;
    this.tvLeftBatteryRate = tvLeftBatteryRate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityHiFiFreeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation using the library's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHiFiFreeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The library inflates the resource and builds this layout's binding. The component may be
    // null.
    return ViewDataBinding.<ActivityHiFiFreeMainBinding>inflateInternal(inflater, R.layout.activity_hi_fi_free_main, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityHiFiFreeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and forwards to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHiFiFreeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must place the root in a
    // hierarchy.
    return ViewDataBinding.<ActivityHiFiFreeMainBinding>inflateInternal(inflater, R.layout.activity_hi_fi_free_main, null, false, component);
  }

  @NonNull
  public static ActivityHiFiFreeMainBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHiFiFreeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id to this type.
    return (ActivityHiFiFreeMainBinding)bind(component, view, R.layout.activity_hi_fi_free_main);
  }
}
