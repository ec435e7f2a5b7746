/*
 * Binds the parent-level category row, a LinearLayout holding a category name label and a divider
 * above it. inflate builds that row from its layout and hands the root to bind. bind finds the
 * name label first and then the divider, and throws naming whichever is absent first, so an
 * instance always carries both views.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponFilterCategoryItemParentLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  /**
   * Typed as a plain View because only the divider's own properties, such as visibility, are
   * reachable through it.
   */
  @NonNull
  public final View topDivider;

  private CouponFilterCategoryItemParentLevelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryName, @NonNull View topDivider) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.topDivider = topDivider;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFilterCategoryItemParentLevelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The row comes back detached, and the caller is responsible for placing getRoot() into a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFilterCategoryItemParentLevelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_filter_category_item_parent_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFilterCategoryItemParentLevelBinding bind(@NonNull View rootView) {
    int id;
    // If categoryName is missing, topDivider is never searched, and the error reports
    // categoryName.
    missingId: {
      id = com.bakersplus.mobile.R.id.categoryName;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep a LinearLayout at its top.
      return new CouponFilterCategoryItemParentLevelBinding((LinearLayout) rootView, categoryName,
          topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
