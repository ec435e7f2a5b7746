/*
 * Gives typed access to the pharmacy_payment_bottom_nav layout: a LinearLayout root containing a
 * BottomBar container, a continue button, and two TextViews for the cart total and the footer
 * summary. inflate builds the tree and hands its root to bind. bind resolves the four views by ID
 * in field order and passes them to the private constructor. Each view is required, so bind either
 * returns a binding with all fields set or throws NullPointerException naming the first absent
 * view.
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
import com.taltelin.mobile.ui.navigation.bottom.BottomBar;

public final class PharmacyPaymentBottomNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBar pharmacyBottomContinueButtonContainer;

  @NonNull
  public final Button pharmacyRefillPayNowContinueButton;

  @NonNull
  public final TextView pharmacyRxCartTotalPrice;

  @NonNull
  public final TextView pharmacyRxcartFooterSummary;

  private PharmacyPaymentBottomNavBinding(@NonNull LinearLayout rootView,
      @NonNull BottomBar pharmacyBottomContinueButtonContainer,
      @NonNull Button pharmacyRefillPayNowContinueButton, @NonNull TextView pharmacyRxCartTotalPrice,
      @NonNull TextView pharmacyRxcartFooterSummary) {
    this.rootView = rootView;
    this.pharmacyBottomContinueButtonContainer = pharmacyBottomContinueButtonContainer;
    this.pharmacyRefillPayNowContinueButton = pharmacyRefillPayNowContinueButton;
    this.pharmacyRxCartTotalPrice = pharmacyRxCartTotalPrice;
    this.pharmacyRxcartFooterSummary = pharmacyRxcartFooterSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPaymentBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPaymentBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the call returns the inflated LinearLayout rather than
    // the parent, which bind needs. The view is added to the parent by hand afterwards.
    View root = inflater.inflate(R.layout.pharmacy_payment_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPaymentBottomNavBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups stop at the first failure: if only the footer summary were missing, the three
    // earlier views resolve and the message names pharmacy_rxcart_footer_summary.
    missingId: {
      id = R.id.pharmacy_bottom_continue_button_container;
      BottomBar pharmacyBottomContinueButtonContainer = rootView.findViewById(id);
      if (pharmacyBottomContinueButtonContainer == null) {
        break missingId;
      }

      id = R.id.pharmacy_refill_pay_now_continue_button;
      Button pharmacyRefillPayNowContinueButton = rootView.findViewById(id);
      if (pharmacyRefillPayNowContinueButton == null) {
        break missingId;
      }

      // This ID and the next come from a fully qualified R class instead of the imported one; both
      // findViewById and getResourceName take it as a plain int.
      id = com.bakersplus.mobile.R.id.pharmacy_rx_cart_total_price;
      TextView pharmacyRxCartTotalPrice = rootView.findViewById(id);
      if (pharmacyRxCartTotalPrice == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_rxcart_footer_summary;
      TextView pharmacyRxcartFooterSummary = rootView.findViewById(id);
      if (pharmacyRxcartFooterSummary == null) {
        break missingId;
      }

      return new PharmacyPaymentBottomNavBinding((LinearLayout) rootView,
          pharmacyBottomContinueButtonContainer, pharmacyRefillPayNowContinueButton,
          pharmacyRxCartTotalPrice, pharmacyRxcartFooterSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
