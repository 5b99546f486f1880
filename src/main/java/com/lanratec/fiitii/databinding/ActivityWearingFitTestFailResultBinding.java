/*
 * Gives typed access to three views of activity_wearing_fit_test_fail_result, and static factories
 * that inflate the layout or bind an inflated one. Factories without a component fetch
 * DataBindingUtil's default and forward to deprecated overloads. Those overloads pass
 * R.layout.activity_wearing_fit_test_fail_result to ViewDataBinding, so the library creates the
 * binding. A subclass hands the views to the protected constructor, which stores them in final
 * fields.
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
 * Holds the result picture and the two buttons of activity_wearing_fit_test_fail_result.
 */
public abstract class ActivityWearingFitTestFailResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnRetest;

  @NonNull
  public final ImageView imvFailTest;

  /**
   * Parameters are sorted by field name, and the subclass passes btnBack, btnRetest, imvFailTest
   * in that order. A view added to the layout needs a new parameter here and a matching cast
   * there.
   */
  protected ActivityWearingFitTestFailResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, Button btnRetest, ImageView imvFailTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRetest = btnRetest;
    this.imvFailTest = imvFailTest;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static ActivityWearingFitTestFailResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the library by layout id. root and attachToRoot act as in the overload above,
   * and component goes to the binding.
   */
  @Deprecated
  @NonNull
  public static ActivityWearingFitTestFailResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWearingFitTestFailResultBinding>inflateInternal(inflater, R.layout.activity_wearing_fit_test_fail_result, root, attachToRoot, component);
  }

  /**
   * With no parent, the view gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityWearingFitTestFailResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearingFitTestFailResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWearingFitTestFailResultBinding>inflateInternal(inflater, R.layout.activity_wearing_fit_test_fail_result, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_wearing_fit_test_fail_result layout.
   */
  public static ActivityWearingFitTestFailResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearingFitTestFailResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWearingFitTestFailResultBinding)bind(component, view, R.layout.activity_wearing_fit_test_fail_result);
  }
}
