/*
 * Exposes the three id-tagged views of activity_settings as final fields, and offers static
 * factories that either inflate that layout or attach to a root that is already inflated. Every
 * factory ends in a ViewDataBinding helper keyed on R.layout.activity_settings. The overloads that
 * take no component argument pass DataBindingUtil's default component. Callers read the fields
 * right after a factory returns, so no other call is needed first.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

/**
 * Holds the back button, the language row and the push switch of activity_settings.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSwitchPush;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RelativeLayout rlLanguage;

  /**
   * Only a subclass calls this, passing the views it found in the inflated tree; _localFieldCount
   * is how many observable fields that subclass tracks.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSwitchPush, ImageView imvBack, RelativeLayout rlLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSwitchPush = cbSwitchPush;
    this.imvBack = imvBack;
    this.rlLanguage = rlLanguage;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was registered, and
    // then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root gets no parent layout params and is left for the
    // caller to attach.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_settings layout.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when R.layout.activity_settings resolves to a subtype of this class.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
