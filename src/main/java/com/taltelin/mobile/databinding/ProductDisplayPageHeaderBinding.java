/*
 * Binds the product page header layout. Its root LinearLayout holds enhancedPickUpDelivery, the
 * title, price and rating views, minimumQuantity and the tvSubComMessage component. inflate
 * creates the tree from R.layout.product_display_page_header, and bind finds each child by id in
 * field order, casting the root itself for enhancedProductDetailContainer. The first child not
 * found stops binding with a NullPointerException naming it, so callers get either every field
 * filled or no instance.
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

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.KdsRatingBar;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.product_price.ProductPriceView;

public final class ProductDisplayPageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView enhancedPickUpDelivery;

  @NonNull
  public final LinearLayout enhancedProductDetailContainer;

  @NonNull
  public final ProductPriceView enhancedProductPrice;

  @NonNull
  public final KdsRatingBar enhancedProductRatings;

  @NonNull
  public final TextView enhancedProductTitle;

  @NonNull
  public final TextView minimumQuantity;

  @NonNull
  public final KdsMessage tvSubComMessage;

  /**
   * Private so that instances come only from bind; rootView and enhancedProductDetailContainer
   * receive the same root object.
   */
  private ProductDisplayPageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView enhancedPickUpDelivery,
      @NonNull LinearLayout enhancedProductDetailContainer,
      @NonNull ProductPriceView enhancedProductPrice, @NonNull KdsRatingBar enhancedProductRatings,
      @NonNull TextView enhancedProductTitle, @NonNull TextView minimumQuantity,
      @NonNull KdsMessage tvSubComMessage) {
    this.rootView = rootView;
    this.enhancedPickUpDelivery = enhancedPickUpDelivery;
    this.enhancedProductDetailContainer = enhancedProductDetailContainer;
    this.enhancedProductPrice = enhancedProductPrice;
    this.enhancedProductRatings = enhancedProductRatings;
    this.enhancedProductTitle = enhancedProductTitle;
    this.minimumQuantity = minimumQuantity;
    this.tvSubComMessage = tvSubComMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDisplayPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDisplayPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the header's root; when attachToParent is true
    // it is added to parent just below.
    View root = inflater.inflate(R.layout.product_display_page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDisplayPageHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if enhanced_pick_up_delivery is absent nothing else is
      // searched and the error names that id.
      id = com.bakersplus.mobile.R.id.enhanced_pick_up_delivery;
      TextView enhancedPickUpDelivery = rootView.findViewById(com.bakersplus.mobile.R.id.enhanced_pick_up_delivery);
      if (enhancedPickUpDelivery == null) {
        break missingId;
      }

      // The root is cast between two lookups to keep field order. The cast does not change id, so
      // a wrong root type surfaces as ClassCastException rather than the missing-id message.
      LinearLayout enhancedProductDetailContainer = (LinearLayout) rootView;

      id = com.bakersplus.mobile.R.id.enhanced_product_price;
      ProductPriceView enhancedProductPrice = rootView.findViewById(com.bakersplus.mobile.R.id.enhanced_product_price);
      if (enhancedProductPrice == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.enhanced_product_ratings;
      KdsRatingBar enhancedProductRatings = rootView.findViewById(com.bakersplus.mobile.R.id.enhanced_product_ratings);
      if (enhancedProductRatings == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.enhanced_product_title;
      TextView enhancedProductTitle = rootView.findViewById(com.bakersplus.mobile.R.id.enhanced_product_title);
      if (enhancedProductTitle == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.minimum_quantity;
      TextView minimumQuantity = rootView.findViewById(com.bakersplus.mobile.R.id.minimum_quantity);
      if (minimumQuantity == null) {
        break missingId;
      }

      // The last lookup; only after it succeeds is an instance built.
      id = com.bakersplus.mobile.R.id.tvSubComMessage;
      KdsMessage tvSubComMessage = rootView.findViewById(com.bakersplus.mobile.R.id.tvSubComMessage);
      if (tvSubComMessage == null) {
        break missingId;
      }

      return new ProductDisplayPageHeaderBinding((LinearLayout) rootView, enhancedPickUpDelivery,
          enhancedProductDetailContainer, enhancedProductPrice, enhancedProductRatings,
          enhancedProductTitle, minimumQuantity, tvSubComMessage);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
