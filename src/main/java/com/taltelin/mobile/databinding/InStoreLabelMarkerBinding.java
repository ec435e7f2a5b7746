/*
 * Wraps the in_store_label_marker layout, whose root is a single StrokeTextView, so getRoot and
 * mapLabelText return the same view. inflate builds the view and calls bind, which only checks the
 * root for null and casts it.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.views.StrokeTextView;

import java.util.Objects;

public final class InStoreLabelMarkerBinding implements ViewBinding {
  @NonNull
  private final StrokeTextView rootView;

  @NonNull
  public final StrokeTextView mapLabelText;

  private InStoreLabelMarkerBinding(@NonNull StrokeTextView rootView,
      @NonNull StrokeTextView mapLabelText) {
    this.rootView = rootView;
    this.mapLabelText = mapLabelText;
  }

  @Override
  @NonNull
  public StrokeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreLabelMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreLabelMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.in_store_label_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreLabelMarkerBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView here, before the cast is
    // attempted.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a StrokeTextView throws ClassCastException here. No id lookup is needed,
    // since the root is the only view.
    StrokeTextView mapLabelText = (StrokeTextView) rootView;

    return new InStoreLabelMarkerBinding((StrokeTextView) rootView, mapLabelText);
  }
}
