/*
 * Gives typed, non-null access to the views with ids in the activity_sport_set_control_select_func
 * layout, plus static factories that inflate that layout or attach to a view already inflated from
 * it. Each overload without a component fetches DataBindingUtil's default component and forwards
 * to its deprecated twin. That twin hands R.layout.activity_sport_set_control_select_func to
 * ViewDataBinding, so the library can create the binding class for that layout. A subclass
 * collects the views and passes them to the protected constructor, which stores each one once in a
 * final field; nothing here reads or changes them afterwards.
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
 * activity_sport_set_control_select_func, each with its tick.
 * The layout declares no variables, so there are only view fields.
 */
public abstract class ActivitySportSetControlSelectFuncBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvLocalBluePlay;

  @NonNull
  public final ImageView imvNextSong;

  @NonNull
  public final ImageView imvPause;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView imvPreviousSong;

  @NonNull
  public final ImageView imvVoiceAssistant;

  @NonNull
  public final RelativeLayout rlLocalBluePlay;

  @NonNull
  public final RelativeLayout rlNextSong;

  @NonNull
  public final RelativeLayout rlPause;

  @NonNull
  public final RelativeLayout rlPlayback;

  @NonNull
  public final RelativeLayout rlPreviousSong;

  @NonNull
  public final RelativeLayout rlVoiceAssistant;

  @NonNull
  public final TextView tvSave;

  /**
   * Parameters follow the field names in alphabetical order, not layout order, and a subclass must
   * pass each view in the matching position. Adding a view to the layout means a new parameter
   * here and a new cast at the same position in the subclass.
   */
  protected ActivitySportSetControlSelectFuncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack, ImageView imvLocalBluePlay, ImageView imvNextSong, ImageView imvPause,
      ImageView imvPlay, ImageView imvPreviousSong, ImageView imvVoiceAssistant,
      RelativeLayout rlLocalBluePlay, RelativeLayout rlNextSong, RelativeLayout rlPause,
      RelativeLayout rlPlayback, RelativeLayout rlPreviousSong, RelativeLayout rlVoiceAssistant,
      TextView tvSave) {
    // _localFieldCount sizes the base class's table of observed fields; with no variables in the
    // layout, the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.imvLocalBluePlay = imvLocalBluePlay;
    this.imvNextSong = imvNextSong;
    this.imvPause = imvPause;
    this.imvPlay = imvPlay;
    this.imvPreviousSong = imvPreviousSong;
    this.imvVoiceAssistant = imvVoiceAssistant;
    this.rlLocalBluePlay = rlLocalBluePlay;
    this.rlNextSong = rlNextSong;
    this.rlPause = rlPause;
    this.rlPlayback = rlPlayback;
    this.rlPreviousSong = rlPreviousSong;
    this.rlVoiceAssistant = rlVoiceAssistant;
    this.tvSave = tvSave;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static ActivitySportSetControlSelectFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the library create the binding for this layout id. root and attachToRoot act as in the
   * overload above, and component is handed on to the new binding.
   */
  @Deprecated
  @NonNull
  public static ActivitySportSetControlSelectFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySportSetControlSelectFuncBinding>inflateInternal(inflater, R.layout.activity_sport_set_control_select_func, root, attachToRoot, component);
  }

  /**
   * No parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivitySportSetControlSelectFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload above reaches this one with DataBindingUtil's default component; a caller may
   * instead pass its own, which the new binding receives.
   */
  @Deprecated
  @NonNull
  public static ActivitySportSetControlSelectFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySportSetControlSelectFuncBinding>inflateInternal(inflater, R.layout.activity_sport_set_control_select_func, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_sport_set_control_select_func layout.
   */
  public static ActivitySportSetControlSelectFuncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or builds the binding for view under this layout id, passing component through as the
   * inflate overloads do.
   */
  @Deprecated
  public static ActivitySportSetControlSelectFuncBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySportSetControlSelectFuncBinding)bind(component, view, R.layout.activity_sport_set_control_select_func);
  }
}
