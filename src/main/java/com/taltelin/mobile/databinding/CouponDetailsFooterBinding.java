/*
 * Gives typed access to a footer layout whose root is a LinearLayout containing a CardView and a
 * CouponActionsView. Both inflate overloads end in bind, which can also wrap a root inflated
 * elsewhere. bind checks the card before the actions view, so if both are missing the card's id is
 * the one reported.
 */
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
import com.taltelin.mobile.coupon.common.view.CouponActionsView;

public final class CouponDetailsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView couponActionsFooterCard;

  @NonNull
  public final CouponActionsView couponActionsView;

  private CouponDetailsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull CardView couponActionsFooterCard, @NonNull CouponActionsView couponActionsView) {
    this.rootView = rootView;
    this.couponActionsFooterCard = couponActionsFooterCard;
    this.couponActionsView = couponActionsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the LinearLayout root that bind casts. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.coupon_details_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailsFooterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.coupon_actions_footer_card;
      CardView couponActionsFooterCard = rootView.findViewById(id);
      if (couponActionsFooterCard == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_actions_view;
      // The layout must declare this id as a CouponActionsView; another view type there throws
      // ClassCastException on assignment instead of taking the break.
      CouponActionsView couponActionsView = rootView.findViewById(id);
      if (couponActionsView == null) {
        break missingId;
      }

      return new CouponDetailsFooterBinding((LinearLayout) rootView, couponActionsFooterCard,
          couponActionsView);
    }
    // id holds whichever of the two lookups failed, so the message names that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
