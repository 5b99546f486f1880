/*
 * Exposes the activity_sound_effect views as final fields: the back button, plus six
 * RelativeLayout rows and six ImageViews. Static factories either inflate the layout, with or
 * without a parent, or wrap a root that is already inflated. Every one of them ends in a
 * ViewDataBinding helper keyed on R.layout.activity_sound_effect. The overloads without a
 * component argument use DataBindingUtil's default component, so callers that never register one
 * get null there.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;

/**
 * Holds the back button and the preset rows of activity_sound_effect, each with its tick.
 * The layout declares no variables, so there are only view fields.
 */
public abstract class ActivitySoundEffectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  /**
   * The six ImageViews after imvBack share their names with the six rows, except that
   * imvOriginalSound matches rlOriginal, whose name is shorter.
   */
  @NonNull
  public final ImageView imvClassics;

  @NonNull
  public final ImageView imvClearVoice;

  @NonNull
  public final ImageView imvDynamic;

  @NonNull
  public final ImageView imvOriginalSound;

  @NonNull
  public final ImageView imvRockHits;

  @NonNull
  public final ImageView imvStrongBass;

  @NonNull
  public final RelativeLayout rlClassics;

  @NonNull
  public final RelativeLayout rlClearVoice;

  @NonNull
  public final RelativeLayout rlDynamic;

  @NonNull
  public final RelativeLayout rlOriginal;

  @NonNull
  public final RelativeLayout rlRockHits;

  @NonNull
  public final RelativeLayout rlStrongBass;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order; for
   * example, imvClassics comes second here but is the last id in the layout, slot 13. Seven
   * parameters are ImageView and six are RelativeLayout, so swapping two of the same type still
   * compiles but wires the wrong views.
   */
  protected ActivitySoundEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack, ImageView imvClassics, ImageView imvClearVoice, ImageView imvDynamic,
      ImageView imvOriginalSound, ImageView imvRockHits, ImageView imvStrongBass,
      RelativeLayout rlClassics, RelativeLayout rlClearVoice, RelativeLayout rlDynamic,
      RelativeLayout rlOriginal, RelativeLayout rlRockHits, RelativeLayout rlStrongBass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.imvClassics = imvClassics;
    this.imvClearVoice = imvClearVoice;
    this.imvDynamic = imvDynamic;
    this.imvOriginalSound = imvOriginalSound;
    this.imvRockHits = imvRockHits;
    this.imvStrongBass = imvStrongBass;
    this.rlClassics = rlClassics;
    this.rlClearVoice = rlClearVoice;
    this.rlDynamic = rlDynamic;
    this.rlOriginal = rlOriginal;
    this.rlRockHits = rlRockHits;
    this.rlStrongBass = rlStrongBass;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static ActivitySoundEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySoundEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding, so the result is the binding for this layout id rather
    // than a bare view; component may be null.
    return ViewDataBinding.<ActivitySoundEffectBinding>inflateInternal(inflater, R.layout.activity_sound_effect, root, attachToRoot, component);
  }

  /**
   * No parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivitySoundEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySoundEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false, except that the
    // component is given explicitly.
    return ViewDataBinding.<ActivitySoundEffectBinding>inflateInternal(inflater, R.layout.activity_sound_effect, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_sound_effect layout.
   */
  public static ActivitySoundEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySoundEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when R.layout.activity_sound_effect resolves to a subtype of this class.
    return (ActivitySoundEffectBinding)bind(component, view, R.layout.activity_sound_effect);
  }
}
