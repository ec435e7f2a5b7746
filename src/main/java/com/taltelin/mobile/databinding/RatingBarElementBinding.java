/*
 * Binds rating_bar_element, a ConstraintLayout with two TextViews, a ProgressBar and an ImageView.
 * Besides its own inflate path, bind is also called from RatingsOverviewBinding on each of that
 * layout's five rows. A missing ID here therefore surfaces through that caller too.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class RatingBarElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final ProgressBar ratingProgressBar;

  @NonNull
  public final ImageView star;

  private RatingBarElementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rating,
      @NonNull TextView ratingCount, @NonNull ProgressBar ratingProgressBar,
      @NonNull ImageView star) {
    this.rootView = rootView;
    this.rating = rating;
    this.ratingCount = ratingCount;
    this.ratingProgressBar = ratingProgressBar;
    this.star = star;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBarElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingBarElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false returns the element root for bind and still lets parent
    // supply layout params; attachment follows only on request.
    View root = inflater.inflate(R.layout.rating_bar_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must itself be a ConstraintLayout, because the root is cast on return. It must
   * also hold rating, ratingCount, ratingProgressBar and star in its subtree.
   */
  @NonNull
  public static RatingBarElementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below by its resource name.
    int id;
    missingId: {
      // Checks run in the order rating, ratingCount, ratingProgressBar, star. For example, a view
      // lacking only star passes three lookups, and id holds star's ID when the block breaks.
      id = com.bakersplus.mobile.R.id.rating;
      TextView rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.ratingCount;
      TextView ratingCount = rootView.findViewById(id);
      if (ratingCount == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.ratingProgressBar;
      ProgressBar ratingProgressBar = rootView.findViewById(id);
      if (ratingProgressBar == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      return new RatingBarElementBinding((ConstraintLayout) rootView, rating, ratingCount,
          ratingProgressBar, star);
    }
    // For a row bound from RatingsOverviewBinding, this message names the element's own ID, such
    // as star, not the row's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
