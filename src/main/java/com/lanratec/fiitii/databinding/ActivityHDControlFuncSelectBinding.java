/*
 * Holds typed references to the twenty id-bearing views of the activity_h_d_control_func_select
 * layout: one Button, nine ImageViews, nine RelativeLayouts and two TextViews. Most entries come
 * as pairs of a RelativeLayout row and an ImageView with a matching suffix, such as rlNextSong and
 * imvNextSong. The exception is the playback pair, rlPlayback and imvPlay. The layout has no
 * bindable variables. The static factories pass the layout's resource id to the ViewDataBinding
 * helpers, which return the concrete subclass. That subclass locates each view and supplies it
 * through the protected constructor.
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

public abstract class ActivityHDControlFuncSelectBinding extends ViewDataBinding {
  /**
   * btnBack is the only Button here; the other clickable-looking entries are typed as ImageView or
   * RelativeLayout.
   */
  @NonNull
  public final Button btnBack;

  /**
   * The nine ImageView fields and the nine RelativeLayout fields below share suffixes one to one,
   * except playback, where imvPlay pairs with rlPlayback.
   */
  @NonNull
  public final ImageView imvLowDelaySwitch;

  @NonNull
  public final ImageView imvNextSong;

  @NonNull
  public final ImageView imvNoiseMode1;

  @NonNull
  public final ImageView imvNoiseMode2;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView imvPreviousSong;

  @NonNull
  public final ImageView imvVoiceAssistant;

  @NonNull
  public final ImageView imvVolumeDown;

  @NonNull
  public final ImageView imvVolumeUp;

  /**
   * Row containers are typed only as RelativeLayout, so they expose general view members like
   * click listeners and visibility, not widget-specific ones.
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
  public final RelativeLayout rlPlayback;

  @NonNull
  public final RelativeLayout rlPreviousSong;

  @NonNull
  public final RelativeLayout rlVoiceAssistant;

  @NonNull
  public final RelativeLayout rlVolumeDown;

  @NonNull
  public final RelativeLayout rlVolumeUp;

  /**
   * The only two TextViews in the layout, tvChangeLan and tvSave, come last in the constructor.
   */
  @NonNull
  public final TextView tvChangeLan;

  @NonNull
  public final TextView tvSave;

  /**
   * The twenty-one parameters after _localFieldCount run in alphabetical field order. A subclass
   * must pass its bindings entries in exactly this order, or a view of the wrong type lands in a
   * field.
   */
  protected ActivityHDControlFuncSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, ImageView imvLowDelaySwitch, ImageView imvNextSong,
      ImageView imvNoiseMode1, ImageView imvNoiseMode2, ImageView imvPlay,
      ImageView imvPreviousSong, ImageView imvVoiceAssistant, ImageView imvVolumeDown,
      ImageView imvVolumeUp, RelativeLayout rlLowDelaySwitch, RelativeLayout rlNextSong,
      RelativeLayout rlNoiseMode1, RelativeLayout rlNoiseMode2, RelativeLayout rlPlayback,
      RelativeLayout rlPreviousSong, RelativeLayout rlVoiceAssistant, RelativeLayout rlVolumeDown,
      RelativeLayout rlVolumeUp, TextView tvChangeLan, TextView tvSave) {
    // The base constructor runs first and reserves _localFieldCount observable slots before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.imvLowDelaySwitch = imvLowDelaySwitch;
    this.imvNextSong = imvNextSong;
    this.imvNoiseMode1 = imvNoiseMode1;
    this.imvNoiseMode2 = imvNoiseMode2;
    this.imvPlay = imvPlay;
    this.imvPreviousSong = imvPreviousSong;
    this.imvVoiceAssistant = imvVoiceAssistant;
    this.imvVolumeDown = imvVolumeDown;
    this.imvVolumeUp = imvVolumeUp;
    this.rlLowDelaySwitch = rlLowDelaySwitch;
    this.rlNextSong = rlNextSong;
    this.rlNoiseMode1 = rlNoiseMode1;
    this.rlNoiseMode2 = rlNoiseMode2;
    this.rlPlayback = rlPlayback;
    this.rlPreviousSong = rlPreviousSong;
    this.rlVoiceAssistant = rlVoiceAssistant;
    this.rlVolumeDown = rlVolumeDown;
    this.rlVolumeUp = rlVolumeUp;
    this.tvChangeLan = tvChangeLan;
    this.tvSave = tvSave;
  }

  /**
   * The non-deprecated overloads supply DataBindingUtil.getDefaultComponent(), so adapters come
   * from the app-wide default component.
   */
  @NonNull
  public static ActivityHDControlFuncSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityHDControlFuncSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_h_d_control_func_select and returns its binding. The new
    // view joins root only when attachToRoot is true; otherwise root just supplies layout params.
    return ActivityHDControlFuncSelectBinding.<ActivityHDControlFuncSelectBinding>inflateInternal(inflater, R.layout.activity_h_d_control_func_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHDControlFuncSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityHDControlFuncSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view has no parent
    // and no parent layout params.
    return ActivityHDControlFuncSelectBinding.<ActivityHDControlFuncSelectBinding>inflateInternal(inflater, R.layout.activity_h_d_control_func_select, null, false, component);
  }

  /**
   * Use this when the view already exists, for example from setContentView, rather than inflating
   * a second copy.
   */
  @NonNull
  public static ActivityHDControlFuncSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityHDControlFuncSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for view under this layout's resource id. The result is
    // cast to this type for the caller.
    return (ActivityHDControlFuncSelectBinding)bind(component, view, R.layout.activity_h_d_control_func_select);
  }
}
