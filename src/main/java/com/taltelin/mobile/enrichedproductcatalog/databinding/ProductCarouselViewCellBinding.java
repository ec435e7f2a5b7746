/*
 * Gives typed access to the views of one product carousel cell. The inflate overloads build
 * R.layout.product_carousel_view_cell, attach it to a parent only if asked, and delegate to bind.
 * bind finds each required child by ID and fails on the first one that is absent, so a returned
 * binding has every field set. The root must be a CardView and is also exposed as
 * carouselViewContainer, so the cell and its container are one view.
 */
package com.taltelin.mobile.enrichedproductcatalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsBadgeButton;
import com.taltelin.mobile.components.product_inventory.ProductInventoryView;
import com.taltelin.mobile.components.product_price.ProductPriceView;
import com.taltelin.mobile.enrichedproductcatalog.R;

public final class ProductCarouselViewCellBinding implements ViewBinding {
  /**
   * The same object as carouselViewContainer; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardProductDesc;

  @NonNull
  public final ImageView cardProductImage;

  @NonNull
  public final ProductPriceView cardProductPrice;

  @NonNull
  public final TextView cardProductTitle;

  /**
   * Not looked up: bind casts the root and assigns it here, so this equals getRoot().
   */
  @NonNull
  public final CardView carouselViewContainer;

  /**
   * guideEnd and guideStart take their names from camelCase layout IDs, unlike the underscore IDs
   * of the other fields.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView isFeaturedTagImage;

  @NonNull
  public final TextView isFeaturedTagText;

  @NonNull
  public final KdsBadgeButton productCarouselAddToListBadge;

  @NonNull
  public final TextView productCarouselUnavailableReasonMsg;

  @NonNull
  public final ProductInventoryView productInventoryView;

  @NonNull
  public final TextView saveNowTag;

  private ProductCarouselViewCellBinding(@NonNull CardView rootView,
      @NonNull TextView cardProductDesc, @NonNull ImageView cardProductImage,
      @NonNull ProductPriceView cardProductPrice, @NonNull TextView cardProductTitle,
      @NonNull CardView carouselViewContainer, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull ImageView isFeaturedTagImage,
      @NonNull TextView isFeaturedTagText, @NonNull KdsBadgeButton productCarouselAddToListBadge,
      @NonNull TextView productCarouselUnavailableReasonMsg,
      @NonNull ProductInventoryView productInventoryView, @NonNull TextView saveNowTag) {
    this.rootView = rootView;
    this.cardProductDesc = cardProductDesc;
    this.cardProductImage = cardProductImage;
    this.cardProductPrice = cardProductPrice;
    this.cardProductTitle = cardProductTitle;
    this.carouselViewContainer = carouselViewContainer;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.isFeaturedTagImage = isFeaturedTagImage;
    this.isFeaturedTagText = isFeaturedTagText;
    this.productCarouselAddToListBadge = productCarouselAddToListBadge;
    this.productCarouselUnavailableReasonMsg = productCarouselUnavailableReasonMsg;
    this.productInventoryView = productInventoryView;
    this.saveNowTag = saveNowTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params apply and the view is not attached.
   */
  @NonNull
  public static ProductCarouselViewCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false at the inflater, so the parent only supplies layout params.
   * Attachment is a separate addView call, which needs a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static ProductCarouselViewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_carousel_view_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and only the first missing ID is reported. IDs after it are never
   * searched, so a layout missing several views reports only the earliest.
   */
  @NonNull
  public static ProductCarouselViewCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id set to the view just searched for, skipping the return.
    missingId: {
      id = R.id.card_product_desc;
      TextView cardProductDesc = rootView.findViewById(id);
      if (cardProductDesc == null) {
        break missingId;
      }

      id = R.id.card_product_image;
      ImageView cardProductImage = rootView.findViewById(id);
      if (cardProductImage == null) {
        break missingId;
      }

      id = R.id.card_product_price;
      ProductPriceView cardProductPrice = rootView.findViewById(id);
      if (cardProductPrice == null) {
        break missingId;
      }

      id = R.id.card_product_title;
      TextView cardProductTitle = rootView.findViewById(id);
      if (cardProductTitle == null) {
        break missingId;
      }

      // The container is the root cast to CardView, so id stays at R.id.card_product_title here
      // and this field cannot be named as missing. A root of another type throws
      // ClassCastException.
      CardView carouselViewContainer = (CardView) rootView;

      id = R.id.guideEnd;
      Guideline guideEnd = rootView.findViewById(id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guideStart;
      Guideline guideStart = rootView.findViewById(id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.is_featured_tag_image;
      ImageView isFeaturedTagImage = rootView.findViewById(id);
      if (isFeaturedTagImage == null) {
        break missingId;
      }

      id = R.id.is_featured_tag_text;
      TextView isFeaturedTagText = rootView.findViewById(id);
      if (isFeaturedTagText == null) {
        break missingId;
      }

      id = R.id.product_carousel_add_to_list_badge;
      KdsBadgeButton productCarouselAddToListBadge = rootView.findViewById(id);
      if (productCarouselAddToListBadge == null) {
        break missingId;
      }

      id = R.id.product_carousel_unavailable_reason_msg;
      TextView productCarouselUnavailableReasonMsg = rootView.findViewById(id);
      if (productCarouselUnavailableReasonMsg == null) {
        break missingId;
      }

      id = R.id.product_inventory_view;
      ProductInventoryView productInventoryView = rootView.findViewById(id);
      if (productInventoryView == null) {
        break missingId;
      }

      id = R.id.save_now_tag;
      TextView saveNowTag = rootView.findViewById(id);
      if (saveNowTag == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, so no argument is null.
      return new ProductCarouselViewCellBinding((CardView) rootView, cardProductDesc,
          cardProductImage, cardProductPrice, cardProductTitle, carouselViewContainer, guideEnd,
          guideStart, isFeaturedTagImage, isFeaturedTagText, productCarouselAddToListBadge,
          productCarouselUnavailableReasonMsg, productInventoryView, saveNowTag);
    }
    // For example, with save_now_tag absent, the eleven lookups before it pass, id equals
    // R.id.save_now_tag, and the message ends with the resource name id/save_now_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
