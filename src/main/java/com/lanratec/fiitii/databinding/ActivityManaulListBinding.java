/*
 * Gives typed access to the views of the activity_manaul_list layout: seven views are held as
 * public final fields, and static factories either inflate that layout or attach to a view already
 * inflated from it. Every inflate and bind overload ends in ViewDataBinding, which builds the
 * concrete subclass and passes the located views up into the protected constructor. The overloads
 * without a component argument only add DataBindingUtil's default component.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

public abstract class ActivityManaulListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final LinearLayout llCallPhone;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout rlBack;

  @NonNull
  public final RelativeLayout rlHifiair;

  @NonNull
  public final RelativeLayout rlHifidots;

  @NonNull
  public final RelativeLayout rlHififree;

  /**
   * Receives views the subclass has already found in the layout. _localFieldCount is the number of
   * observable fields the binding tracks, and it goes to ViewDataBinding unchanged.
   */
  protected ActivityManaulListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack, LinearLayout llCallPhone, LinearLayout llFeedback, LinearLayout rlBack,
      RelativeLayout rlHifiair, RelativeLayout rlHifidots, RelativeLayout rlHififree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.llCallPhone = llCallPhone;
    this.llFeedback = llFeedback;
    this.rlBack = rlBack;
    this.rlHifiair = rlHifiair;
    this.rlHifidots = rlHifidots;
    this.rlHififree = rlHififree;
  }

  @NonNull
  public static ActivityManaulListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManaulListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new root view is not
    // added to it.
    return ViewDataBinding.<ActivityManaulListBinding>inflateInternal(inflater, R.layout.activity_manaul_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManaulListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManaulListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent layout parameters
    // until it is added to a container.
    return ViewDataBinding.<ActivityManaulListBinding>inflateInternal(inflater, R.layout.activity_manaul_list, null, false, component);
  }

  public static ActivityManaulListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManaulListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding mapper which concrete binding class to build for this
    // existing view.
    return (ActivityManaulListBinding)bind(component, view, R.layout.activity_manaul_list);
  }
}
