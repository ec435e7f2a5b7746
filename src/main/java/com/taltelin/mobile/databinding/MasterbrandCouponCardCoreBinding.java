/*
 * Binds the core coupon layout, rooted at a ConstraintLayout, to typed final fields for its text,
 * price, flow and nested title views. The card bindings in this package reach it by calling bind
 * on their coupon_card_core child, and it can also be inflated on its own. bind looks up each id
 * in order and either returns a complete binding or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsPrice;
import com.taltelin.mobile.R;

public final class MasterbrandCouponCardCoreBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast to ConstraintLayout happens only when the constructor is called,
   * after every lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsPrice couponPrice;

  @NonNull
  public final TextView couponSecondaryTitle;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView daysLeft;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final TextView expiryDateHyphen;

  /**
   * A constraint-layout helper looked up like the other views. It must be present even though it
   * draws nothing itself.
   */
  @NonNull
  public final Flow flow1;

  /**
   * A ConstraintLayout nested inside the root. Lookups search the whole subtree, so its children
   * would also be found by findViewById on the root.
   */
  @NonNull
  public final ConstraintLayout titleCl;

  /**
   * Private, so only bind can create instances, with all views already checked.
   */
  private MasterbrandCouponCardCoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsPrice couponPrice, @NonNull TextView couponSecondaryTitle,
      @NonNull TextView couponText, @NonNull TextView couponTitle, @NonNull TextView daysLeft,
      @NonNull TextView expiryDate, @NonNull TextView expiryDateHyphen, @NonNull Flow flow1,
      @NonNull ConstraintLayout titleCl) {
    this.rootView = rootView;
    this.couponPrice = couponPrice;
    this.couponSecondaryTitle = couponSecondaryTitle;
    this.couponText = couponText;
    this.couponTitle = couponTitle;
    this.daysLeft = daysLeft;
    this.expiryDate = expiryDate;
    this.expiryDateHyphen = expiryDateHyphen;
    this.flow1 = flow1;
    this.titleCl = titleCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterbrandCouponCardCoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives addView.
   */
  @NonNull
  public static MasterbrandCouponCardCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root rather than the parent, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.masterbrand_coupon_card_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if every listed id is found. Unlike the card bindings, the root type is
   * not checked until the final cast.
   */
  @NonNull
  public static MasterbrandCouponCardCoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // id tracks the latest lookup, so after a break it names the missing view. If days_left is
    // absent, the first four lookups pass and the exception reports the days_left id.
    missingId: {
      id = com.bakersplus.mobile.R.id.coupon_price;
      KdsPrice couponPrice = (KdsPrice) rootView.findViewById(id);
      if (couponPrice == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_secondary_title;
      TextView couponSecondaryTitle = (TextView) rootView.findViewById(id);
      if (couponSecondaryTitle == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_text;
      TextView couponText = (TextView) rootView.findViewById(id);
      if (couponText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_title;
      TextView couponTitle = (TextView) rootView.findViewById(id);
      if (couponTitle == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.days_left;
      TextView daysLeft = (TextView) rootView.findViewById(id);
      if (daysLeft == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.expiry_date;
      TextView expiryDate = (TextView) rootView.findViewById(id);
      if (expiryDate == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.expiry_date_hyphen;
      TextView expiryDateHyphen = (TextView) rootView.findViewById(id);
      if (expiryDateHyphen == null) {
        break missingId;
      }

      id = R.id.flow1;
      Flow flow1 = (Flow) rootView.findViewById(id);
      if (flow1 == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.title_cl;
      ConstraintLayout titleCl = (ConstraintLayout) rootView.findViewById(id);
      if (titleCl == null) {
        break missingId;
      }

      // Reached only when all views were found. A root that is not a ConstraintLayout fails here
      // with ClassCastException rather than the missing-view exception.
      return new MasterbrandCouponCardCoreBinding((ConstraintLayout) rootView, couponPrice,
          couponSecondaryTitle, couponText, couponTitle, daysLeft, expiryDate, expiryDateHyphen,
          flow1, titleCl);
    }
    // Only reached by a break. getResourceName turns id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
