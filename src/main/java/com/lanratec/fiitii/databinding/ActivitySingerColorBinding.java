/*
 * Declares the view fields of the activity_singer_color layout and the static ways to obtain them.
 * Each inflate overload ends in inflateInternal with R.layout.activity_singer_color, and each bind
 * overload ends in the parent's bind with the same id. Both default the component to
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the six views through the protected
 * constructor, which stores each one once in a final field.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

/**
 * Holds the back button and the five colour buttons of activity_singer_color.
 * The layout declares no variables, so there are only view fields.
 */
public abstract class ActivitySingerColorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageButton imbBlue;

  @NonNull
  public final ImageButton imbCyan;

  @NonNull
  public final ImageButton imbGreen;

  @NonNull
  public final ImageButton imbOrange;

  @NonNull
  public final ImageButton imbRed;

  /**
   * _localFieldCount goes to the parent before any field is set. ActivitySingerColorBindingImpl
   * passes 0 because it observes nothing.
   */
  protected ActivitySingerColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, ImageButton imbBlue, ImageButton imbCyan, ImageButton imbGreen,
      ImageButton imbOrange, ImageButton imbRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.imbBlue = imbBlue;
    this.imbCyan = imbCyan;
    this.imbGreen = imbGreen;
    this.imbOrange = imbOrange;
    this.imbRed = imbRed;
  }

  @NonNull
  public static ActivitySingerColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this form behaves like the four-argument one given
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySingerColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed through unchanged, as in LayoutInflater.inflate, so a null
    // root yields a detached tree.
    return ViewDataBinding.<ActivitySingerColorBinding>inflateInternal(inflater, R.layout.activity_singer_color, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingerColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySingerColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned tree is never attached.
    return ViewDataBinding.<ActivitySingerColorBinding>inflateInternal(inflater, R.layout.activity_singer_color, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_singer_color layout.
   */
  public static ActivitySingerColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingerColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind returns a general ViewDataBinding, and the cast narrows it to this type.
    return (ActivitySingerColorBinding)bind(component, view, R.layout.activity_singer_color);
  }
}
