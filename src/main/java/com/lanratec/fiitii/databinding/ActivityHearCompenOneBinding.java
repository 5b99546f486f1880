/*
 * Declares the abstract binding for layout activity_hear_compen_one, exposing its app bar, toolbar
 * and a text view as final fields. The static inflate and bind factories all pass that layout id
 * to ViewDataBinding, which builds the concrete subclass that fills the fields.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lanratec.fiitii.R;

public abstract class ActivityHearCompenOneBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout AppBarLayout01;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The three views are positional and must match the order the subclass passes them in. The
   * fields are final, so they are assigned only here.
   */
  protected ActivityHearCompenOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout AppBarLayout01, TextView btnLogin, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AppBarLayout01 = AppBarLayout01;
    this.btnLogin = btnLogin;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityHearCompenOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHearCompenOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout through the library. When attachToParent is false the caller adds the
    // root itself.
    return ViewDataBinding.<ActivityHearCompenOneBinding>inflateInternal(inflater, R.layout.activity_hear_compen_one, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityHearCompenOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and forwards.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHearCompenOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false: the view comes back detached and gets no container layout
    // params.
    return ViewDataBinding.<ActivityHearCompenOneBinding>inflateInternal(inflater, R.layout.activity_hear_compen_one, null, false, component);
  }

  @NonNull
  public static ActivityHearCompenOneBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHearCompenOneBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that the base returns for this layout id.
    return (ActivityHearCompenOneBinding)bind(component, view, R.layout.activity_hear_compen_one);
  }
}
