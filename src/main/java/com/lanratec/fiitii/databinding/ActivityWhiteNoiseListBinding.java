/*
 * Exposes the back ImageView and the RecyclerView of activity_white_noise_list, and supplies the
 * ways to get a binding for that layout. The inflate overloads without a component fetch
 * DataBindingUtil's default one and call the deprecated overloads. Those pass
 * R.layout.activity_white_noise_list to ViewDataBinding.inflateInternal, and bind takes the same
 * route through ViewDataBinding.bind. A subclass fills both view fields through the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanratec.fiitii.R;

/**
 * Holds the back button and track list of activity_white_noise_list.
 */
public abstract class ActivityWhiteNoiseListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * The subclass's casts must follow this parameter order, back button first and list second.
   */
  protected ActivityWhiteNoiseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack, RecyclerView listRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.listRecyclerView = listRecyclerView;
  }

  @NonNull
  public static ActivityWhiteNoiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWhiteNoiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWhiteNoiseListBinding>inflateInternal(inflater, R.layout.activity_white_noise_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWhiteNoiseListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWhiteNoiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWhiteNoiseListBinding>inflateInternal(inflater, R.layout.activity_white_noise_list, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_white_noise_list layout.
   */
  public static ActivityWhiteNoiseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWhiteNoiseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns.
    return (ActivityWhiteNoiseListBinding)bind(component, view, R.layout.activity_white_noise_list);
  }
}
