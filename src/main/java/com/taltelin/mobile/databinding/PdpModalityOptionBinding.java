/*
 * Binds one product modality option row: its root ConstraintLayout plus the image, radio button,
 * label text, price view, out-of-stock message, minimum quantity, snapEbtText and time slot inside
 * it. The inflate overloads build the row from its layout and delegate to bind. bind resolves each
 * child by ID in a fixed order and hands them to the private constructor, or throws naming the
 * first missing ID.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.product_price.ProductPriceView;

public final class PdpModalityOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableOutOfStockMessage;

  @NonNull
  public final TextView minQuantity;

  @NonNull
  public final ImageView modalityImage;

  @NonNull
  public final RadioButton modalitySelection;

  @NonNull
  public final TextView modalityText;

  /**
   * Not looked up by ID. bind casts the root itself into this field, so it aliases rootView.
   */
  @NonNull
  public final ConstraintLayout productModalityOption;

  /**
   * findViewById is generic, so the assignment casts whatever it finds. A product_price view of
   * another type fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final ProductPriceView productPrice;

  @NonNull
  public final TextView snapEbtText;

  @NonNull
  public final TextView timeSlot;

  private PdpModalityOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableOutOfStockMessage, @NonNull TextView minQuantity,
      @NonNull ImageView modalityImage, @NonNull RadioButton modalitySelection,
      @NonNull TextView modalityText, @NonNull ConstraintLayout productModalityOption,
      @NonNull ProductPriceView productPrice, @NonNull TextView snapEbtText,
      @NonNull TextView timeSlot) {
    this.rootView = rootView;
    this.availableOutOfStockMessage = availableOutOfStockMessage;
    this.minQuantity = minQuantity;
    this.modalityImage = modalityImage;
    this.modalitySelection = modalitySelection;
    this.modalityText = modalityText;
    this.productModalityOption = productModalityOption;
    this.productPrice = productPrice;
    this.snapEbtText = snapEbtText;
    this.timeSlot = timeSlot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpModalityOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpModalityOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflated row itself is returned and passed to
    // bind. The parent only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.pdp_modality_option, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpModalityOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the throw below, with id holding the failing ID. A full set
    // of views returns from inside the block.
    missingId: {
      id = com.bakersplus.mobile.R.id.available_out_of_stock_message;
      TextView availableOutOfStockMessage = rootView.findViewById(id);
      if (availableOutOfStockMessage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.min_quantity;
      TextView minQuantity = rootView.findViewById(id);
      if (minQuantity == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.modality_image;
      ImageView modalityImage = rootView.findViewById(id);
      if (modalityImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.modality_selection;
      RadioButton modalitySelection = rootView.findViewById(id);
      if (modalitySelection == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.modality_text;
      TextView modalityText = rootView.findViewById(id);
      if (modalityText == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout throws ClassCastException.
      // This happens only after the five lookups above have succeeded.
      ConstraintLayout productModalityOption = (ConstraintLayout) rootView;

      id = com.bakersplus.mobile.R.id.product_price;
      ProductPriceView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.snap_ebt_text;
      TextView snapEbtText = rootView.findViewById(id);
      if (snapEbtText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.time_slot;
      TextView timeSlot = rootView.findViewById(id);
      if (timeSlot == null) {
        break missingId;
      }

      return new PdpModalityOptionBinding((ConstraintLayout) rootView,
          availableOutOfStockMessage, minQuantity, modalityImage, modalitySelection, modalityText,
          productModalityOption, productPrice, snapEbtText, timeSlot);
    }
    // Runs only after a break. The recorded ID is turned into its package:id/entry name, e.g.
    // "Missing required view with ID: package:id/time_slot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
