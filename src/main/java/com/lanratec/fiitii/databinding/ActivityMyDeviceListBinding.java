/*
 * Declares the typed handle for the activity_my_device_list layout. It holds two views that the
 * constructor fills, plus presenter and view model slots whose setters a subclass supplies. The
 * one- and three-argument inflate overloads pass the default binding component to their deprecated
 * counterparts, which call inflateInternal with R.layout.activity_my_device_list. bind goes
 * through the superclass bind with the same layout id and casts the result. The getters only read
 * mPresenter and mViewModel, so they return whatever the subclass setter last stored, or null
 * before any call.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.presenter.MyDeviceListPresenter;
import com.lanratec.fiitii.presenter.vm.MyDeviceListViewModel;

/**
 * Holds the back button and device list of activity_my_device_list plus the presenter and view
 * model variables.
 */
public abstract class ActivityMyDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RecyclerView listRecyclerView;

  @Bindable
  protected MyDeviceListPresenter mPresenter;

  @Bindable
  protected MyDeviceListViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields a
   * subclass can track. The views arrive already resolved and are stored unchanged.
   */
  protected ActivityMyDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack, RecyclerView listRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.listRecyclerView = listRecyclerView;
  }

  /**
   * Left abstract so the concrete binding decides what storing a presenter triggers. getPresenter
   * returns null until this has been called.
   */
  public abstract void setPresenter(@Nullable MyDeviceListPresenter presenter);

  @Nullable
  public MyDeviceListPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable MyDeviceListViewModel viewModel);

  @Nullable
  public MyDeviceListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMyDeviceListBinding>inflateInternal(inflater, R.layout.activity_my_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root has no parent-derived layout parameters
    // and sits in no view tree.
    return ViewDataBinding.<ActivityMyDeviceListBinding>inflateInternal(inflater, R.layout.activity_my_device_list, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_my_device_list layout.
   */
  public static ActivityMyDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for activity_my_device_list to be an
    // ActivityMyDeviceListBinding.
    return (ActivityMyDeviceListBinding)bind(component, view, R.layout.activity_my_device_list);
  }
}
