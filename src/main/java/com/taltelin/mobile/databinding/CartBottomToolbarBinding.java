/*
 * Holds direct references to the six required children of an inflated cart_bottom_toolbar layout
 * rooted at a ConstraintLayout. Both inflate overloads end in bind, which resolves the children
 * one by one. It either returns a fully populated holder or throws a NullPointerException naming
 * the first ID it could not find. Because all fields are final and set once, a holder never points
 * at a partial set of views.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsPrice;
import com.taltelin.mobile.R;

/**
 * A view binding for {@code @layout/cart_bottom_toolbar}
 * The view binding allows direct access to referenced {@link android.view.View}s
 * without using {@link findViewById(int)}.
 */
public final class CartBottomToolbarBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. This is a convenience reference to the same
   * {@link View} returned from {@link getRoot}.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * referenced by ID {@code bottom_bar_border}
   */
  @NonNull
  public final View bottomBarBorder;

  /**
   * referenced by ID {@code cart_bottom_toolbar_button}
   */
  @NonNull
  public final Button cartBottomToolbarButton;

  /**
   * referenced by ID {@code cart_estimated_subtotal_description}
   */
  @NonNull
  public final TextView cartEstimatedSubtotalDescription;

  /**
   * referenced by ID {@code cart_total_price}
   */
  @NonNull
  public final KdsPrice cartTotalPrice;

  /**
   * referenced by ID {@code fifty_percent_guideline}
   */
  @NonNull
  public final Guideline fiftyPercentGuideline;

  /**
   * referenced by ID {@code top_bar_border}
   */
  @NonNull
  public final View topBarBorder;

  /**
   * Receives only views that bind has already resolved; the root parameter is the same object
   * getRoot returns.
   */
  private CartBottomToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBarBorder,
      @NonNull Button cartBottomToolbarButton,
      @NonNull TextView cartEstimatedSubtotalDescription, @NonNull KdsPrice cartTotalPrice,
      @NonNull Guideline fiftyPercentGuideline, @NonNull View topBarBorder) {
    this.rootView = rootView;
    this.bottomBarBorder = bottomBarBorder;
    this.cartBottomToolbarButton = cartBottomToolbarButton;
    this.cartEstimatedSubtotalDescription = cartEstimatedSubtotalDescription;
    this.cartTotalPrice = cartTotalPrice;
    this.fiftyPercentGuideline = fiftyPercentGuideline;
    this.topBarBorder = topBarBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout attributes on the root are not turned into layout
   * parameters for any container.
   */
  @NonNull
  public static CartBottomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartBottomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the explicit addView below does that step when
    // requested.
    View root = inflater.inflate(R.layout.cart_bottom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartBottomToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The border views are kept as plain View, so no cast is needed and any view type with this
      // ID is accepted.
      id = R.id.bottom_bar_border;
      View bottomBarBorder = rootView.findViewById(id);
      if (bottomBarBorder == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cart_bottom_toolbar_button;
      Button cartBottomToolbarButton = (Button) rootView.findViewById(id);
      if (cartBottomToolbarButton == null) {
        break missingId;
      }

      id = R.id.cart_estimated_subtotal_description;
      TextView cartEstimatedSubtotalDescription = (TextView) rootView.findViewById(id);
      if (cartEstimatedSubtotalDescription == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cart_total_price;
      // The cast throws ClassCastException if the view with this ID is not a KdsPrice.
      KdsPrice cartTotalPrice = (KdsPrice) rootView.findViewById(id);
      if (cartTotalPrice == null) {
        break missingId;
      }

      id = R.id.fifty_percent_guideline;
      Guideline fiftyPercentGuideline = (Guideline) rootView.findViewById(id);
      if (fiftyPercentGuideline == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all six children were found.
      id = R.id.top_bar_border;
      View topBarBorder = rootView.findViewById(id);
      if (topBarBorder == null) {
        break missingId;
      }

      return new CartBottomToolbarBinding((ConstraintLayout) rootView, bottomBarBorder,
          cartBottomToolbarButton, cartEstimatedSubtotalDescription, cartTotalPrice,
          fiftyPercentGuideline, topBarBorder);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
