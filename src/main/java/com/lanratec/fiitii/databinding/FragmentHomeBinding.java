/*
 * Describes the fragment_home binding: fifteen views (a Button, four ImageViews, five
 * LinearLayouts and five TextViews) plus two @Bindable variables, a HomePresenter and a
 * HomeViewModel. The views are fixed once by the protected constructor. The variables are written
 * through the abstract setters and read back by the getters. The inflate and bind overloads
 * without a component read DataBindingUtil's default component and pass R.layout.fragment_home to
 * the ViewDataBinding helpers.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.presenter.HomePresenter;
import com.lanratec.fiitii.presenter.vm.HomeViewModel;

/**
 * Holds the device card views of fragment_home plus the presenter and view model variables.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDisconnect;

  @NonNull
  public final ImageView imvDevice;

  @NonNull
  public final ImageView imvLeftBattery;

  @NonNull
  public final ImageView imvRightBattery;

  @NonNull
  public final ImageView imvSingerBattery;

  @NonNull
  public final LinearLayout llAddDevice;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llConnected;

  @NonNull
  public final LinearLayout llDeviceShow;

  @NonNull
  public final LinearLayout llNoDevice;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStates;

  @NonNull
  public final TextView tvNoDeviceAdd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setPresenter and returned by getPresenter. It is null until a
   * presenter is set.
   */
  @Bindable
  protected HomePresenter mPresenter;

  /**
   * Written by setViewModel and returned by getViewModel. Like mPresenter, it is null before the
   * first set.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Views arrive in field declaration order, which is alphabetical by name. The subclass's casts
   * must match this order rather than the layout's slot numbers.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDisconnect, ImageView imvDevice, ImageView imvLeftBattery,
      ImageView imvRightBattery, ImageView imvSingerBattery, LinearLayout llAddDevice,
      LinearLayout llBattery, LinearLayout llConnected, LinearLayout llDeviceShow,
      LinearLayout llNoDevice, TextView tvAddDevice, TextView tvDeviceName, TextView tvDeviceStates,
      TextView tvNoDeviceAdd, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDisconnect = btnDisconnect;
    this.imvDevice = imvDevice;
    this.imvLeftBattery = imvLeftBattery;
    this.imvRightBattery = imvRightBattery;
    this.imvSingerBattery = imvSingerBattery;
    this.llAddDevice = llAddDevice;
    this.llBattery = llBattery;
    this.llConnected = llConnected;
    this.llDeviceShow = llDeviceShow;
    this.llNoDevice = llNoDevice;
    this.tvAddDevice = tvAddDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStates = tvDeviceStates;
    this.tvNoDeviceAdd = tvNoDeviceAdd;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implements this and stores the value in mPresenter.
   */
  public abstract void setPresenter(@Nullable HomePresenter presenter);

  @Nullable
  public HomePresenter getPresenter() {
    // Returns whatever setPresenter last stored, or null.
    return mPresenter;
  }

  /**
   * The subclass implements this and stores the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // fragment_home is the layout that inflateInternal inflates. The component is forwarded to the
    // binding.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent ViewGroup and no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_home layout.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    // The default component is null unless DataBindingUtil.setDefaultComponent installed one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding result to FragmentHomeBinding.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
