/*
 * Binds the product-page review divider layout: a ConstraintLayout root containing one KdsDivider
 * with ID ratingReviewDividerPdp. inflate loads R.layout.review_divider_pdp and delegates to bind,
 * which returns the binding only when the divider is found and otherwise throws
 * NullPointerException naming the ID.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.R;

public final class ReviewDividerPdpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsDivider ratingReviewDividerPdp;

  private ReviewDividerPdpBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsDivider ratingReviewDividerPdp) {
    this.rootView = rootView;
    this.ratingReviewDividerPdp = ratingReviewDividerPdp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDividerPdpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewDividerPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added with addView only when attachToParent is true; a
    // null parent in that case throws.
    View root = inflater.inflate(R.layout.review_divider_pdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewDividerPdpBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants, so the divider may sit at any depth in
    // the layout.
    KdsDivider ratingReviewDividerPdp = rootView.findViewById(R.id.ratingReviewDividerPdp);
    if (ratingReviewDividerPdp == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ratingReviewDividerPdp);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout for this cast to succeed.
    return new ReviewDividerPdpBinding((ConstraintLayout) rootView, ratingReviewDividerPdp);
  }
}
