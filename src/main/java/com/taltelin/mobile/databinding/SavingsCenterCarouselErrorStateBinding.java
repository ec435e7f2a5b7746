/*
 * Binds the savings_center_carousel_error_state layout, which is a single FrameLayout with no
 * looked-up children. Its one public field is the root itself, so bind does no id lookup. bind can
 * fail only on a null root or a root that is not a FrameLayout.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SavingsCenterCarouselErrorStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, exposed under its own name.
   */
  @NonNull
  public final FrameLayout couponsListEmptyText;

  private SavingsCenterCarouselErrorStateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout couponsListEmptyText) {
    this.rootView = rootView;
    this.couponsListEmptyText = couponsListEmptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavingsCenterCarouselErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavingsCenterCarouselErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.savings_center_carousel_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavingsCenterCarouselErrorStateBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields; here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout couponsListEmptyText = (FrameLayout) rootView;
    return new SavingsCenterCarouselErrorStateBinding((FrameLayout) rootView, couponsListEmptyText);
  }
}
