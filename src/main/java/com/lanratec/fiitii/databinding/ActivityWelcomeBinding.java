/*
 * Gives typed access to the logo ImageView of activity_welcome and offers the inflate and bind
 * entry points for that layout. Each overload without a component reads DataBindingUtil's default
 * component and delegates to the deprecated overload that takes one. That overload passes
 * R.layout.activity_welcome to the ViewDataBinding helpers. imvLogo is set once, by a subclass,
 * through the protected constructor.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

/**
 * Holds the animated logo of activity_welcome.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvLogo;

  /**
   * The observed-field count goes straight to the base class, and ActivityWelcomeBindingImpl
   * passes 0.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvLogo = imvLogo;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot true, the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the tree comes back detached and its root gets no
    // parent layout params.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_welcome layout.
   */
  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the base bind to this type.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
