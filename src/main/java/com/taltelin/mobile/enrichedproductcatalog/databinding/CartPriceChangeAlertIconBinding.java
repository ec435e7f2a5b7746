/*
 * Wraps the cart price change alert icon layout, whose root is a FrameLayout with no child views
 * kept, so the binding exposes only that root. Both inflate overloads end in bind, and other
 * bindings also call bind directly to wrap an included copy of this layout they have already
 * found.
 */
package com.taltelin.mobile.enrichedproductcatalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.enrichedproductcatalog.R;

import java.util.Objects;

public final class CartPriceChangeAlertIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CartPriceChangeAlertIconBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartPriceChangeAlertIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added afterwards here, so the
   * returned root is the inflated view and not the parent; parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static CartPriceChangeAlertIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_price_change_alert_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null view fails with a NullPointerException naming rootView, and the unchecked cast makes
   * any root that is not a FrameLayout fail with ClassCastException.
   */
  @NonNull
  public static CartPriceChangeAlertIconBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new CartPriceChangeAlertIconBinding((FrameLayout) rootView);
  }
}
