/*
 * Binds ratings_overview, a ConstraintLayout with an average-rating TextView, a KdsRatingBar, a
 * header TextView and five rows, each bound as a RatingBarElementBinding. bind finds every direct
 * view and every row root by ID, then delegates each row to RatingBarElementBinding.bind, so the
 * returned object nests five child bindings. Lookups follow alphabetical field order:
 * averageRating, kdsRatingBar, ratingFive, ratingFour, ratingOne, ratingThree, ratingTwo,
 * ratingsHeader. The first failure ends binding with an exception.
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

import com.taltelin.design.components.KdsRatingBar;
import com.taltelin.mobile.R;

public final class RatingsOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averageRating;

  @NonNull
  public final KdsRatingBar kdsRatingBar;

  /**
   * This is a nested binding: its fields refer to views inside the ratingFive row, and its getRoot
   * returns the view found under ratingFive.
   */
  @NonNull
  public final RatingBarElementBinding ratingFive;

  @NonNull
  public final RatingBarElementBinding ratingFour;

  @NonNull
  public final RatingBarElementBinding ratingOne;

  @NonNull
  public final RatingBarElementBinding ratingThree;

  @NonNull
  public final RatingBarElementBinding ratingTwo;

  @NonNull
  public final TextView ratingsHeader;

  private RatingsOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView averageRating, @NonNull KdsRatingBar kdsRatingBar,
      @NonNull RatingBarElementBinding ratingFive, @NonNull RatingBarElementBinding ratingFour,
      @NonNull RatingBarElementBinding ratingOne, @NonNull RatingBarElementBinding ratingThree,
      @NonNull RatingBarElementBinding ratingTwo, @NonNull TextView ratingsHeader) {
    this.rootView = rootView;
    this.averageRating = averageRating;
    this.kdsRatingBar = kdsRatingBar;
    this.ratingFive = ratingFive;
    this.ratingFour = ratingFour;
    this.ratingOne = ratingOne;
    this.ratingThree = ratingThree;
    this.ratingTwo = ratingTwo;
    this.ratingsHeader = ratingsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false keeps the returned view the overview root for bind;
    // addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.ratings_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingsOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below by its resource name.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.averageRating;
      TextView averageRating = rootView.findViewById(id);
      if (averageRating == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.kdsRatingBar;
      KdsRatingBar kdsRatingBar = rootView.findViewById(id);
      if (kdsRatingBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.ratingFive;
      // Looked up as a plain View because the row is only handed on to
      // RatingBarElementBinding.bind, which does the typed lookups and the ConstraintLayout cast.
      View ratingFive = rootView.findViewById(id);
      if (ratingFive == null) {
        break missingId;
      }
      // This call can throw on its own. If this row lacks star, the NullPointerException comes
      // from RatingBarElementBinding with star's name, and later rows and ratingsHeader are never
      // checked.
      RatingBarElementBinding binding_ratingFive = RatingBarElementBinding.bind(ratingFive);

      id = com.bakersplus.mobile.R.id.ratingFour;
      View ratingFour = rootView.findViewById(id);
      if (ratingFour == null) {
        break missingId;
      }
      RatingBarElementBinding binding_ratingFour = RatingBarElementBinding.bind(ratingFour);

      id = com.bakersplus.mobile.R.id.ratingOne;
      View ratingOne = rootView.findViewById(id);
      if (ratingOne == null) {
        break missingId;
      }
      RatingBarElementBinding binding_ratingOne = RatingBarElementBinding.bind(ratingOne);

      id = com.bakersplus.mobile.R.id.ratingThree;
      View ratingThree = rootView.findViewById(id);
      if (ratingThree == null) {
        break missingId;
      }
      RatingBarElementBinding binding_ratingThree = RatingBarElementBinding.bind(ratingThree);

      id = com.bakersplus.mobile.R.id.ratingTwo;
      View ratingTwo = rootView.findViewById(id);
      if (ratingTwo == null) {
        break missingId;
      }
      RatingBarElementBinding binding_ratingTwo = RatingBarElementBinding.bind(ratingTwo);

      // Reached only after all five rows have bound, so a missing header is reported after any row
      // error, not before.
      id = R.id.ratingsHeader;
      TextView ratingsHeader = rootView.findViewById(id);
      if (ratingsHeader == null) {
        break missingId;
      }

      return new RatingsOverviewBinding((ConstraintLayout) rootView, averageRating, kdsRatingBar,
          binding_ratingFive, binding_ratingFour, binding_ratingOne, binding_ratingThree,
          binding_ratingTwo, ratingsHeader);
    }
    // Handles only IDs looked up in this method; failures inside row bindings have already thrown
    // before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
