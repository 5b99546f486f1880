/*
 * Creates or attaches the binding for activity_web and exposes its four views as typed fields. The
 * component-free inflate and bind overloads read DataBindingUtil's default component and delegate
 * to the deprecated overloads that take one. Those overloads pass R.layout.activity_web to the
 * ViewDataBinding helpers. The constructor is protected, so the four final fields are set once by
 * a subclass such as ActivityWebBindingImpl, which passes the views it finds by id.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lanratec.fiitii.R;

/**
 * Holds the toolbar, title, load progress bar and web view of activity_web.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final BridgeWebView bridgeWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The base constructor receives the component, root and observed-field count before the views
   * are stored. ActivityWebBindingImpl passes 0 as that count.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BridgeWebView bridgeWebView, ProgressBar progressBar, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bridgeWebView = bridgeWebView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_web tells inflateInternal which layout to inflate. root and attachToRoot
    // are passed through with the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tree is returned detached and its root gets no layout
    // params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_web layout.
   */
  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, and the cast narrows it to this type.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
