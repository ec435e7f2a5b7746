/*
 * Binds the coupon_card_core layout, a ConstraintLayout holding six text views for a coupon's
 * title, body, modalities, days left, expiry date and a hyphen beside the date. CouponCardBinding
 * and CouponCardCashBackBinding call bind on their included coupon_card_core view. The same class
 * can also inflate the layout alone. bind searches for the six children in declaration order and
 * creates the object only if all are present, so callers can use every field without null checks.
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

public final class CouponCardCoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponModalities;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView daysLeft;

  @NonNull
  public final TextView expiryDate;

  /**
   * A separate text view for the hyphen beside the expiry date, so it can be shown or hidden apart
   * from the date text.
   */
  @NonNull
  public final TextView expiryDateHyphen;

  /**
   * Reached only from bind, after all six lookups have succeeded.
   */
  private CouponCardCoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponModalities, @NonNull TextView couponText,
      @NonNull TextView couponTitle, @NonNull TextView daysLeft, @NonNull TextView expiryDate,
      @NonNull TextView expiryDateHyphen) {
    this.rootView = rootView;
    this.couponModalities = couponModalities;
    this.couponText = couponText;
    this.couponTitle = couponTitle;
    this.daysLeft = daysLeft;
    this.expiryDate = expiryDate;
    this.expiryDateHyphen = expiryDateHyphen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCardCoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no parent-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCardCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so parent is used only for layout params; addView attaches, and a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.coupon_card_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCardCoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // When this method is called from a card's bind, an exception thrown here goes straight past
    // that card's own missing-view handling to its caller.
    missingId: {
      id = com.bakersplus.mobile.R.id.coupon_modalities;
      TextView couponModalities = rootView.findViewById(com.bakersplus.mobile.R.id.coupon_modalities);
      if (couponModalities == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_text;
      TextView couponText = rootView.findViewById(com.bakersplus.mobile.R.id.coupon_text);
      if (couponText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_title;
      TextView couponTitle = rootView.findViewById(com.bakersplus.mobile.R.id.coupon_title);
      if (couponTitle == null) {
        break missingId;
      }

      // Lookups stop at the first failure; e.g. if days_left and expiry_date are both absent, id
      // holds the days_left id when the block is left, and only that view is named.
      id = com.bakersplus.mobile.R.id.days_left;
      TextView daysLeft = rootView.findViewById(com.bakersplus.mobile.R.id.days_left);
      if (daysLeft == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.expiry_date;
      TextView expiryDate = rootView.findViewById(com.bakersplus.mobile.R.id.expiry_date);
      if (expiryDate == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.expiry_date_hyphen;
      TextView expiryDateHyphen = rootView.findViewById(com.bakersplus.mobile.R.id.expiry_date_hyphen);
      if (expiryDateHyphen == null) {
        break missingId;
      }

      // The included root must be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new CouponCardCoreBinding((ConstraintLayout) rootView, couponModalities, couponText,
          couponTitle, daysLeft, expiryDate, expiryDateHyphen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package:type/entry name resolved from id, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
