/*
 * Declares the abstract binding for layout activity_h_f_control_main. It holds one typed, final
 * reference per view that has an id and exposes static factories that inflate that layout or
 * attach to an already inflated view. Every factory ends in ViewDataBinding.inflateInternal or the
 * protected bind helper with this layout id, and the library then builds the concrete subclass
 * that resolves each view. Callers receive the views only through these fields, so no lookup by id
 * is needed after binding.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

public abstract class ActivityHFControlMainBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never changes afterwards. The non-null
   * annotation holds only if the layout contains a view for the matching id, because the value is
   * whatever the subclass passes in.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final CheckBox cbSwitchLowDelay;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final LinearLayout llDoubleClick;

  @NonNull
  public final LinearLayout llLongPressTwoSecond;

  @NonNull
  public final LinearLayout llThreeClick;

  @NonNull
  public final RelativeLayout rlDoubleLeft;

  @NonNull
  public final RelativeLayout rlDoubleRight;

  @NonNull
  public final RelativeLayout rlLong2Second;

  @NonNull
  public final RelativeLayout rlReset;

  @NonNull
  public final RelativeLayout rlSingerLeft;

  @NonNull
  public final RelativeLayout rlSingerRight;

  @NonNull
  public final RelativeLayout rlThreeLeft;

  @NonNull
  public final RelativeLayout rlThreeRight;

  @NonNull
  public final TextView tvDoubleClickLeftText;

  @NonNull
  public final TextView tvDoubleClickRightText;

  @NonNull
  public final TextView tvLongPressLeftText;

  @NonNull
  public final TextView tvSingleClickLeftText;

  @NonNull
  public final TextView tvSingleClickRightText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final TextView tvTripleClickLeftText;

  @NonNull
  public final TextView tvTripleClickRightText;

  /**
   * The view arguments are positional and grouped by type. Swapping two of the same type still
   * compiles but wires the wrong view to a field, so their order must match the assignments below
   * and the call in the subclass.
   */
  protected ActivityHFControlMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, CheckBox cbSwitchLowDelay, LinearLayout llClick, LinearLayout llDoubleClick,
      LinearLayout llLongPressTwoSecond, LinearLayout llThreeClick, RelativeLayout rlDoubleLeft,
      RelativeLayout rlDoubleRight, RelativeLayout rlLong2Second, RelativeLayout rlReset,
      RelativeLayout rlSingerLeft, RelativeLayout rlSingerRight, RelativeLayout rlThreeLeft,
      RelativeLayout rlThreeRight, TextView tvDoubleClickLeftText,
      TextView tvDoubleClickRightText, TextView tvLongPressLeftText,
      TextView tvSingleClickLeftText, TextView tvSingleClickRightText, TextView tvTitle,
      TextView tvTitleDesc, TextView tvTripleClickLeftText, TextView tvTripleClickRightText) {
    // The library base must be set up first: it records the binding component, the root view and
    // the count of observed fields. The subclass passes 0 for that count because nothing is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.cbSwitchLowDelay = cbSwitchLowDelay;
    this.llClick = llClick;
    this.llDoubleClick = llDoubleClick;
    this.llLongPressTwoSecond = llLongPressTwoSecond;
    this.llThreeClick = llThreeClick;
    this.rlDoubleLeft = rlDoubleLeft;
    this.rlDoubleRight = rlDoubleRight;
    this.rlLong2Second = rlLong2Second;
    this.rlReset = rlReset;
    this.rlSingerLeft = rlSingerLeft;
    this.rlSingerRight = rlSingerRight;
    this.rlThreeLeft = rlThreeLeft;
    this.rlThreeRight = rlThreeRight;
    this.tvDoubleClickLeftText = tvDoubleClickLeftText;
    this.tvDoubleClickRightText = tvDoubleClickRightText;
    this.tvLongPressLeftText = tvLongPressLeftText;
    this.tvSingleClickLeftText = tvSingleClickLeftText;
    this.tvSingleClickRightText = tvSingleClickRightText;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.tvTripleClickLeftText = tvTripleClickLeftText;
    this.tvTripleClickRightText = tvTripleClickRightText;
  }

  @NonNull
  public static ActivityHFControlMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container. It delegates with the library's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHFControlMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding the library builds for
    // it. A null parent with attachToParent false leaves the view detached.
    return ViewDataBinding.<ActivityHFControlMainBinding>inflateInternal(inflater, R.layout.activity_h_f_control_main, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityHFControlMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHFControlMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is fixed to null and attachment to false, so the caller must add the returned root to
    // a hierarchy.
    return ViewDataBinding.<ActivityHFControlMainBinding>inflateInternal(inflater, R.layout.activity_h_f_control_main, null, false, component);
  }

  @NonNull
  public static ActivityHFControlMainBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from this layout, for example one set by
    // setContentView, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHFControlMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns a general ViewDataBinding for the given layout id; the cast narrows
    // it to this type.
    return (ActivityHFControlMainBinding)bind(component, view, R.layout.activity_h_f_control_main);
  }
}
