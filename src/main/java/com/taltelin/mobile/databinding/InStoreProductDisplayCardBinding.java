/*
 * Holds typed references to the views of an in-store product display card: two stepper controls,
 * description and location texts, the item image, the location icon and a price view. Inflation
 * goes inflate, then bind, and bind alone accepts a root made elsewhere. Seven child views are
 * found by ID in a fixed order, and the card container is the root itself, so rootView and
 * inStoreProductDisplayCardContainer refer to the same object. Any child that cannot be found ends
 * binding with an exception naming that ID, so no partly filled binding is returned.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.design.components.KdsStepper;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.product_price.ProductPriceView;

public final class InStoreProductDisplayCardBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same instance as inStoreProductDisplayCardContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as KdsStatefulButton. The cast in bind requires the view under this ID to be that class
   * or a subclass, or binding fails with a ClassCastException.
   */
  @NonNull
  public final KdsStatefulButton inStorePdpAddToBagStepperView;

  @NonNull
  public final KdsStepper inStorePdpAddToListStepperView;

  @NonNull
  public final TextView inStorePdpItemDescription;

  @NonNull
  public final ImageView inStorePdpItemImage;

  @NonNull
  public final TextView inStorePdpItemLocation;

  @NonNull
  public final ImageView inStorePdpItemLocationIcon;

  @NonNull
  public final ProductPriceView inStorePdpItemPriceView;

  /**
   * Not looked up by ID; bind assigns the root view to this field as well.
   */
  @NonNull
  public final ConstraintLayout inStoreProductDisplayCardContainer;

  private InStoreProductDisplayCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsStatefulButton inStorePdpAddToBagStepperView,
      @NonNull KdsStepper inStorePdpAddToListStepperView,
      @NonNull TextView inStorePdpItemDescription, @NonNull ImageView inStorePdpItemImage,
      @NonNull TextView inStorePdpItemLocation, @NonNull ImageView inStorePdpItemLocationIcon,
      @NonNull ProductPriceView inStorePdpItemPriceView,
      @NonNull ConstraintLayout inStoreProductDisplayCardContainer) {
    this.rootView = rootView;
    this.inStorePdpAddToBagStepperView = inStorePdpAddToBagStepperView;
    this.inStorePdpAddToListStepperView = inStorePdpAddToListStepperView;
    this.inStorePdpItemDescription = inStorePdpItemDescription;
    this.inStorePdpItemImage = inStorePdpItemImage;
    this.inStorePdpItemLocation = inStorePdpItemLocation;
    this.inStorePdpItemLocationIcon = inStorePdpItemLocationIcon;
    this.inStorePdpItemPriceView = inStorePdpItemPriceView;
    this.inStoreProductDisplayCardContainer = inStoreProductDisplayCardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreProductDisplayCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the inflater has no container to build layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreProductDisplayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching it is left to the next step so that
    // the value handed to bind is the inflated card root itself.
    View root = inflater.inflate(R.layout.in_store_product_display_card, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreProductDisplayCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is checked before the next one starts. The first null records its ID and leaves
    // the labelled block, which skips the constructor. So if only the image and the price view are
    // missing, id ends up as in_store_pdp_item_image, because it is looked up earlier.
    missingId: {
      KdsStatefulButton inStorePdpAddToBagStepperView = (KdsStatefulButton) rootView.findViewById(com.bakersplus.mobile.R.id.in_store_pdp_add_to_bag_stepper_view);
      if (inStorePdpAddToBagStepperView == null) {
        id = com.bakersplus.mobile.R.id.in_store_pdp_add_to_bag_stepper_view;
        break missingId;
      }

      KdsStepper inStorePdpAddToListStepperView = (KdsStepper) rootView.findViewById(com.bakersplus.mobile.R.id.in_store_pdp_add_to_list_stepper_view);
      if (inStorePdpAddToListStepperView == null) {
        id = com.bakersplus.mobile.R.id.in_store_pdp_add_to_list_stepper_view;
        break missingId;
      }

      TextView inStorePdpItemDescription = (TextView) rootView.findViewById(com.bakersplus.mobile.R.id.in_store_pdp_item_description);
      if (inStorePdpItemDescription == null) {
        id = com.bakersplus.mobile.R.id.in_store_pdp_item_description;
        break missingId;
      }

      ImageView inStorePdpItemImage = (ImageView) rootView.findViewById(com.bakersplus.mobile.R.id.in_store_pdp_item_image);
      if (inStorePdpItemImage == null) {
        id = com.bakersplus.mobile.R.id.in_store_pdp_item_image;
        break missingId;
      }

      TextView inStorePdpItemLocation = (TextView) rootView.findViewById(com.bakersplus.mobile.R.id.in_store_pdp_item_location);
      if (inStorePdpItemLocation == null) {
        id = com.bakersplus.mobile.R.id.in_store_pdp_item_location;
        break missingId;
      }

      ImageView inStorePdpItemLocationIcon = (ImageView) rootView.findViewById(com.bakersplus.mobile.R.id.in_store_pdp_item_location_icon);
      if (inStorePdpItemLocationIcon == null) {
        id = com.bakersplus.mobile.R.id.in_store_pdp_item_location_icon;
        break missingId;
      }

      ProductPriceView inStorePdpItemPriceView = (ProductPriceView) rootView.findViewById(com.bakersplus.mobile.R.id.in_store_pdp_item_price_view);
      if (inStorePdpItemPriceView == null) {
        id = com.bakersplus.mobile.R.id.in_store_pdp_item_price_view;
        break missingId;
      }

      // The container needs no lookup because it is the root view. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException.
      ConstraintLayout inStoreProductDisplayCardContainer = (ConstraintLayout) rootView;

      return new InStoreProductDisplayCardBinding((ConstraintLayout) rootView,
          inStorePdpAddToBagStepperView, inStorePdpAddToListStepperView, inStorePdpItemDescription,
          inStorePdpItemImage, inStorePdpItemLocation, inStorePdpItemLocationIcon,
          inStorePdpItemPriceView, inStoreProductDisplayCardContainer);
    }
    // This runs only after a failed lookup, so a successful bind never resolves a resource name.
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
