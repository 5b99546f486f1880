/*
 * Declares the 20 final view fields of activity_control_method_select_function and the static
 * factories that return its binding. The constructor sets each field once, in alphabetical order,
 * and a subclass calls it with the views it found. Inflate overloads go to inflateInternal and
 * bind overloads go to the base bind, both with this layout's id. The shorter overloads supply
 * DataBindingUtil's default component.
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
 * Holds the back button, save text and the function rows of
 * activity_control_method_select_function, each with its tick.
 * The layout declares no variables, so there are only view fields.
 */
public abstract class ActivityControlMethodSelectFunctionBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is final and set once by the constructor, so it is never
   * reassigned.
   */
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvLowDelaySwitch;

  @NonNull
  public final ImageView imvNextSong;

  @NonNull
  public final ImageView imvNoiseMode1;

  @NonNull
  public final ImageView imvNoiseMode2;

  @NonNull
  public final ImageView imvPause;

  /**
   * Every imv field except imvBack and imvPlay has an rl field with the same suffix, and for
   * imvPlay the nearest name is rlPlayback.
   */
  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView imvPreviousSong;

  @NonNull
  public final ImageView imvVolumeDown;

  @NonNull
  public final ImageView imvVolumeUp;

  /**
   * rlLowDelaySwitch starts the nine RelativeLayout parameters and is the eleventh view argument
   * overall.
   */
  @NonNull
  public final RelativeLayout rlLowDelaySwitch;

  @NonNull
  public final RelativeLayout rlNextSong;

  @NonNull
  public final RelativeLayout rlNoiseMode1;

  @NonNull
  public final RelativeLayout rlNoiseMode2;

  @NonNull
  public final RelativeLayout rlPause;

  @NonNull
  public final RelativeLayout rlPlayback;

  @NonNull
  public final RelativeLayout rlPreviousSong;

  @NonNull
  public final RelativeLayout rlVolumeDown;

  @NonNull
  public final RelativeLayout rlVolumeUp;

  /**
   * tvSave is the only TextView field and the last constructor parameter.
   */
  @NonNull
  public final TextView tvSave;

  /**
   * Parameters follow alphabetical field order: ten ImageViews, nine RelativeLayouts, then tvSave.
   * A caller must pass its views in exactly this order, because two views of the same type swapped
   * would land in the wrong fields without any cast error.
   */
  protected ActivityControlMethodSelectFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack, ImageView imvLowDelaySwitch, ImageView imvNextSong,
      ImageView imvNoiseMode1, ImageView imvNoiseMode2, ImageView imvPause, ImageView imvPlay,
      ImageView imvPreviousSong, ImageView imvVolumeDown, ImageView imvVolumeUp,
      RelativeLayout rlLowDelaySwitch, RelativeLayout rlNextSong, RelativeLayout rlNoiseMode1,
      RelativeLayout rlNoiseMode2, RelativeLayout rlPause, RelativeLayout rlPlayback,
      RelativeLayout rlPreviousSong, RelativeLayout rlVolumeDown, RelativeLayout rlVolumeUp,
      TextView tvSave) {
    // _localFieldCount tells the base class how many observed objects to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.imvLowDelaySwitch = imvLowDelaySwitch;
    this.imvNextSong = imvNextSong;
    this.imvNoiseMode1 = imvNoiseMode1;
    this.imvNoiseMode2 = imvNoiseMode2;
    this.imvPause = imvPause;
    this.imvPlay = imvPlay;
    this.imvPreviousSong = imvPreviousSong;
    this.imvVolumeDown = imvVolumeDown;
    this.imvVolumeUp = imvVolumeUp;
    this.rlLowDelaySwitch = rlLowDelaySwitch;
    this.rlNextSong = rlNextSong;
    this.rlNoiseMode1 = rlNoiseMode1;
    this.rlNoiseMode2 = rlNoiseMode2;
    this.rlPause = rlPause;
    this.rlPlayback = rlPlayback;
    this.rlPreviousSong = rlPreviousSong;
    this.rlVolumeDown = rlVolumeDown;
    this.rlVolumeUp = rlVolumeUp;
    this.tvSave = tvSave;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static ActivityControlMethodSelectFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * In the deprecated overloads, the component is passed as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ActivityControlMethodSelectFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the base class build the binding class generated for this layout.
    return ViewDataBinding.<ActivityControlMethodSelectFunctionBinding>inflateInternal(inflater, R.layout.activity_control_method_select_function, root, attachToRoot, component);
  }

  /**
   * No parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityControlMethodSelectFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControlMethodSelectFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityControlMethodSelectFunctionBinding>inflateInternal(inflater, R.layout.activity_control_method_select_function, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_control_method_select_function layout.
   */
  public static ActivityControlMethodSelectFunctionBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityControlMethodSelectFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityControlMethodSelectFunctionBinding)bind(component, view, R.layout.activity_control_method_select_function);
  }
}
