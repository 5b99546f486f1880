/*
 * Declares the typed handle for the activity_pdf layout and exposes its back button, title text
 * and PDFView as final fields set once in the constructor. It has no presenter or view model
 * slots, so callers work with the views directly. The inflate and bind overloads that take no
 * component pass the default binding component to deprecated overloads, and those do the work with
 * R.layout.activity_pdf.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.lanratec.fiitii.R;

/**
 * Holds the back button, title and PDF view of activity_pdf.
 */
public abstract class ActivityPdfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned by parameter position, so a subclass must pass imvBack, pdfView, tvTitle
   * in that order however it indexes them.
   */
  protected ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvBack, PDFView pdfView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvBack = imvBack;
    this.pdfView = pdfView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_pdf layout.
   */
  public static ActivityPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for activity_pdf to be an ActivityPdfBinding.
    return (ActivityPdfBinding)bind(component, view, R.layout.activity_pdf);
  }
}
