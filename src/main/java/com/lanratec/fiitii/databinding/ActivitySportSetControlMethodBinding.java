/*
 * Exposes the activity_sport_set_control_method views as final fields: a back button, six
 * RelativeLayout rows and five TextViews. Static factories either inflate the layout, optionally
 * into a parent, or attach to a root that is already inflated. Every factory ends in a
 * ViewDataBinding helper keyed on R.layout.activity_sport_set_control_method. The overloads
 * without a component argument fill in DataBindingUtil's default component. Because the fields are
 * final and set once in the constructor, callers can use them directly after a factory returns.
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
 * Holds the back button, reset row and the key rows of activity_sport_set_control_method,
 * each with the text of the function it is set to.
 * The layout declares no variables, so there are only view fields.
 */
public abstract class ActivitySportSetControlMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  /**
   * In the implementation's slot order, each row except rlReset is directly followed by one
   * TextView, for example rl_singer_func at 9 and then tv_singer_click_func_text at 10. The names
   * do not match word for word.
   */
  @NonNull
  public final RelativeLayout rlDoubleClickFunc;

  @NonNull
  public final RelativeLayout rlLongOneFunc;

  @NonNull
  public final RelativeLayout rlLongOneMinus;

  @NonNull
  public final RelativeLayout rlLongOnePlus;

  @NonNull
  public final RelativeLayout rlReset;

  @NonNull
  public final RelativeLayout rlSingerFunc;

  @NonNull
  public final TextView tvDoubleClickFuncText;

  @NonNull
  public final TextView tvLongOneFuncText;

  @NonNull
  public final TextView tvLongOneVolMinusText;

  @NonNull
  public final TextView tvLongOneVolPlusText;

  @NonNull
  public final TextView tvSingerClickFuncText;

  /**
   * Parameters follow the alphabetical order of the field names (imv, then rl, then tv), not the
   * layout order. Six share RelativeLayout and five share TextView, so two swapped arguments of
   * the same type compile but bind the wrong views.
   */
  protected ActivitySportSetControlMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack, RelativeLayout rlDoubleClickFunc, RelativeLayout rlLongOneFunc,
      RelativeLayout rlLongOneMinus, RelativeLayout rlLongOnePlus, RelativeLayout rlReset,
      RelativeLayout rlSingerFunc, TextView tvDoubleClickFuncText, TextView tvLongOneFuncText,
      TextView tvLongOneVolMinusText, TextView tvLongOneVolPlusText, TextView tvSingerClickFuncText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.rlDoubleClickFunc = rlDoubleClickFunc;
    this.rlLongOneFunc = rlLongOneFunc;
    this.rlLongOneMinus = rlLongOneMinus;
    this.rlLongOnePlus = rlLongOnePlus;
    this.rlReset = rlReset;
    this.rlSingerFunc = rlSingerFunc;
    this.tvDoubleClickFuncText = tvDoubleClickFuncText;
    this.tvLongOneFuncText = tvLongOneFuncText;
    this.tvLongOneVolMinusText = tvLongOneVolMinusText;
    this.tvLongOneVolPlusText = tvLongOneVolPlusText;
    this.tvSingerClickFuncText = tvSingerClickFuncText;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static ActivitySportSetControlMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component, which may be null, and then defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySportSetControlMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding, so the caller receives the binding for this layout id
    // rather than a bare view.
    return ViewDataBinding.<ActivitySportSetControlMethodBinding>inflateInternal(inflater, R.layout.activity_sport_set_control_method, root, attachToRoot, component);
  }

  /**
   * No parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivitySportSetControlMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySportSetControlMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivitySportSetControlMethodBinding>inflateInternal(inflater, R.layout.activity_sport_set_control_method, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_sport_set_control_method layout.
   */
  public static ActivitySportSetControlMethodBinding bind(@NonNull View view) {
    // Uses the default component, so a component registered later with DataBindingUtil also
    // reaches bindings made here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySportSetControlMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when R.layout.activity_sport_set_control_method resolves to a subtype of
    // this class.
    return (ActivitySportSetControlMethodBinding)bind(component, view, R.layout.activity_sport_set_control_method);
  }
}
