/*
 * Binds promo_single_line, a LinearLayout with a description TextView and a price TextView.
 * inflate produces the root and passes it to bind. bind looks up promo_item_desc and then
 * promo_item_price, and throws a NullPointerException naming whichever is missing first.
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

import com.taltelin.mobile.R;

public final class PromoSingleLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView promoItemDesc;

  @NonNull
  public final TextView promoItemPrice;

  /**
   * Reached only through bind, so both text fields are known to be non-null.
   */
  private PromoSingleLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView promoItemDesc, @NonNull TextView promoItemPrice) {
    this.rootView = rootView;
    this.promoItemDesc = promoItemDesc;
    this.promoItemPrice = promoItemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns this layout's root rather than parent, which bind
    // requires. parent.addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.promo_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoSingleLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below by its resource name.
    int id;
    missingId: {
      // If both IDs are absent, only promo_item_desc is reported.
      id = R.id.promo_item_desc;
      TextView promoItemDesc = rootView.findViewById(id);
      if (promoItemDesc == null) {
        break missingId;
      }

      id = R.id.promo_item_price;
      TextView promoItemPrice = rootView.findViewById(id);
      if (promoItemPrice == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new PromoSingleLineBinding((LinearLayout) rootView, promoItemDesc, promoItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
