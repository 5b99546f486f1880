/*
 * Gives typed access to three views of activity_music_list: a back ImageView, a RecyclerView and a
 * title TextView. The static inflate and bind overloads all reach ViewDataBinding, which creates
 * the concrete subclass and passes the located views into the protected constructor. The binding
 * holds no variables.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanratec.fiitii.R;

public abstract class ActivityMusicListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order, which the subclass must follow when it passes the
   * mapped views.
   */
  protected ActivityMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack, RecyclerView listRecyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.listRecyclerView = listRecyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout resource so the mapper builds the music list binding. attachToRoot
    // decides whether the new root joins root.
    return ViewDataBinding.<ActivityMusicListBinding>inflateInternal(inflater, R.layout.activity_music_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicListBinding>inflateInternal(inflater, R.layout.activity_music_list, null, false, component);
  }

  public static ActivityMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating another.
    return (ActivityMusicListBinding)bind(component, view, R.layout.activity_music_list);
  }
}
