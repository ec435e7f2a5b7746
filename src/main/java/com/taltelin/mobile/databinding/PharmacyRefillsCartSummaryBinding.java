/*
 * Binds the pharmacy_refills_cart_summary layout, rooted in a RelativeLayout, to typed fields.
 * inflate builds the view tree and hands its root to bind, which looks up six ids in a fixed order
 * and returns an instance only when all are present. One of those ids marks an included
 * sub-layout. That sub-layout is wrapped in its own PharmacyRefillsCartFooterBinding before the
 * later lookups run, so the instance exposes that part through a nested binding rather than a
 * view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyRefillsCartSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout checkoutAlertFragment;

  /**
   * Holds a nested binding, not a View; it was built by passing the view found under
   * pharmacy_refills_cart_footer_layout to that class's bind.
   */
  @NonNull
  public final PharmacyRefillsCartFooterBinding pharmacyRefillsCartFooterLayout;

  @NonNull
  public final LinearLayout pharmacyRxCartCheckoutContainer;

  @NonNull
  public final TextView pharmacyRxCartItemsNum;

  @NonNull
  public final LinearLayout pharmacyRxEmptyCartContainer;

  @NonNull
  public final RecyclerView rxCartSummaryRecyclerView;

  private PharmacyRefillsCartSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout checkoutAlertFragment,
      @NonNull PharmacyRefillsCartFooterBinding pharmacyRefillsCartFooterLayout,
      @NonNull LinearLayout pharmacyRxCartCheckoutContainer, @NonNull TextView pharmacyRxCartItemsNum,
      @NonNull LinearLayout pharmacyRxEmptyCartContainer,
      @NonNull RecyclerView rxCartSummaryRecyclerView) {
    this.rootView = rootView;
    this.checkoutAlertFragment = checkoutAlertFragment;
    this.pharmacyRefillsCartFooterLayout = pharmacyRefillsCartFooterLayout;
    this.pharmacyRxCartCheckoutContainer = pharmacyRxCartCheckoutContainer;
    this.pharmacyRxCartItemsNum = pharmacyRxCartItemsNum;
    this.pharmacyRxEmptyCartContainer = pharmacyRxEmptyCartContainer;
    this.rxCartSummaryRecyclerView = rxCartSummaryRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyRefillsCartSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyRefillsCartSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pharmacy_refills_cart_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyRefillsCartSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.checkout_alert_fragment;
      FrameLayout checkoutAlertFragment = rootView.findViewById(id);
      if (checkoutAlertFragment == null) {
        break missingId;
      }

      id = R.id.pharmacy_refills_cart_footer_layout;
      // Looked up as a plain View because only the binding built from it is kept.
      View pharmacyRefillsCartFooterLayout = rootView.findViewById(id);
      if (pharmacyRefillsCartFooterLayout == null) {
        break missingId;
      }
      // The nested bind runs right after the footer is found and before the remaining lookups. Any
      // exception it throws leaves this method directly and bypasses the missingId message below.
      PharmacyRefillsCartFooterBinding binding_pharmacyRefillsCartFooterLayout = PharmacyRefillsCartFooterBinding.bind(pharmacyRefillsCartFooterLayout);

      id = R.id.pharmacy_rx_cart_checkout_container;
      LinearLayout pharmacyRxCartCheckoutContainer = rootView.findViewById(id);
      if (pharmacyRxCartCheckoutContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_rx_cart_items_num;
      TextView pharmacyRxCartItemsNum = rootView.findViewById(id);
      if (pharmacyRxCartItemsNum == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_rx_empty_cart_container;
      LinearLayout pharmacyRxEmptyCartContainer = rootView.findViewById(id);
      if (pharmacyRxEmptyCartContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.rx_cart_summary_recycler_view;
      RecyclerView rxCartSummaryRecyclerView = rootView.findViewById(id);
      if (rxCartSummaryRecyclerView == null) {
        break missingId;
      }

      // Reached only when all six lookups and the nested bind succeed. The cast requires the root
      // to be a RelativeLayout.
      return new PharmacyRefillsCartSummaryBinding((RelativeLayout) rootView, checkoutAlertFragment,
          binding_pharmacyRefillsCartFooterLayout, pharmacyRxCartCheckoutContainer,
          pharmacyRxCartItemsNum, pharmacyRxEmptyCartContainer, rxCartSummaryRecyclerView);
    }
    // For example, if checkout_alert_fragment is found but the footer id is not, id holds the
    // footer id and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
