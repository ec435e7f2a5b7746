/*
 * Binds the segmented progress bar layout to its ConstraintLayout root and its ProgressBar, and
 * turns a failed lookup into a NullPointerException naming the id. inflate never attaches during
 * inflation; when attachToParent is true, it adds the root to the parent itself before binding.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.mypurchases.R;

/**
 * ViewBinding class for segmented_progress_bar.xml, the segmented progress bar: the bar itself,
 * with the dots added in code on the root.
 */
public final class SegmentedProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  private SegmentedProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentedProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentedProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.segmented_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentedProgressBarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // getRoot returns the root typed as a ConstraintLayout, and the cast throws
      // ClassCastException if the layout's root is any other type.
      return new SegmentedProgressBarBinding((ConstraintLayout) rootView, progress);
    }
    // The message carries the id's full resource name rather than the bare int, so a missing view
    // can be told apart at a glance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
