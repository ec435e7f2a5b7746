/*
 * Gives typed access to the view_all_reviews layout: a ConstraintLayout root and one TextView.
 * inflate builds the views and hands the root to bind. bind looks up that single TextView by ID
 * and returns the binding, or throws with its resource name if it is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ViewAllReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvViewAllReviews;

  private ViewAllReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvViewAllReviews) {
    this.rootView = rootView;
    this.tvViewAllReviews = tvViewAllReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated root is left unattached and gets its layout params
    // only when the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_all_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllReviewsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    missingId: {
      // This is the only lookup, so a failure here is the only way the block is left, and the
      // error always names this ID.
      id = com.bakersplus.mobile.R.id.tvViewAllReviews;
      TextView tvViewAllReviews = rootView.findViewById(id);
      if (tvViewAllReviews == null) {
        break missingId;
      }

      return new ViewAllReviewsBinding((ConstraintLayout) rootView, tvViewAllReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
