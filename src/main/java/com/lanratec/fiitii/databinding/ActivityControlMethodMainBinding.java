/*
 * Declares the 21 final view fields of activity_control_method_main and the static inflate and
 * bind factories that return its binding. The constructor takes the views in alphabetical field
 * order and stores each one once. The subclass supplies them from the slots that mapBindings
 * filled. Every factory ends in inflateInternal or the base bind with this layout's id, and the
 * shorter overloads add DataBindingUtil's default component.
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
 * Holds the back button, reset row and the key rows of activity_control_method_main, each with
 * the text of the function it is set to.
 * The layout declares no variables, so there are only view fields.
 */
public abstract class ActivityControlMethodMainBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 1, the view with id imv_back.
   */
  @NonNull
  public final ImageView imvBack;

  /**
   * The subclass fills this from slot 7 (rl_double_left), and slot 8, registered right after it,
   * holds tvDoubleClickLeftText.
   */
  @NonNull
  public final RelativeLayout rlDoubleLeft;

  @NonNull
  public final RelativeLayout rlDoubleRight;

  @NonNull
  public final RelativeLayout rlFiveLeft;

  @NonNull
  public final RelativeLayout rlFiveRight;

  /**
   * The subclass fills this from slot 19, and the slots after it, 20 and 21, hold
   * tvLongPressLeftText and tvModeType.
   */
  @NonNull
  public final RelativeLayout rlLongNoiseModeChange;

  /**
   * The subclass fills this from slot 2 (rl_reset), the only rl_ id with no tv_ id registered
   * right after it.
   */
  @NonNull
  public final RelativeLayout rlReset;

  /**
   * The subclass fills this from slot 3, id rl_singer_left, and slot 4 holds
   * tvSingleClickLeftText.
   */
  @NonNull
  public final RelativeLayout rlSingerLeft;

  @NonNull
  public final RelativeLayout rlSingerRight;

  /**
   * The subclass fills this from slot 11, id rl_three_left, and slot 12 holds
   * tvTripleClickLeftText.
   */
  @NonNull
  public final RelativeLayout rlThreeLeft;

  @NonNull
  public final RelativeLayout rlThreeRight;

  @NonNull
  public final TextView tvDoubleClickLeftText;

  @NonNull
  public final TextView tvDoubleClickRightText;

  @NonNull
  public final TextView tvFiveClickLeftText;

  @NonNull
  public final TextView tvFiveClickRightText;

  @NonNull
  public final TextView tvLongPressLeftText;

  /**
   * The subclass fills this from slot 21, the last id registered, tv_mode_type.
   */
  @NonNull
  public final TextView tvModeType;

  @NonNull
  public final TextView tvSingleClickLeftText;

  @NonNull
  public final TextView tvSingleClickRightText;

  @NonNull
  public final TextView tvTripleClickLeftText;

  @NonNull
  public final TextView tvTripleClickRightText;

  /**
   * Arguments arrive in alphabetical field order, not slot order. For example, the subclass passes
   * bindings[7] second, into rlDoubleLeft, and bindings[2] seventh, into rlReset.
   */
  protected ActivityControlMethodMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack, RelativeLayout rlDoubleLeft, RelativeLayout rlDoubleRight,
      RelativeLayout rlFiveLeft, RelativeLayout rlFiveRight, RelativeLayout rlLongNoiseModeChange,
      RelativeLayout rlReset, RelativeLayout rlSingerLeft, RelativeLayout rlSingerRight,
      RelativeLayout rlThreeLeft, RelativeLayout rlThreeRight, TextView tvDoubleClickLeftText,
      TextView tvDoubleClickRightText, TextView tvFiveClickLeftText, TextView tvFiveClickRightText,
      TextView tvLongPressLeftText, TextView tvModeType, TextView tvSingleClickLeftText,
      TextView tvSingleClickRightText, TextView tvTripleClickLeftText,
      TextView tvTripleClickRightText) {
    // The subclass passes 0 for _localFieldCount, so no observed objects are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.rlDoubleLeft = rlDoubleLeft;
    this.rlDoubleRight = rlDoubleRight;
    this.rlFiveLeft = rlFiveLeft;
    this.rlFiveRight = rlFiveRight;
    this.rlLongNoiseModeChange = rlLongNoiseModeChange;
    this.rlReset = rlReset;
    this.rlSingerLeft = rlSingerLeft;
    this.rlSingerRight = rlSingerRight;
    this.rlThreeLeft = rlThreeLeft;
    this.rlThreeRight = rlThreeRight;
    this.tvDoubleClickLeftText = tvDoubleClickLeftText;
    this.tvDoubleClickRightText = tvDoubleClickRightText;
    this.tvFiveClickLeftText = tvFiveClickLeftText;
    this.tvFiveClickRightText = tvFiveClickRightText;
    this.tvLongPressLeftText = tvLongPressLeftText;
    this.tvModeType = tvModeType;
    this.tvSingleClickLeftText = tvSingleClickLeftText;
    this.tvSingleClickRightText = tvSingleClickRightText;
    this.tvTripleClickLeftText = tvTripleClickLeftText;
    this.tvTripleClickRightText = tvTripleClickRightText;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static ActivityControlMethodMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component as a plain Object instead of a typed
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityControlMethodMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the base class which generated binding class to build.
    return ViewDataBinding.<ActivityControlMethodMainBinding>inflateInternal(inflater, R.layout.activity_control_method_main, root, attachToRoot, component);
  }

  /**
   * No parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityControlMethodMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControlMethodMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityControlMethodMainBinding>inflateInternal(inflater, R.layout.activity_control_method_main, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_control_method_main layout.
   */
  public static ActivityControlMethodMainBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, as the one-argument inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityControlMethodMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityControlMethodMainBinding)bind(component, view, R.layout.activity_control_method_main);
  }
}
