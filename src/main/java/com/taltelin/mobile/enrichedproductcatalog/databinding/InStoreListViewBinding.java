/*
 * Binds the in-store product list row layout, whose root is a ConstraintLayout, to typed fields
 * for each named child view, including a nested CartPriceChangeAlertIconBinding for the included
 * price change icon. inflate inflates the layout and passes the root to bind, which looks each id
 * up in turn and builds the binding only when every lookup succeeds. The first missing id ends the
 * search and is reported by resource name in a NullPointerException, so callers get either a
 * complete binding or an exception, never a partly filled one.
 */
package com.taltelin.mobile.enrichedproductcatalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsBadgeButton;
import com.taltelin.design.components.KdsRatingBar;
import com.taltelin.design.components.KdsTags;
import com.taltelin.mobile.components.product_inventory.ProductInventoryView;
import com.taltelin.mobile.components.product_price.ProductPriceView;
import com.taltelin.mobile.enrichedproductcatalog.R;

public final class InStoreListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aisleCategory;

  @NonNull
  public final TextView couponTag;

  @NonNull
  public final LinearLayout imageQuantityLayout;

  /**
   * Holds a binding rather than a view; its getRoot returns the FrameLayout of the included icon
   * layout.
   */
  @NonNull
  public final CartPriceChangeAlertIconBinding imgProductPriceChangeAlert;

  @NonNull
  public final ImageView isFeaturedImage;

  @NonNull
  public final TextView itemAvailableFulfillmentText;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ConstraintLayout itemInformationLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemQuantityText;

  @NonNull
  public final TextView itemUnavailableFulfillmentText;

  @NonNull
  public final KdsRatingBar pcRatingsAndReviews;

  @NonNull
  public final ProductPriceView priceView;

  @NonNull
  public final ProductInventoryView productInventoryView;

  @NonNull
  public final KdsBadgeButton productListIconView;

  @NonNull
  public final LinearLayout productTagsContainer;

  @NonNull
  public final HorizontalScrollView productTagsScrollContainer;

  /**
   * Refers to the same object as the root view, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout productViewCell;

  @NonNull
  public final KdsTags quantityTag;

  @NonNull
  public final TextView saveTag;

  @NonNull
  public final TextView soldAndShippedText;

  @NonNull
  public final ImageView storeProductLocationIcon;

  /**
   * Only bind calls this, and only after every argument has been found, so none of the fields is
   * ever null.
   */
  private InStoreListViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aisleCategory,
      @NonNull TextView couponTag, @NonNull LinearLayout imageQuantityLayout,
      @NonNull CartPriceChangeAlertIconBinding imgProductPriceChangeAlert,
      @NonNull ImageView isFeaturedImage, @NonNull TextView itemAvailableFulfillmentText,
      @NonNull ImageView itemImage, @NonNull ConstraintLayout itemInformationLayout,
      @NonNull TextView itemName, @NonNull TextView itemQuantityText,
      @NonNull TextView itemUnavailableFulfillmentText,
      @NonNull KdsRatingBar pcRatingsAndReviews, @NonNull ProductPriceView priceView,
      @NonNull ProductInventoryView productInventoryView,
      @NonNull KdsBadgeButton productListIconView, @NonNull LinearLayout productTagsContainer,
      @NonNull HorizontalScrollView productTagsScrollContainer,
      @NonNull ConstraintLayout productViewCell, @NonNull KdsTags quantityTag,
      @NonNull TextView saveTag, @NonNull TextView soldAndShippedText,
      @NonNull ImageView storeProductLocationIcon) {
    this.rootView = rootView;
    this.aisleCategory = aisleCategory;
    this.couponTag = couponTag;
    this.imageQuantityLayout = imageQuantityLayout;
    this.imgProductPriceChangeAlert = imgProductPriceChangeAlert;
    this.isFeaturedImage = isFeaturedImage;
    this.itemAvailableFulfillmentText = itemAvailableFulfillmentText;
    this.itemImage = itemImage;
    this.itemInformationLayout = itemInformationLayout;
    this.itemName = itemName;
    this.itemQuantityText = itemQuantityText;
    this.itemUnavailableFulfillmentText = itemUnavailableFulfillmentText;
    this.pcRatingsAndReviews = pcRatingsAndReviews;
    this.priceView = priceView;
    this.productInventoryView = productInventoryView;
    this.productListIconView = productListIconView;
    this.productTagsContainer = productTagsContainer;
    this.productTagsScrollContainer = productTagsScrollContainer;
    this.productViewCell = productViewCell;
    this.quantityTag = quantityTag;
    this.saveTag = saveTag;
    this.soldAndShippedText = soldAndShippedText;
    this.storeProductLocationIcon = storeProductLocationIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout params from, so the root's layout
   * attributes from the XML are not applied until some caller adds it to a parent.
   */
  @NonNull
  public static InStoreListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the row's own root; parent must be
    // non-null when attachToParent is true or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.in_store_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreListViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break jumps past the return at the end of this block straight to the error path below
    // it.
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth, and it returns null when nothing carries the id; when several are missing, the
      // earliest in this order is the one reported.
      id = R.id.aisle_category;
      TextView aisleCategory = rootView.findViewById(id);
      if (aisleCategory == null) {
        break missingId;
      }

      id = R.id.coupon_tag;
      TextView couponTag = rootView.findViewById(id);
      if (couponTag == null) {
        break missingId;
      }

      id = R.id.image_quantity_layout;
      LinearLayout imageQuantityLayout = rootView.findViewById(id);
      if (imageQuantityLayout == null) {
        break missingId;
      }

      id = R.id.img_product_price_change_alert;
      // Fetched as a plain View because it is the root of an included layout, which the nested
      // binding then casts and wraps.
      View imgProductPriceChangeAlert = rootView.findViewById(id);
      if (imgProductPriceChangeAlert == null) {
        break missingId;
      }
      // The nested bind casts to FrameLayout, so a wrong root type there throws ClassCastException
      // instead of the missing-id exception.
      CartPriceChangeAlertIconBinding binding_imgProductPriceChangeAlert = CartPriceChangeAlertIconBinding.bind(imgProductPriceChangeAlert);

      id = R.id.is_featured_image;
      ImageView isFeaturedImage = rootView.findViewById(id);
      if (isFeaturedImage == null) {
        break missingId;
      }

      id = R.id.item_available_fulfillment_text;
      TextView itemAvailableFulfillmentText = rootView.findViewById(id);
      if (itemAvailableFulfillmentText == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_information_layout;
      ConstraintLayout itemInformationLayout = rootView.findViewById(id);
      if (itemInformationLayout == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_quantity_text;
      TextView itemQuantityText = rootView.findViewById(id);
      if (itemQuantityText == null) {
        break missingId;
      }

      id = R.id.item_unavailable_fulfillment_text;
      TextView itemUnavailableFulfillmentText = rootView.findViewById(id);
      if (itemUnavailableFulfillmentText == null) {
        break missingId;
      }

      id = R.id.pc_ratings_and_reviews;
      KdsRatingBar pcRatingsAndReviews = rootView.findViewById(id);
      if (pcRatingsAndReviews == null) {
        break missingId;
      }

      id = R.id.price_view;
      ProductPriceView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.product_inventory_view;
      ProductInventoryView productInventoryView = rootView.findViewById(id);
      if (productInventoryView == null) {
        break missingId;
      }

      id = R.id.product_list_icon_view;
      KdsBadgeButton productListIconView = rootView.findViewById(id);
      if (productListIconView == null) {
        break missingId;
      }

      id = R.id.product_tags_container;
      LinearLayout productTagsContainer = rootView.findViewById(id);
      if (productTagsContainer == null) {
        break missingId;
      }

      id = R.id.product_tags_scroll_container;
      HorizontalScrollView productTagsScrollContainer = rootView.findViewById(id);
      if (productTagsScrollContainer == null) {
        break missingId;
      }

      // Taken from the root itself without a lookup, so id is left unchanged and this step cannot
      // trigger a break.
      ConstraintLayout productViewCell = (ConstraintLayout) rootView;

      id = R.id.quantity_tag;
      KdsTags quantityTag = rootView.findViewById(id);
      if (quantityTag == null) {
        break missingId;
      }

      id = R.id.save_tag;
      TextView saveTag = rootView.findViewById(id);
      if (saveTag == null) {
        break missingId;
      }

      id = R.id.sold_and_shipped_text;
      TextView soldAndShippedText = rootView.findViewById(id);
      if (soldAndShippedText == null) {
        break missingId;
      }

      id = R.id.store_product_location_icon;
      ImageView storeProductLocationIcon = rootView.findViewById(id);
      if (storeProductLocationIcon == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded; the cast fails with ClassCastException
      // if the row's root is not a ConstraintLayout.
      return new InStoreListViewBinding((ConstraintLayout) rootView, aisleCategory, couponTag,
          imageQuantityLayout, binding_imgProductPriceChangeAlert, isFeaturedImage,
          itemAvailableFulfillmentText, itemImage, itemInformationLayout, itemName, itemQuantityText,
          itemUnavailableFulfillmentText, pcRatingsAndReviews, priceView, productInventoryView,
          productListIconView, productTagsContainer, productTagsScrollContainer, productViewCell,
          quantityTag, saveTag, soldAndShippedText, storeProductLocationIcon);
    }
    // getResourceName turns the numeric id into its full name for the message. For example, if
    // item_name is absent, the eight lookups before it succeed, id still holds R.id.item_name, the
    // message ends in id/item_name, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
