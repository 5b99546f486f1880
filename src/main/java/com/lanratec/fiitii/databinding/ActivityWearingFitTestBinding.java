/*
 * Gives typed access to three views of activity_wearing_fit_test, and static factories that
 * inflate the layout or bind an inflated one. Factories without a component take DataBindingUtil's
 * default and forward to deprecated overloads. Those overloads give
 * R.layout.activity_wearing_fit_test to ViewDataBinding, so the library creates the binding. A
 * subclass passes the three views to the protected constructor, which stores them.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

/**
 * Holds the back button, the content area and the start button of activity_wearing_fit_test.
 */
public abstract class ActivityWearingFitTestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnStartTest;

  @NonNull
  public final ScrollView svContent;

  /**
   * The views come in alphabetical field order: btnBack, btnStartTest, svContent. The subclass
   * must pass them in exactly that order.
   */
  protected ActivityWearingFitTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, Button btnStartTest, ScrollView svContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnStartTest = btnStartTest;
    this.svContent = svContent;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static ActivityWearingFitTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates by layout id through the library. root and attachToRoot act as above, and component
   * goes to the new binding.
   */
  @Deprecated
  @NonNull
  public static ActivityWearingFitTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWearingFitTestBinding>inflateInternal(inflater, R.layout.activity_wearing_fit_test, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityWearingFitTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearingFitTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWearingFitTestBinding>inflateInternal(inflater, R.layout.activity_wearing_fit_test, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_wearing_fit_test layout.
   */
  public static ActivityWearingFitTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearingFitTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWearingFitTestBinding)bind(component, view, R.layout.activity_wearing_fit_test);
  }
}
