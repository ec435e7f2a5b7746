/*
 * Binds the inflated new_checkout layout to typed references for its sixteen child views plus the
 * RelativeLayout root. Both inflate overloads end in bind, and bind can also be called directly on
 * a view that already holds this layout. bind looks up each child by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Because the only constructor
 * call comes after every check has passed, a returned binding never holds a null view. The fields
 * are final and set once, so the binding is a fixed snapshot of the view tree at bind time.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.design.components.KdsPrice;
import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.navigation.bottom.BottomBar;

/**
 * Holds one reference per view; the root is private and exposed only through getRoot, which keeps
 * its declared type RelativeLayout.
 */
public final class NewCheckoutBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so binding a view whose root is of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bottomBarBorder;

  @NonNull
  public final BottomBar checkoutBottomBar;

  @NonNull
  public final Button checkoutButton;

  @NonNull
  public final TextView checkoutEstimatedSubtotalDescription;

  @NonNull
  public final LinearLayoutCompat checkoutEstimatedTotalContainer;

  @NonNull
  public final ImageView checkoutEstimatedTotalErrorLogo;

  @NonNull
  public final ProgressBar checkoutEstimatedTotalLoading;

  @NonNull
  public final KdsPrice checkoutEstimates;

  @NonNull
  public final RecyclerView checkoutProgressRecyclerView;

  @NonNull
  public final ConstraintLayout checkoutToolbarContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  @NonNull
  public final Guideline fiftyPercentGuideline;

  @NonNull
  public final RelativeLayout stepContainer;

  @NonNull
  public final View topBarBorder;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor stores each view as given without checks.
   */
  private NewCheckoutBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull View bottomBarBorder, @NonNull BottomBar checkoutBottomBar,
      @NonNull Button checkoutButton, @NonNull TextView checkoutEstimatedSubtotalDescription,
      @NonNull LinearLayoutCompat checkoutEstimatedTotalContainer,
      @NonNull ImageView checkoutEstimatedTotalErrorLogo,
      @NonNull ProgressBar checkoutEstimatedTotalLoading, @NonNull KdsPrice checkoutEstimates,
      @NonNull RecyclerView checkoutProgressRecyclerView,
      @NonNull ConstraintLayout checkoutToolbarContainer, @NonNull FrameLayout contentContainer,
      @NonNull CoordinatorLayout contentContainerWrapper, @NonNull Guideline fiftyPercentGuideline,
      @NonNull RelativeLayout stepContainer, @NonNull View topBarBorder) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomBarBorder = bottomBarBorder;
    this.checkoutBottomBar = checkoutBottomBar;
    this.checkoutButton = checkoutButton;
    this.checkoutEstimatedSubtotalDescription = checkoutEstimatedSubtotalDescription;
    this.checkoutEstimatedTotalContainer = checkoutEstimatedTotalContainer;
    this.checkoutEstimatedTotalErrorLogo = checkoutEstimatedTotalErrorLogo;
    this.checkoutEstimatedTotalLoading = checkoutEstimatedTotalLoading;
    this.checkoutEstimates = checkoutEstimates;
    this.checkoutProgressRecyclerView = checkoutProgressRecyclerView;
    this.checkoutToolbarContainer = checkoutToolbarContainer;
    this.contentContainer = contentContainer;
    this.contentContainerWrapper = contentContainerWrapper;
    this.fiftyPercentGuideline = fiftyPercentGuideline;
    this.stepContainer = stepContainer;
    this.topBarBorder = topBarBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout attributes that need parent LayoutParams are not applied,
   * and the result stays detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static NewCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the parent only supplies LayoutParams; with true, inflate
    // would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.new_checkout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCheckoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id; only a full
    // pass reaches the return, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the earliest
      // one, starting with app_bar_layout.
      id = com.bakersplus.mobile.R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(com.bakersplus.mobile.R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bar_border;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View bottomBarBorder = rootView.findViewById(R.id.bottom_bar_border);
      if (bottomBarBorder == null) {
        break missingId;
      }

      id = R.id.checkout_bottom_bar;
      // A view found with the right id but the wrong class makes this assignment throw
      // ClassCastException rather than take the missing-id path.
      BottomBar checkoutBottomBar = rootView.findViewById(R.id.checkout_bottom_bar);
      if (checkoutBottomBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_button;
      Button checkoutButton = rootView.findViewById(com.bakersplus.mobile.R.id.checkout_button);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.checkout_estimated_subtotal_description;
      TextView checkoutEstimatedSubtotalDescription = rootView.findViewById(R.id.checkout_estimated_subtotal_description);
      if (checkoutEstimatedSubtotalDescription == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_estimated_total_container;
      LinearLayoutCompat checkoutEstimatedTotalContainer = rootView.findViewById(com.bakersplus.mobile.R.id.checkout_estimated_total_container);
      if (checkoutEstimatedTotalContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_estimated_total_error_logo;
      ImageView checkoutEstimatedTotalErrorLogo = rootView.findViewById(com.bakersplus.mobile.R.id.checkout_estimated_total_error_logo);
      if (checkoutEstimatedTotalErrorLogo == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_estimated_total_loading;
      ProgressBar checkoutEstimatedTotalLoading = rootView.findViewById(com.bakersplus.mobile.R.id.checkout_estimated_total_loading);
      if (checkoutEstimatedTotalLoading == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_estimates;
      KdsPrice checkoutEstimates = rootView.findViewById(com.bakersplus.mobile.R.id.checkout_estimates);
      if (checkoutEstimates == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_progress_recycler_view;
      RecyclerView checkoutProgressRecyclerView = rootView.findViewById(com.bakersplus.mobile.R.id.checkout_progress_recycler_view);
      if (checkoutProgressRecyclerView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_toolbar_container;
      ConstraintLayout checkoutToolbarContainer = rootView.findViewById(com.bakersplus.mobile.R.id.checkout_toolbar_container);
      if (checkoutToolbarContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.content_container_wrapper;
      CoordinatorLayout contentContainerWrapper = rootView.findViewById(com.bakersplus.mobile.R.id.content_container_wrapper);
      if (contentContainerWrapper == null) {
        break missingId;
      }

      id = R.id.fifty_percent_guideline;
      Guideline fiftyPercentGuideline = rootView.findViewById(R.id.fifty_percent_guideline);
      if (fiftyPercentGuideline == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.step_container;
      RelativeLayout stepContainer = rootView.findViewById(com.bakersplus.mobile.R.id.step_container);
      if (stepContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_border;
      View topBarBorder = rootView.findViewById(R.id.top_bar_border);
      if (topBarBorder == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      return new NewCheckoutBinding((RelativeLayout) rootView, appBarLayout, bottomBarBorder,
          checkoutBottomBar, checkoutButton, checkoutEstimatedSubtotalDescription,
          checkoutEstimatedTotalContainer, checkoutEstimatedTotalErrorLogo,
          checkoutEstimatedTotalLoading, checkoutEstimates, checkoutProgressRecyclerView,
          checkoutToolbarContainer, contentContainer, contentContainerWrapper, fiftyPercentGuideline,
          stepContainer, topBarBorder);
    }
    // getResourceName expands the recorded int id into its package:type/entry name, for example
    // one ending in id/top_bar_border if only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding is what guarantees callers never see a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
