/*
 * Gives typed access to the two buttons of activity_wearing_fit_test_success, and static factories
 * that inflate that layout or bind an inflated one. Overloads without a component use
 * DataBindingUtil's default and forward to deprecated overloads. Those overloads pass
 * R.layout.activity_wearing_fit_test_success to ViewDataBinding, so the library creates the
 * binding. A subclass gives the two views to the protected constructor, which stores them.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

/**
 * Holds the two buttons of activity_wearing_fit_test_success.
 */
public abstract class ActivityWearingFitTestSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnRetest;

  /**
   * Parameters follow field names, btnBack then btnRetest. A subclass must pass the views in that
   * order, and adding a view means adding a parameter here.
   */
  protected ActivityWearingFitTestSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, Button btnRetest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRetest = btnRetest;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static ActivityWearingFitTestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library inflates the layout by this id and creates the binding. component is passed on,
   * and root and attachToRoot behave as above.
   */
  @Deprecated
  @NonNull
  public static ActivityWearingFitTestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWearingFitTestSuccessBinding>inflateInternal(inflater, R.layout.activity_wearing_fit_test_success, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the view gets no parent layout params and stays unattached.
   */
  @NonNull
  public static ActivityWearingFitTestSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearingFitTestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWearingFitTestSuccessBinding>inflateInternal(inflater, R.layout.activity_wearing_fit_test_success, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_wearing_fit_test_success layout.
   */
  public static ActivityWearingFitTestSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearingFitTestSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWearingFitTestSuccessBinding)bind(component, view, R.layout.activity_wearing_fit_test_success);
  }
}
