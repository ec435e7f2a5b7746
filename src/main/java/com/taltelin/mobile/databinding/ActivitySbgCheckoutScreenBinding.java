/*
 * Wraps the activity_sbg_checkout_screen layout, a LinearLayout root holding an app bar, a
 * ConstraintLayout and a content FrameLayout. bind checks the three children by id in order and
 * throws a NullPointerException naming the first id not found; both inflate overloads end in bind,
 * and the root is also exposed as the sbgCheckoutScreenId field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class ActivitySbgCheckoutScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutAll;

  /**
   * Despite the field name, the view is looked up and typed as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final LinearLayout sbgCheckoutScreenId;

  @NonNull
  public final FrameLayout sbgContentContainer;

  private ActivitySbgCheckoutScreenBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayoutAll, @NonNull ConstraintLayout relativeLayout,
      @NonNull LinearLayout sbgCheckoutScreenId, @NonNull FrameLayout sbgContentContainer) {
    this.rootView = rootView;
    this.appBarLayoutAll = appBarLayoutAll;
    this.relativeLayout = relativeLayout;
    this.sbgCheckoutScreenId = sbgCheckoutScreenId;
    this.sbgContentContainer = sbgContentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySbgCheckoutScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbgCheckoutScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sbg_checkout_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbgCheckoutScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar id is taken from a second R class; the other two ids come from this package's
      // R.
      id = com.bakersplus.mobile.R.id.app_bar_layout_all;
      AppBarLayout appBarLayoutAll = rootView.findViewById(com.bakersplus.mobile.R.id.app_bar_layout_all);
      if (appBarLayoutAll == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      ConstraintLayout relativeLayout = rootView.findViewById(R.id.relative_layout);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root itself, so no id is stored or checked; getRoot and this field return the same
      // LinearLayout.
      LinearLayout sbgCheckoutScreenId = (LinearLayout) rootView;

      id = R.id.sbg_content_container;
      FrameLayout sbgContentContainer = rootView.findViewById(R.id.sbg_content_container);
      if (sbgContentContainer == null) {
        break missingId;
      }

      return new ActivitySbgCheckoutScreenBinding((LinearLayout) rootView, appBarLayoutAll,
          relativeLayout, sbgCheckoutScreenId, sbgContentContainer);
    }
    // For example, a missing sbg_content_container turns into a message ending in
    // id/sbg_content_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
