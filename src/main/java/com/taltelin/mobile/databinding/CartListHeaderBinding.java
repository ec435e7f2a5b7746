package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.storeindicator.StoreIndicatorView;

/**
 * A view binding for {@code @layout/cart_list_header}
 * The view binding allows direct access to referenced {@link android.view.View}s
 * without using {@link findViewById(int)}.
 */
public final class CartListHeaderBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. This is a convenience reference to the same
   * {@link View} returned from {@link getRoot}.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * referenced by ID {@code cart_store_row}
   */
  @NonNull
  public final StoreIndicatorView cartStoreRow;

  /**
   * referenced by ID {@code price_change_alert_container}
   */
  @NonNull
  public final CardView priceChangeAlertContainer;

  /**
   * bind supplies every argument after checking it is non-null.
   */
  private CartListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull StoreIndicatorView cartStoreRow, @NonNull CardView priceChangeAlertContainer) {
    this.rootView = rootView;
    this.cartStoreRow = cartStoreRow;
    this.priceChangeAlertContainer = priceChangeAlertContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching, when requested, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cart_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports exactly the view that was missing.
    missingId: {
      id = R.id.cart_store_row;
      // A view with this ID that is not a StoreIndicatorView throws ClassCastException rather than
      // the missing-view error.
      StoreIndicatorView cartStoreRow = (StoreIndicatorView) rootView.findViewById(id);
      if (cartStoreRow == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.price_change_alert_container;
      CardView priceChangeAlertContainer = (CardView) rootView.findViewById(id);
      if (priceChangeAlertContainer == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new CartListHeaderBinding((LinearLayout) rootView, cartStoreRow,
          priceChangeAlertContainer);
    }
    // Only reached after a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
