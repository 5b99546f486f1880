/*
 * Declares the view and variable fields of the activity_add_device_list binding and the static
 * factories that create it. Each inflate overload ends in inflateInternal with this layout id, and
 * each bind overload ends in the base bind with the same id. The overloads without a component
 * pass DataBindingUtil's default one. A subclass fills the final view fields through the
 * constructor and implements the two variable setters.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.presenter.AddDeviceListPresenter;
import com.lanratec.fiitii.presenter.vm.AddDeviceListViewModel;

/**
 * Holds the device grid of activity_add_device_list plus the presenter and view model variables.
 */
public abstract class ActivityAddDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  /**
   * The subclass fills this from mapBindings slot 2, the view with id recyclerview.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The subclass fills this from slot 3, the view with id tv_no_device.
   */
  @NonNull
  public final TextView tvNoDevice;

  /**
   * Stays null until setPresenter, or setVariable with the presenter id, stores a value.
   */
  @Bindable
  protected AddDeviceListPresenter mPresenter;

  /**
   * Stays null until setViewModel stores a value, so getViewModel can return null.
   */
  @Bindable
  protected AddDeviceListViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects, and the subclass passes 1.
   */
  protected ActivityAddDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack, RecyclerView recyclerview, TextView tvNoDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.recyclerview = recyclerview;
    this.tvNoDevice = tvNoDevice;
  }

  /**
   * The subclass implementation only assigns mPresenter, and getPresenter reads it back.
   */
  public abstract void setPresenter(@Nullable AddDeviceListPresenter presenter);

  @Nullable
  public AddDeviceListPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable AddDeviceListViewModel viewModel);

  @Nullable
  public AddDeviceListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static ActivityAddDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the base class build the binding class generated for this layout.
    return ViewDataBinding.<ActivityAddDeviceListBinding>inflateInternal(inflater, R.layout.activity_add_device_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityAddDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceListBinding>inflateInternal(inflater, R.layout.activity_add_device_list, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_add_device_list layout.
   */
  public static ActivityAddDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component as a plain Object instead of a typed
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddDeviceListBinding)bind(component, view, R.layout.activity_add_device_list);
  }
}
