/*
 * Inflates or binds coupon_no_shopper_card and hands back both of its views as fields. inflate
 * builds the tree and passes it to bind. bind looks up the button first, then its description, and
 * stops at the first one missing. Only after both are found does the private constructor run, so a
 * returned binding never has a null field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Holds coupon_no_shopper_card: a register button and its description text inside a LinearLayout
 * root. Both ids come from com.taltelin.mobile.R.
 */
public final class CouponNoShopperCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button couponsRegisterShoppersCard;

  @NonNull
  public final TextView couponsRegisterShoppersCardDescription;

  private CouponNoShopperCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button couponsRegisterShoppersCard,
      @NonNull TextView couponsRegisterShoppersCardDescription) {
    this.rootView = rootView;
    this.couponsRegisterShoppersCard = couponsRegisterShoppersCard;
    this.couponsRegisterShoppersCardDescription = couponsRegisterShoppersCardDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponNoShopperCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponNoShopperCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes layout params.
    // The explicit add below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_no_shopper_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponNoShopperCardBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and reaches the throw, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.coupons_register_shoppers_card;
      // The declared type drives the generic findViewById; a view under this id that is not a
      // Button fails with ClassCastException here, not with the missing-id message.
      Button couponsRegisterShoppersCard = rootView.findViewById(id);
      if (couponsRegisterShoppersCard == null) {
        break missingId;
      }

      id = R.id.coupons_register_shoppers_card_description;
      TextView couponsRegisterShoppersCardDescription = rootView.findViewById(id);
      if (couponsRegisterShoppersCardDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CouponNoShopperCardBinding((LinearLayout) rootView, couponsRegisterShoppersCard,
          couponsRegisterShoppersCardDescription);
    }
    // If both views are absent, this reports the button's id, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
