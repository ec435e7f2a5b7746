/*
 * Binds the dedicated-page review divider layout, a ConstraintLayout root holding one KdsDivider.
 * inflate loads R.layout.review_divider_dedicated_page and passes the result to bind, which finds
 * the divider by R.id.ratingReviewDivider and either returns a binding holding it or throws with
 * the missing ID's resource name.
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

public final class ReviewDividerDedicatedPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsDivider ratingReviewDivider;

  private ReviewDividerDedicatedPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsDivider ratingReviewDivider) {
    this.rootView = rootView;
    this.ratingReviewDivider = ratingReviewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDividerDedicatedPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewDividerDedicatedPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView instead of through the inflater, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.review_divider_dedicated_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewDividerDedicatedPageBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block; the single lookup is checked inline.
    KdsDivider ratingReviewDivider = rootView.findViewById(R.id.ratingReviewDivider);
    if (ratingReviewDivider == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ratingReviewDivider);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new ReviewDividerDedicatedPageBinding((ConstraintLayout) rootView, ratingReviewDivider);
  }
}
