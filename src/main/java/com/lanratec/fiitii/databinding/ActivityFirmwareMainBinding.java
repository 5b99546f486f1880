/*
 * Holds typed references to the views of the activity_firmware_main layout, along with two
 * bindable variables: a FirmwareMainPresenter and a FirmwareMainViewModel. The static inflate and
 * bind factories pass this layout's resource id to the androidx ViewDataBinding helpers. Those
 * helpers return the concrete subclass, which finds the views, fills the final fields through the
 * protected constructor and implements both setters. Callers first get an instance from a factory
 * and then call setPresenter and setViewModel. The getters only return the last stored reference,
 * which is null until a setter runs.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.presenter.FirmwareMainPresenter;
import com.lanratec.fiitii.presenter.vm.FirmwareMainViewModel;

public abstract class ActivityFirmwareMainBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null. It is assigned once in the constructor from views the
   * subclass has already located, so the layout must contain each of these ids.
   */
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvDevice;

  @NonNull
  public final RelativeLayout rlFirmwareUpgrade;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final TextView tvFirmwareVersion;

  /**
   * Only the subclass setter writes this field. getPresenter returns it unchanged, so it stays
   * null until a presenter is set.
   */
  @Bindable
  protected FirmwareMainPresenter mPresenter;

  @Bindable
  protected FirmwareMainViewModel mViewModel;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable slots to reserve for
   * change tracking. The view arguments arrive in alphabetical field order, not in layout order.
   */
  protected ActivityFirmwareMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack, ImageView imvDevice, RelativeLayout rlFirmwareUpgrade,
      RelativeLayout rlHelp, TextView tvFirmwareVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.imvDevice = imvDevice;
    this.rlFirmwareUpgrade = rlFirmwareUpgrade;
    this.rlHelp = rlHelp;
    this.tvFirmwareVersion = tvFirmwareVersion;
  }

  public abstract void setPresenter(@Nullable FirmwareMainPresenter presenter);

  @Nullable
  public FirmwareMainPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable FirmwareMainViewModel viewModel);

  @Nullable
  public FirmwareMainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The non-deprecated overloads supply DataBindingUtil.getDefaultComponent(), so binding adapters
   * come from the app-wide default component.
   */
  @NonNull
  public static ActivityFirmwareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityFirmwareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns its binding. The new view is
    // attached to root only when attachToRoot is true; otherwise root serves only for layout
    // params.
    return ActivityFirmwareMainBinding.<ActivityFirmwareMainBinding>inflateInternal(inflater, R.layout.activity_firmware_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirmwareMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityFirmwareMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the returned root view is detached and has no parent layout
    // params.
    return ActivityFirmwareMainBinding.<ActivityFirmwareMainBinding>inflateInternal(inflater, R.layout.activity_firmware_main, null, false, component);
  }

  @NonNull
  public static ActivityFirmwareMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityFirmwareMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout instead of inflating a new
    // one.
    return (ActivityFirmwareMainBinding)bind(component, view, R.layout.activity_firmware_main);
  }
}
