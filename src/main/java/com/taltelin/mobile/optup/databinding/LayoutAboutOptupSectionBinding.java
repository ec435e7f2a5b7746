/*
 * Wraps the root of the about section layout, which exposes no child views, so bind only checks
 * and casts the root that inflate or a parent binding supplies.
 */
package com.taltelin.mobile.optup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.optup.R;

public final class LayoutAboutOptupSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutAboutOptupSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAboutOptupSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAboutOptupSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_about_optup_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAboutOptupSectionBinding bind(@NonNull View rootView) {
    // No child lookup exists here to fail on a null root, so this explicit check gives the only
    // error, and it names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new LayoutAboutOptupSectionBinding((LinearLayout) rootView);
  }
}
