/*
 * Declares the eight final view fields of the activity_change_language binding and the static
 * inflate and bind factories that produce it. The constructor sets each field once, and the
 * subclass calls it with the views mapBindings found. Each factory reaches inflateInternal or the
 * base bind with this layout's id. DataBindingUtil's default component is used unless one is
 * passed.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

/**
 * Holds the three language rows of activity_change_language, each with its check mark, plus back and save.
 */
public abstract class ActivityChangeLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  /**
   * The subclass fills this from slot 8, the view with id imv_en_us, and passes it second even
   * though that id was registered last.
   */
  @NonNull
  public final ImageView imvEnUs;

  @NonNull
  public final ImageView imvFollowSystem;

  @NonNull
  public final ImageView imvZhCn;

  /**
   * The subclass fills this from slot 7, the view with id rl_en_us.
   */
  @NonNull
  public final RelativeLayout rlEnUs;

  @NonNull
  public final RelativeLayout rlFollowSystem;

  @NonNull
  public final RelativeLayout rlZhCn;

  @NonNull
  public final TextView tvSave;

  /**
   * The parameters come in alphabetical field order, which differs from the slot order in the
   * subclass's id table, so views of the same type must be passed in exactly this order.
   */
  protected ActivityChangeLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack, ImageView imvEnUs, ImageView imvFollowSystem, ImageView imvZhCn,
      RelativeLayout rlEnUs, RelativeLayout rlFollowSystem, RelativeLayout rlZhCn, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.imvEnUs = imvEnUs;
    this.imvFollowSystem = imvFollowSystem;
    this.imvZhCn = imvZhCn;
    this.rlEnUs = rlEnUs;
    this.rlFollowSystem = rlFollowSystem;
    this.rlZhCn = rlZhCn;
    this.tvSave = tvSave;
  }

  /**
   * When root is given, it lends its layout params to the inflated view, and attachToRoot decides
   * whether the view is also added to it.
   */
  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeLanguageBinding>inflateInternal(inflater, R.layout.activity_change_language, root, attachToRoot, component);
  }

  /**
   * With no parent, the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeLanguageBinding>inflateInternal(inflater, R.layout.activity_change_language, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_change_language layout.
   */
  public static ActivityChangeLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangeLanguageBinding)bind(component, view, R.layout.activity_change_language);
  }
}
