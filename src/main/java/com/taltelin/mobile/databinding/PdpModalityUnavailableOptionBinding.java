/*
 * Binds one unavailable product modality option row: its root ConstraintLayout plus the image,
 * radio button, label text, out-of-stock message, price view, snapEbtText and unavailable reason
 * inside it. Both inflate overloads end in bind. bind resolves each child by ID in a fixed order
 * and passes them to the private constructor, or throws naming the first ID it could not find.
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

public final class PdpModalityUnavailableOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView modalityImage;

  @NonNull
  public final RadioButton modalitySelection;

  @NonNull
  public final TextView modalityText;

  @NonNull
  public final TextView outOfStockMessage;

  @NonNull
  public final ProductPriceView productPrice;

  /**
   * Not looked up by ID. bind casts the root into this field, so it aliases rootView.
   */
  @NonNull
  public final ConstraintLayout productUnavailableModalityOption;

  @NonNull
  public final TextView snapEbtText;

  @NonNull
  public final TextView unavailableReason;

  /**
   * Private, so every instance comes from bind with all views already found. The constructor only
   * stores them.
   */
  private PdpModalityUnavailableOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView modalityImage, @NonNull RadioButton modalitySelection,
      @NonNull TextView modalityText, @NonNull TextView outOfStockMessage,
      @NonNull ProductPriceView productPrice,
      @NonNull ConstraintLayout productUnavailableModalityOption, @NonNull TextView snapEbtText,
      @NonNull TextView unavailableReason) {
    this.rootView = rootView;
    this.modalityImage = modalityImage;
    this.modalitySelection = modalitySelection;
    this.modalityText = modalityText;
    this.outOfStockMessage = outOfStockMessage;
    this.productPrice = productPrice;
    this.productUnavailableModalityOption = productUnavailableModalityOption;
    this.snapEbtText = snapEbtText;
    this.unavailableReason = unavailableReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpModalityUnavailableOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpModalityUnavailableOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the row itself, which bind needs.
    // If attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.pdp_modality_unavailable_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpModalityUnavailableOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the ID that failed. Only a complete set of
    // views returns from inside the block.
    missingId: {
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

      id = com.bakersplus.mobile.R.id.out_of_stock_message;
      TextView outOfStockMessage = rootView.findViewById(id);
      if (outOfStockMessage == null) {
        break missingId;
      }

      // The generic findViewById casts on assignment, so a product_price view that is not a
      // ProductPriceView throws ClassCastException instead of the missing-view error.
      id = com.bakersplus.mobile.R.id.product_price;
      ProductPriceView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException, but only
      // after the five lookups above succeed.
      ConstraintLayout productUnavailableModalityOption = (ConstraintLayout) rootView;

      id = com.bakersplus.mobile.R.id.snap_ebt_text;
      TextView snapEbtText = rootView.findViewById(id);
      if (snapEbtText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.unavailable_reason;
      TextView unavailableReason = rootView.findViewById(id);
      if (unavailableReason == null) {
        break missingId;
      }

      return new PdpModalityUnavailableOptionBinding((ConstraintLayout) rootView, modalityImage,
          modalitySelection, modalityText, outOfStockMessage, productPrice,
          productUnavailableModalityOption, snapEbtText, unavailableReason);
    }
    // Reached only through a break. The failed ID becomes its package:id/entry name, e.g. "Missing
    // required view with ID: package:id/unavailable_reason".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
