/*
 * Binds a review list entry: a LinearLayout root with a comment title TextView, a comment TextView
 * and a KdsRatingBar. inflate loads R.layout.review_item_element and hands it to bind, which looks
 * up the three children in the order comment, commentTitle, ratingBar and builds the binding only
 * when all are found. The root is exposed both through getRoot and as reviewItemElement.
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

import com.taltelin.design.components.KdsRatingBar;
import com.taltelin.mobile.R;

public final class ReviewItemElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final KdsRatingBar ratingBar;

  @NonNull
  public final LinearLayout reviewItemElement;

  private ReviewItemElementBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull TextView commentTitle, @NonNull KdsRatingBar ratingBar,
      @NonNull LinearLayout reviewItemElement) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentTitle = commentTitle;
    this.ratingBar = ratingBar;
    this.reviewItemElement = reviewItemElement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewItemElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it afterward when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.review_item_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemElementBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being looked up, and a break leaves the block with it pointing at
    // the first missing view. For example, if comment exists but commentTitle does not, the
    // message names commentTitle and ratingBar is never searched.
    missingId: {
      id = com.bakersplus.mobile.R.id.comment;
      TextView comment = rootView.findViewById(com.bakersplus.mobile.R.id.comment);
      if (comment == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.commentTitle;
      TextView commentTitle = rootView.findViewById(com.bakersplus.mobile.R.id.commentTitle);
      if (commentTitle == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.ratingBar;
      KdsRatingBar ratingBar = rootView.findViewById(com.bakersplus.mobile.R.id.ratingBar);
      if (ratingBar == null) {
        break missingId;
      }

      // reviewItemElement is the root itself, cast rather than found, so it needs no null check.
      LinearLayout reviewItemElement = (LinearLayout) rootView;

      return new ReviewItemElementBinding((LinearLayout) rootView, comment, commentTitle, ratingBar,
          reviewItemElement);
    }
    // The resource name of the recorded id goes into the message so a failure identifies the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
