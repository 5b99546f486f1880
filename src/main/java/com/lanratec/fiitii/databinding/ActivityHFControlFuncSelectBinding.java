/*
 * Declares typed references to the views of the function selection layout used by the HF screens,
 * plus factory methods to inflate or bind it. The inflate and bind overloads without a component
 * look up DataBindingUtil's default component and pass it on. The overloads that take a component
 * call ViewDataBinding with R.layout.activity_h_f_control_func_select. A subclass passes every
 * view once through the protected constructor, and each lands in a final field.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

/**
 * Holds the back button, save text and the function rows of activity_h_f_control_func_select,
 * each with its tick.
 * The layout declares no variables, so there are only view fields.
 */
public abstract class ActivityHFControlFuncSelectBinding extends ViewDataBinding {
  /**
   * Fields run in string order of their names: btn, then imv, then rl, then tv.
   */
  @NonNull
  public final Button btnBack;

  /**
   * Image and row names do not always share words, such as imvBlueLocalPlay beside
   * rlBluetoothNativePlay, so pair them by the layout, not by name.
   */
  @NonNull
  public final ImageView imvBlueLocalPlay;

  @NonNull
  public final ImageView imvLowDelaySwitch;

  @NonNull
  public final ImageView imvNextSong;

  @NonNull
  public final ImageView imvOpenCloseLight;

  /**
   * String order puts imvPausePlay before imvPreviousSong, while the matching row is named
   * rlPlayPause.
   */
  @NonNull
  public final ImageView imvPausePlay;

  @NonNull
  public final ImageView imvPreviousSong;

  @NonNull
  public final ImageView imvVoiceAssistant;

  @NonNull
  public final RelativeLayout rlBluetoothNativePlay;

  @NonNull
  public final RelativeLayout rlLowDelaySwitch;

  @NonNull
  public final RelativeLayout rlNextSong;

  @NonNull
  public final RelativeLayout rlOpenCloseLight;

  @NonNull
  public final RelativeLayout rlPlayPause;

  @NonNull
  public final RelativeLayout rlPreviousSong;

  @NonNull
  public final RelativeLayout rlVoiceAssistant;

  /**
   * tvSave is the only TextView and the last parameter.
   */
  @NonNull
  public final TextView tvSave;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Seven
   * ImageView and seven RelativeLayout parameters are matched by position, so callers must follow
   * this exact order.
   */
  protected ActivityHFControlFuncSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, ImageView imvBlueLocalPlay, ImageView imvLowDelaySwitch,
      ImageView imvNextSong, ImageView imvOpenCloseLight, ImageView imvPausePlay,
      ImageView imvPreviousSong, ImageView imvVoiceAssistant, RelativeLayout rlBluetoothNativePlay,
      RelativeLayout rlLowDelaySwitch, RelativeLayout rlNextSong, RelativeLayout rlOpenCloseLight,
      RelativeLayout rlPlayPause, RelativeLayout rlPreviousSong, RelativeLayout rlVoiceAssistant,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is set once here and never reassigned in this class.
    this.btnBack = btnBack;
    this.imvBlueLocalPlay = imvBlueLocalPlay;
    this.imvLowDelaySwitch = imvLowDelaySwitch;
    this.imvNextSong = imvNextSong;
    this.imvOpenCloseLight = imvOpenCloseLight;
    this.imvPausePlay = imvPausePlay;
    this.imvPreviousSong = imvPreviousSong;
    this.imvVoiceAssistant = imvVoiceAssistant;
    this.rlBluetoothNativePlay = rlBluetoothNativePlay;
    this.rlLowDelaySwitch = rlLowDelaySwitch;
    this.rlNextSong = rlNextSong;
    this.rlOpenCloseLight = rlOpenCloseLight;
    this.rlPlayPause = rlPlayPause;
    this.rlPreviousSong = rlPreviousSong;
    this.rlVoiceAssistant = rlVoiceAssistant;
    this.tvSave = tvSave;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static ActivityHFControlFuncSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHFControlFuncSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_h_f_control_func_select under the given parent
    // rules and returns its binding typed as this class.
    return ViewDataBinding.<ActivityHFControlFuncSelectBinding>inflateInternal(inflater, R.layout.activity_h_f_control_func_select, root, attachToRoot, component);
  }

  /**
   * No parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityHFControlFuncSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHFControlFuncSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, matching the one-argument inflate.
    return ViewDataBinding.<ActivityHFControlFuncSelectBinding>inflateInternal(inflater, R.layout.activity_h_f_control_func_select, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_h_f_control_func_select layout.
   */
  public static ActivityHFControlFuncSelectBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHFControlFuncSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_h_f_control_func_select.
    return (ActivityHFControlFuncSelectBinding)bind(component, view, R.layout.activity_h_f_control_func_select);
  }
}
