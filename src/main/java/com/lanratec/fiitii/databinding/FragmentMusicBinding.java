/*
 * Gives typed access to the views of the fragment_music layout and the ways to create that
 * binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_music. Each bind overload hands an existing view tree to ViewDataBinding.bind
 * with the same layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so inflate and bind return an
 * instance of a concrete subclass made by the data binding library.
 */
package com.lanratec.fiitii.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.widget.AlbumCoverView;

/**
 * Holds the player views and the list rows of fragment_music. The layout declares no variables.
 */
public abstract class FragmentMusicBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the life of the binding.
   */
  @NonNull
  public final AlbumCoverView albumCover;

  @NonNull
  public final ImageView imvMessage;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final RelativeLayout rlFirmwareUpgrade;

  @NonNull
  public final RelativeLayout rlMusicList;

  @NonNull
  public final RelativeLayout rlSoundEffect;

  @NonNull
  public final RelativeLayout rlWhiteNoise;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Only a subclass calls this, with the views already found under _root; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlbumCoverView albumCover, ImageView imvMessage, ImageView ivMenu, ImageView ivMode,
      ImageView ivNext, ImageView ivPlay, ImageView ivPrev, RelativeLayout rlFirmwareUpgrade,
      RelativeLayout rlMusicList, RelativeLayout rlSoundEffect, RelativeLayout rlWhiteNoise,
      SeekBar sbProgress, TextView tvCurrentTime, TextView tvTitle, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumCover = albumCover;
    this.imvMessage = imvMessage;
    this.ivMenu = ivMenu;
    this.ivMode = ivMode;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.rlFirmwareUpgrade = rlFirmwareUpgrade;
    this.rlMusicList = rlMusicList;
    this.rlSoundEffect = rlSoundEffect;
    this.rlWhiteNoise = rlWhiteNoise;
    this.sbProgress = sbProgress;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * A non-null root supplies layout params. attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal return the binding already typed, with no cast.
    return ViewDataBinding.<FragmentMusicBinding>inflateInternal(inflater, R.layout.fragment_music, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller adds getRoot() to a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentMusicBinding>inflateInternal(inflater, R.layout.fragment_music, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_music layout.
   */
  public static FragmentMusicBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general ViewDataBinding type.
    return (FragmentMusicBinding)bind(component, view, R.layout.fragment_music);
  }
}
