/*
 * Holds typed references to the twelve id-bearing views of the activity_firmware_upgrade layout:
 * two buttons, two image views and eight text views. Unlike the firmware main binding, this layout
 * declares no bindable variables, so the class has no setters or getters. The static factories
 * hand the layout's resource id to the ViewDataBinding helpers. The returned concrete subclass
 * locates each view and passes it to the protected constructor.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

public abstract class ActivityFirmwareUpgradeBinding extends ViewDataBinding {
  /**
   * Each field is final and non-null. It is set once during construction, so callers can read it
   * right after inflate without null checks.
   */
  @NonNull
  public final Button btnLeftSelect;

  @NonNull
  public final Button btnRightSelect;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvDevice;

  @NonNull
  public final TextView tvChangeLan;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLeftBin;

  @NonNull
  public final TextView tvRightBin;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateDesc;

  @NonNull
  public final TextView tvVersionNum;

  /**
   * The argument order is alphabetical by field name, so the subclass must cast each bindings
   * entry to match this order, not the order of views in the layout.
   */
  protected ActivityFirmwareUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLeftSelect, Button btnRightSelect, ImageView imvBack,
      ImageView imvDevice, TextView tvChangeLan, TextView tvDownload, TextView tvLeftBin,
      TextView tvRightBin, TextView tvSize, TextView tvUpdateContent, TextView tvUpdateDesc,
      TextView tvVersionNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeftSelect = btnLeftSelect;
    this.btnRightSelect = btnRightSelect;
    this.imvBack = imvBack;
    this.imvDevice = imvDevice;
    this.tvChangeLan = tvChangeLan;
    this.tvDownload = tvDownload;
    this.tvLeftBin = tvLeftBin;
    this.tvRightBin = tvRightBin;
    this.tvSize = tvSize;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateDesc = tvUpdateDesc;
    this.tvVersionNum = tvVersionNum;
  }

  /**
   * The non-deprecated overloads resolve binding adapters from
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_firmware_upgrade and returns its binding. The view is
    // added to root only if attachToRoot is true.
    return ActivityFirmwareUpgradeBinding.<ActivityFirmwareUpgradeBinding>inflateInternal(inflater, R.layout.activity_firmware_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is returned detached and without
    // parent layout params.
    return ActivityFirmwareUpgradeBinding.<ActivityFirmwareUpgradeBinding>inflateInternal(inflater, R.layout.activity_firmware_upgrade, null, false, component);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityFirmwareUpgradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses or creates the binding for a view that was already inflated from
    // activity_firmware_upgrade.
    return (ActivityFirmwareUpgradeBinding)bind(component, view, R.layout.activity_firmware_upgrade);
  }
}
