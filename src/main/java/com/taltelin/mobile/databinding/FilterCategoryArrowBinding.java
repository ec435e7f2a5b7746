/*
 * Binds the category filter arrow layout, where the root LinearLayout serves as the
 * expand/collapse button and holds the toggle arrow image. Both inflate overloads end in bind,
 * which treats the root as the button and looks up only the arrow by ID, throwing with the arrow's
 * resource name if it is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FilterCategoryArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is the cast root, not a looked-up child.
   */
  @NonNull
  public final LinearLayout expandCollapseButton;

  @NonNull
  public final ImageView toggleArrow;

  private FilterCategoryArrowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expandCollapseButton, @NonNull ImageView toggleArrow) {
    this.rootView = rootView;
    this.expandCollapseButton = expandCollapseButton;
    this.toggleArrow = toggleArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCategoryArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCategoryArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_category_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCategoryArrowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException even when
      // the arrow exists.
      LinearLayout expandCollapseButton = (LinearLayout) rootView;

      id = com.bakersplus.mobile.R.id.toggle_arrow;
      ImageView toggleArrow = rootView.findViewById(id);
      if (toggleArrow == null) {
        break missingId;
      }

      return new FilterCategoryArrowBinding((LinearLayout) rootView, expandCollapseButton,
          toggleArrow);
    }
    // Only the toggle_arrow check can break to here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
