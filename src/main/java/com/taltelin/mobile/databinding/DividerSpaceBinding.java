/*
 * Binds the divider_space layout, whose only bound view is its root LinearLayout. bind checks for
 * null, casts, and stores that one object as both the root and dividerSpaceLayout.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class DividerSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dividerSpaceLayout;

  private DividerSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dividerSpaceLayout) {
    this.rootView = rootView;
    this.dividerSpaceLayout = dividerSpaceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerSpaceBinding bind(@NonNull View rootView) {
    // With no child lookup to dereference rootView, this explicit check is what turns a null
    // argument into an exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here rather than a missing-view
    // error.
    LinearLayout dividerSpaceLayout = (LinearLayout) rootView;

    return new DividerSpaceBinding((LinearLayout) rootView, dividerSpaceLayout);
  }
}
