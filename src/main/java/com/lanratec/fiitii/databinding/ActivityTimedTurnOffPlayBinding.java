/*
 * Gives typed, non-null access to the views with ids in activity_timed_turn_off_play, and static
 * factories that inflate that layout or attach to an inflated one. Every factory without a
 * component gets DataBindingUtil's default and forwards to a deprecated overload. That overload
 * passes R.layout.activity_timed_turn_off_play to ViewDataBinding, so the library builds the
 * binding for this layout. A subclass hands the seventeen views to the protected constructor,
 * which keeps them in final fields and does no other work.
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
 * Holds the timer rows of activity_timed_turn_off_play, each with its check mark, plus the custom
 * time label and the countdown tip.
 */
public abstract class ActivityTimedTurnOffPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvCustomCheck;

  @NonNull
  public final ImageView imvNinetyMin;

  @NonNull
  public final ImageView imvNotOpen;

  @NonNull
  public final ImageView imvSixtyMin;

  @NonNull
  public final ImageView imvTenMin;

  @NonNull
  public final ImageView imvThirtyMin;

  @NonNull
  public final ImageView imvTwiceMin;

  @NonNull
  public final RelativeLayout rl10Min;

  @NonNull
  public final RelativeLayout rlCustom;

  @NonNull
  public final RelativeLayout rlNinety;

  @NonNull
  public final RelativeLayout rlNoOpen;

  @NonNull
  public final RelativeLayout rlSixty;

  @NonNull
  public final RelativeLayout rlThirty;

  @NonNull
  public final RelativeLayout rlTwenty;

  @NonNull
  public final TextView tvCustomValue;

  @NonNull
  public final TextView tvTimeTip;

  /**
   * Views arrive sorted by field name: eight ImageViews, then seven RelativeLayouts, then two
   * TextViews. The subclass must cast its array slots into exactly this order, so renaming or
   * adding a view shifts positions on both sides.
   */
  protected ActivityTimedTurnOffPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack, ImageView imvCustomCheck, ImageView imvNinetyMin, ImageView imvNotOpen,
      ImageView imvSixtyMin, ImageView imvTenMin, ImageView imvThirtyMin, ImageView imvTwiceMin,
      RelativeLayout rl10Min, RelativeLayout rlCustom, RelativeLayout rlNinety,
      RelativeLayout rlNoOpen, RelativeLayout rlSixty, RelativeLayout rlThirty,
      RelativeLayout rlTwenty, TextView tvCustomValue, TextView tvTimeTip) {
    // The subclass passes 0 as _localFieldCount because the layout has nothing to observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.imvCustomCheck = imvCustomCheck;
    this.imvNinetyMin = imvNinetyMin;
    this.imvNotOpen = imvNotOpen;
    this.imvSixtyMin = imvSixtyMin;
    this.imvTenMin = imvTenMin;
    this.imvThirtyMin = imvThirtyMin;
    this.imvTwiceMin = imvTwiceMin;
    this.rl10Min = rl10Min;
    this.rlCustom = rlCustom;
    this.rlNinety = rlNinety;
    this.rlNoOpen = rlNoOpen;
    this.rlSixty = rlSixty;
    this.rlThirty = rlThirty;
    this.rlTwenty = rlTwenty;
    this.tvCustomValue = tvCustomValue;
    this.tvTimeTip = tvTimeTip;
  }

  /**
   * When root is given, it lends its layout params to the inflated view; attachToRoot true also
   * makes the view its child.
   */
  @NonNull
  public static ActivityTimedTurnOffPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Carries the layout id to the library, which inflates the layout and creates the binding;
   * component goes to that binding.
   */
  @Deprecated
  @NonNull
  public static ActivityTimedTurnOffPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimedTurnOffPlayBinding>inflateInternal(inflater, R.layout.activity_timed_turn_off_play, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view receives no parent layout params and is left unattached.
   */
  @NonNull
  public static ActivityTimedTurnOffPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimedTurnOffPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimedTurnOffPlayBinding>inflateInternal(inflater, R.layout.activity_timed_turn_off_play, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_timed_turn_off_play layout.
   */
  public static ActivityTimedTurnOffPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimedTurnOffPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTimedTurnOffPlayBinding)bind(component, view, R.layout.activity_timed_turn_off_play);
  }
}
