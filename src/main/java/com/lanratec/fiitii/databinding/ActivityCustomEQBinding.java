/*
 * Declares typed references to the views of the custom equalizer layout, plus factory methods that
 * inflate or bind that layout. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the overloads that take one. Those in turn hand
 * R.layout.activity_custom_e_q to ViewDataBinding. ActivityCustomEQBindingImpl supplies the views
 * through the protected constructor, which stores each one in a final field exactly once.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

/**
 * Holds the back and reset buttons and the ten band seek bars of activity_custom_e_q, each
 * with the text showing its level.
 * The layout declares no variables, so there are only view fields.
 */
public abstract class ActivityCustomEQBinding extends ViewDataBinding {
  /**
   * Fields run in string order of their names: buttons first, then the freq texts, then the seek
   * bars.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnReset;

  /**
   * String order is not band order, so freq16k sits between freq125 and freq1k. The constructor's
   * parameters follow this same order.
   */
  @NonNull
  public final TextView freq125;

  @NonNull
  public final TextView freq16k;

  @NonNull
  public final TextView freq1k;

  @NonNull
  public final TextView freq250;

  @NonNull
  public final TextView freq2k;

  @NonNull
  public final TextView freq30;

  @NonNull
  public final TextView freq4k;

  @NonNull
  public final TextView freq500;

  @NonNull
  public final TextView freq60;

  @NonNull
  public final TextView freq8k;

  /**
   * Each seek bar has a text field with the same suffix, such as mSeekBar125 and freq125. In the
   * Impl's id table the seek bar takes the slot just before its text, 7 and 8 for this pair.
   */
  @NonNull
  public final SeekBar mSeekBar125;

  @NonNull
  public final SeekBar mSeekBar16k;

  @NonNull
  public final SeekBar mSeekBar1k;

  @NonNull
  public final SeekBar mSeekBar250;

  @NonNull
  public final SeekBar mSeekBar2k;

  @NonNull
  public final SeekBar mSeekBar30;

  @NonNull
  public final SeekBar mSeekBar4k;

  @NonNull
  public final SeekBar mSeekBar500;

  @NonNull
  public final SeekBar mSeekBar60;

  @NonNull
  public final SeekBar mSeekBar8k;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityCustomEQBindingImpl passes 0. Arguments are matched only by position, so a caller that
   * swaps two views of the same type still compiles but fills the wrong fields.
   */
  protected ActivityCustomEQBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, Button btnReset, TextView freq125, TextView freq16k, TextView freq1k,
      TextView freq250, TextView freq2k, TextView freq30, TextView freq4k, TextView freq500,
      TextView freq60, TextView freq8k, SeekBar mSeekBar125, SeekBar mSeekBar16k,
      SeekBar mSeekBar1k, SeekBar mSeekBar250, SeekBar mSeekBar2k, SeekBar mSeekBar30,
      SeekBar mSeekBar4k, SeekBar mSeekBar500, SeekBar mSeekBar60, SeekBar mSeekBar8k) {
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so these views stay fixed for the life of the binding.
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.freq125 = freq125;
    this.freq16k = freq16k;
    this.freq1k = freq1k;
    this.freq250 = freq250;
    this.freq2k = freq2k;
    this.freq30 = freq30;
    this.freq4k = freq4k;
    this.freq500 = freq500;
    this.freq60 = freq60;
    this.freq8k = freq8k;
    this.mSeekBar125 = mSeekBar125;
    this.mSeekBar16k = mSeekBar16k;
    this.mSeekBar1k = mSeekBar1k;
    this.mSeekBar250 = mSeekBar250;
    this.mSeekBar2k = mSeekBar2k;
    this.mSeekBar30 = mSeekBar30;
    this.mSeekBar4k = mSeekBar4k;
    this.mSeekBar500 = mSeekBar500;
    this.mSeekBar60 = mSeekBar60;
    this.mSeekBar8k = mSeekBar8k;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static ActivityCustomEQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set through DataBindingUtil, or null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomEQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_custom_e_q under the given parent rules and
    // returns the binding created for it, typed as this class.
    return ViewDataBinding.<ActivityCustomEQBinding>inflateInternal(inflater, R.layout.activity_custom_e_q, root, attachToRoot, component);
  }

  /**
   * No parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityCustomEQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomEQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument path with a null parent and attachToRoot set to false.
    return ViewDataBinding.<ActivityCustomEQBinding>inflateInternal(inflater, R.layout.activity_custom_e_q, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_custom_e_q layout.
   */
  public static ActivityCustomEQBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomEQBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding created for view is one for activity_custom_e_q.
    return (ActivityCustomEQBinding)bind(component, view, R.layout.activity_custom_e_q);
  }
}
