/*
 * Binds the pdp_seller_information layout: a ConstraintLayout root holding a divider, two text
 * views and a KdsAccordion. The inflate overloads create the tree and pass it to bind. bind looks
 * up the four children by id in a fixed order and fails with the first missing one. The root is
 * exposed twice, through getRoot and through the pdpSellerInformation field.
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

import com.taltelin.design.components.KdsAccordion;
import com.taltelin.mobile.R;

public final class PdpSellerInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerMiddle;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout pdpSellerInformation;

  @NonNull
  public final TextView sellerInformationDynamicText;

  @NonNull
  public final TextView sellerInformationTextLabel;

  @NonNull
  public final KdsAccordion shippingAccordion;

  private PdpSellerInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerMiddle, @NonNull ConstraintLayout pdpSellerInformation,
      @NonNull TextView sellerInformationDynamicText, @NonNull TextView sellerInformationTextLabel,
      @NonNull KdsAccordion shippingAccordion) {
    this.rootView = rootView;
    this.dividerMiddle = dividerMiddle;
    this.pdpSellerInformation = pdpSellerInformation;
    this.sellerInformationDynamicText = sellerInformationDynamicText;
    this.sellerInformationTextLabel = sellerInformationTextLabel;
    this.shippingAccordion = shippingAccordion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpSellerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpSellerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Any parent given here only shapes the layout
    // params, and attaching is left to the addView call that follows.
    View root = inflater.inflate(R.layout.pdp_seller_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpSellerInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id always names the view just searched for. A null result
    // breaks to the throw below with that id, so later views are never looked up.
    missingId: {
      id = R.id.divider_middle;
      View dividerMiddle = rootView.findViewById(R.id.divider_middle);
      if (dividerMiddle == null) {
        break missingId;
      }

      // No lookup is made here. The root itself is cast, so this step cannot break out of the
      // block, but it throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout pdpSellerInformation = (ConstraintLayout) rootView;

      id = com.bakersplus.mobile.R.id.seller_information_dynamic_text;
      TextView sellerInformationDynamicText = rootView.findViewById(com.bakersplus.mobile.R.id.seller_information_dynamic_text);
      if (sellerInformationDynamicText == null) {
        break missingId;
      }

      id = R.id.seller_information_text_label;
      TextView sellerInformationTextLabel = rootView.findViewById(R.id.seller_information_text_label);
      if (sellerInformationTextLabel == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.shipping_accordion;
      KdsAccordion shippingAccordion = rootView.findViewById(com.bakersplus.mobile.R.id.shipping_accordion);
      if (shippingAccordion == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as pdpSellerInformation, and both refer to the
      // same view.
      return new PdpSellerInformationBinding((ConstraintLayout) rootView, dividerMiddle,
          pdpSellerInformation, sellerInformationDynamicText, sellerInformationTextLabel,
          shippingAccordion);
    }
    // Reached only through a break. id still holds the view that was not found, and it is reported
    // by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
