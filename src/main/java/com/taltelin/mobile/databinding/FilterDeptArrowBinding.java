/*
 * Binds the department filter arrow layout: the root LinearLayout is the expand/collapse button
 * and contains a toggle arrow image. inflate hands the new root to bind, which casts it and looks
 * up the arrow, throwing with the arrow's resource name when it cannot be found.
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

public final class FilterDeptArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself under a second name; bind never searches for it.
   */
  @NonNull
  public final LinearLayout expandCollapseButton;

  @NonNull
  public final ImageView toggleArrow;

  private FilterDeptArrowBinding(@NonNull LinearLayout rootView,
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
  public static FilterDeptArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDeptArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_dept_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDeptArrowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Unchecked cast performed first, so a root that is not a LinearLayout throws
      // ClassCastException before the arrow is looked up.
      LinearLayout expandCollapseButton = (LinearLayout) rootView;

      id = com.bakersplus.mobile.R.id.toggle_arrow;
      ImageView toggleArrow = rootView.findViewById(id);
      if (toggleArrow == null) {
        break missingId;
      }

      return new FilterDeptArrowBinding((LinearLayout) rootView, expandCollapseButton, toggleArrow);
    }
    // The arrow lookup is the only break, so this always reports toggle_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
