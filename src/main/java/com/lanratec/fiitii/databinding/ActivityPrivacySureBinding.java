/*
 * Declares the typed handle for activity_privacy_sure, giving direct access to its logo image and
 * two text views, with no variables to set. The constructor stores the views once. The static
 * inflate and bind overloads resolve R.layout.activity_privacy_sure and supply the default binding
 * component when the caller gives none.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

/**
 * Holds the logo, the consent text and the agree button of activity_privacy_sure.
 */
public abstract class ActivityPrivacySureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final TextView tvAgreeContinue;

  @NonNull
  public final TextView tvGuideAgreePrivacy;

  /**
   * Both TextViews share a type, so argument order alone decides which becomes tvAgreeContinue and
   * which becomes tvGuideAgreePrivacy.
   */
  protected ActivityPrivacySureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvLogo, TextView tvAgreeContinue, TextView tvGuideAgreePrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvLogo = imvLogo;
    this.tvAgreeContinue = tvAgreeContinue;
    this.tvGuideAgreePrivacy = tvGuideAgreePrivacy;
  }

  @NonNull
  public static ActivityPrivacySureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacySureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands inflation and view lookup to inflateInternal, keyed on this layout id.
    return ViewDataBinding.<ActivityPrivacySureBinding>inflateInternal(inflater, R.layout.activity_privacy_sure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacySureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacySureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root gets no parent-derived layout parameters.
    return ViewDataBinding.<ActivityPrivacySureBinding>inflateInternal(inflater, R.layout.activity_privacy_sure, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_privacy_sure layout.
   */
  public static ActivityPrivacySureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacySureBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must come from an activity_privacy_sure tree.
    return (ActivityPrivacySureBinding)bind(component, view, R.layout.activity_privacy_sure);
  }
}
