/*
 * Binds the pharmacy_activity_refill_payment_method layout: a RelativeLayout root with an app bar,
 * a frame, a ViewPager, tabs and an included footer. bind resolves each child by id in a fixed
 * order. The footer view is not stored raw; it is wrapped by
 * PharmacyRefillsPaymentMethodFooterBinding.bind and kept as that binding. The root is also
 * exposed as pharmcyRefillPayment.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.R;

public final class PharmacyActivityRefillPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout checkoutAlertFragment;

  @NonNull
  public final ViewPager container;

  /**
   * Holds a nested binding for the included footer, not the footer view itself. Its views are
   * reached through this object's fields.
   */
  @NonNull
  public final PharmacyRefillsPaymentMethodFooterBinding pharmacyOrderSummaryFooter;

  /**
   * The same object as rootView; no separate child is looked up for it.
   */
  @NonNull
  public final RelativeLayout pharmcyRefillPayment;

  @NonNull
  public final TabLayout tabs;

  private PharmacyActivityRefillPaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout checkoutAlertFragment,
      @NonNull ViewPager container,
      @NonNull PharmacyRefillsPaymentMethodFooterBinding pharmacyOrderSummaryFooter,
      @NonNull RelativeLayout pharmcyRefillPayment, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.checkoutAlertFragment = checkoutAlertFragment;
    this.container = container;
    this.pharmacyOrderSummaryFooter = pharmacyOrderSummaryFooter;
    this.pharmcyRefillPayment = pharmcyRefillPayment;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyActivityRefillPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyActivityRefillPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent's layout params. Attachment
    // happens through addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.pharmacy_activity_refill_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyActivityRefillPaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break reports the first missing view in this order:
    // appbar, checkout_alert_fragment, container, the footer, then tabs.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_alert_fragment;
      FrameLayout checkoutAlertFragment = rootView.findViewById(com.bakersplus.mobile.R.id.checkout_alert_fragment);
      if (checkoutAlertFragment == null) {
        break missingId;
      }

      id = com.taltelin.design.R.id.container;
      ViewPager container = rootView.findViewById(com.taltelin.design.R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.pharmacyOrderSummaryFooter;
      // The footer is found as a plain View, since only its presence is checked here before it is
      // handed to its own binding class.
      View pharmacyOrderSummaryFooter = rootView.findViewById(R.id.pharmacyOrderSummaryFooter);
      if (pharmacyOrderSummaryFooter == null) {
        break missingId;
      }
      // This runs before tabs is looked up, so anything this bind throws surfaces ahead of a
      // missing tabs error.
      PharmacyRefillsPaymentMethodFooterBinding binding_pharmacyOrderSummaryFooter = PharmacyRefillsPaymentMethodFooterBinding.bind(pharmacyOrderSummaryFooter);

      // The root is cast directly, so this step cannot break out of the block.
      RelativeLayout pharmcyRefillPayment = (RelativeLayout) rootView;

      id = com.bakersplus.mobile.R.id.tabs;
      TabLayout tabs = rootView.findViewById(com.bakersplus.mobile.R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      // rootView appears twice, as the root and as pharmcyRefillPayment.
      return new PharmacyActivityRefillPaymentMethodBinding((RelativeLayout) rootView, appbar,
          checkoutAlertFragment, container, binding_pharmacyOrderSummaryFooter, pharmcyRefillPayment, tabs);
    }
    // Reached only by a break, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
