/*
 * Binds the cart review screen: a ConstraintLayout root holding the review list, an empty-state
 * group with its header and description text, and two frame containers whose names refer to ship
 * error and loading states. Both inflate methods end in bind, which resolves the six views in a
 * fixed order and throws NullPointerException naming the first id it cannot find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Constructed only through bind. All view references are final and non-null once it returns.
 */
public final class CartReviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cartReviewRecyclerView;

  /**
   * A ConstraintLayout Group has no drawing of its own. Setting its visibility shows or hides the
   * views it references, such as the empty-state texts if the layout lists them.
   */
  @NonNull
  public final Group emptyView;

  @NonNull
  public final TextView emptyViewDescription;

  @NonNull
  public final TextView emptyViewHeader;

  @NonNull
  public final FrameLayout shipErrorView;

  @NonNull
  public final FrameLayout shipLoadingView;

  private CartReviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cartReviewRecyclerView, @NonNull Group emptyView,
      @NonNull TextView emptyViewDescription, @NonNull TextView emptyViewHeader,
      @NonNull FrameLayout shipErrorView, @NonNull FrameLayout shipLoadingView) {
    this.rootView = rootView;
    this.cartReviewRecyclerView = cartReviewRecyclerView;
    this.emptyView = emptyView;
    this.emptyViewDescription = emptyViewDescription;
    this.emptyViewHeader = emptyViewHeader;
    this.shipErrorView = shipErrorView;
    this.shipLoadingView = shipLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), which leaves the root detached and without
   * layout params from a parent.
   */
  @NonNull
  public static CartReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, so bind receives the
    // ConstraintLayout and not parent.
    View root = inflater.inflate(R.layout.cart_review_fragment, parent, false);
    if (attachToParent) {
      // parent is used only here, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartReviewFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before every lookup so that a break leaves it holding the failed id. For
      // example, with only ship_loading_view missing, the first five lookups pass, and the message
      // names ship_loading_view.
      id = com.bakersplus.mobile.R.id.cart_review_recycler_view;
      RecyclerView cartReviewRecyclerView = rootView.findViewById(id);
      if (cartReviewRecyclerView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.emptyView;
      Group emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_description;
      TextView emptyViewDescription = rootView.findViewById(id);
      if (emptyViewDescription == null) {
        break missingId;
      }

      id = R.id.empty_view_header;
      TextView emptyViewHeader = rootView.findViewById(id);
      if (emptyViewHeader == null) {
        break missingId;
      }

      id = R.id.ship_error_view;
      FrameLayout shipErrorView = rootView.findViewById(id);
      if (shipErrorView == null) {
        break missingId;
      }

      id = R.id.ship_loading_view;
      FrameLayout shipLoadingView = rootView.findViewById(id);
      if (shipLoadingView == null) {
        break missingId;
      }

      // The root is cast here. If all six lookups succeed but the root is not a ConstraintLayout,
      // bind throws ClassCastException instead of returning.
      return new CartReviewFragmentBinding((ConstraintLayout) rootView, cartReviewRecyclerView,
          emptyView, emptyViewDescription, emptyViewHeader, shipErrorView, shipLoadingView);
    }
    // Turns the numeric id into its package:type/entry resource name, and the exception below then
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
