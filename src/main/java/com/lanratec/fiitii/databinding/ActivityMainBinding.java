/*
 * Exposes the ViewPager and the bottom TabLayout of activity_main as final fields and holds a
 * MainPresenter and a MainViewModel whose setters are left to ActivityMainBindingImpl. Each static
 * inflate and bind overload ends in a ViewDataBinding helper called with R.layout.activity_main,
 * using DataBindingUtil's default component when none is given.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanratec.fiitii.R;
import com.lanratec.fiitii.presenter.MainPresenter;
import com.lanratec.fiitii.presenter.vm.MainViewModel;

/**
 * Holds the pager and the bottom tab bar of activity_main plus the presenter and view model
 * variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout bottomTabLayout;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected MainPresenter mPresenter;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * ActivityMainBindingImpl passes 1 observed field and the mapBindings slots in this parameter
   * order. So bottomTabLayout is slot 2 and viewpager is slot 1, the reverse of their order here.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout bottomTabLayout, ViewPager viewpager) {
    // Runs first so the base class owns the root and the component before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTabLayout = bottomTabLayout;
    this.viewpager = viewpager;
  }

  /**
   * The implementation only stores the reference, so getPresenter returns it unchanged, or null
   * before the first call.
   */
  public abstract void setPresenter(@Nullable MainPresenter presenter);

  @Nullable
  public MainPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * getViewModel returns whatever this last stored, or null before the first call.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_main with the given component instead of the default one.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_main layout.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id requested is activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
