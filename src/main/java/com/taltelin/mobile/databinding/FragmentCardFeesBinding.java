/*
 * Binds the card fees layout, a CardView root with texts for the header, original and final price,
 * empty state and no-address error, plus a loading bar, a no-address image, a KdsTags tag and a
 * Guideline. The inflate overloads build the tree and pass it to bind, which reuses the root as
 * the fees card and finds the other nine views by id in order. A single absent view makes bind
 * throw, so a returned binding has all eleven fields set.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsTags;
import com.taltelin.mobile.R;

/**
 * FragmentCardFeesBinding.java
 *
 * <p>
 *     View binding class for the layout "R.layout.fragment_card_fees"
 * </p>
 */
public final class FragmentCardFeesBinding implements ViewBinding {
  /**
   * Same object as feesCard; bind fills both from the one root view.
   */
  @NonNull
  private final CardView rootView;

  /**
   * {@code CardView} container for the fees card
   */
  @NonNull
  public final CardView feesCard;

  /**
   * {@code TextView} container for the fees empty state view
   */
  @NonNull
  public final TextView feesEmptyState;

  /**
   * {@code TextView} container for the fees header text
   */
  @NonNull
  public final TextView feesFeeHeaderText;

  /**
   * {@code TextView} container for the final price for the fees
   */
  @NonNull
  public final TextView feesFinalFeePrice;

  /**
   * {@code ProgressBar} container for the fees loading view
   */
  @NonNull
  public final ProgressBar feesLoading;

  /**
   * {@code TextView} container for the no address view for fees
   */
  @NonNull
  public final TextView feesNoAddressError;

  /**
   * {@code ImageView} container for the no address image view for fees
   */
  @NonNull
  public final ImageView feesNoAddressImage;

  /**
   * {@code TextView} container for the original price of the fees
   */
  @NonNull
  public final TextView feesOriginalFeePrice;

  /**
   * {@code KdsTags} container for the fees pickup free tag
   */
  @NonNull
  public final KdsTags feesPickupFreeTag;

  /**
   * {@code Guideline} container for the vertical guide for the price
   */
  @NonNull
  public final Guideline priceVerticalGuide;

  /**
   * Assigns each reference unchanged; bind is the only caller and has already checked them.
   */
  private FragmentCardFeesBinding(@NonNull CardView rootView, @NonNull CardView feesCard,
                                  @NonNull TextView feesEmptyState, @NonNull TextView feesFeeHeaderText,
                                  @NonNull TextView feesFinalFeePrice, @NonNull ProgressBar feesLoading,
                                  @NonNull TextView feesNoAddressError,
                                  @NonNull ImageView feesNoAddressImage,
                                  @NonNull TextView feesOriginalFeePrice,
                                  @NonNull KdsTags feesPickupFreeTag,
                                  @NonNull Guideline priceVerticalGuide) {
    this.rootView = rootView;
    this.feesCard = feesCard;
    this.feesEmptyState = feesEmptyState;
    this.feesFeeHeaderText = feesFeeHeaderText;
    this.feesFinalFeePrice = feesFinalFeePrice;
    this.feesLoading = feesLoading;
    this.feesNoAddressError = feesNoAddressError;
    this.feesNoAddressImage = feesNoAddressImage;
    this.feesOriginalFeePrice = feesOriginalFeePrice;
    this.feesPickupFreeTag = feesPickupFreeTag;
    this.priceVerticalGuide = priceVerticalGuide;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached.
   */
  @NonNull
  public static FragmentCardFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView root is returned rather than parent; bind needs that
    // root.
    View root = inflater.inflate(R.layout.fragment_card_fees, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Lookups start only after attachment, so a failure throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCardFeesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself, not a child found by id, so no null check applies; a root of
      // another type throws ClassCastException here.
      CardView feesCard = (CardView) rootView;

      // A failed lookup breaks out of the labeled block to the throw, with id still set to the
      // view that was not found.
      id = com.bakersplus.mobile.R.id.fees_empty_state;
      TextView feesEmptyState = rootView.findViewById(id);
      if (feesEmptyState == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.fees_fee_header_text;
      TextView feesFeeHeaderText = rootView.findViewById(id);
      if (feesFeeHeaderText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.fees_final_fee_price;
      TextView feesFinalFeePrice = rootView.findViewById(id);
      if (feesFinalFeePrice == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.fees_loading;
      ProgressBar feesLoading = rootView.findViewById(id);
      if (feesLoading == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.fees_no_address_error;
      TextView feesNoAddressError = rootView.findViewById(id);
      if (feesNoAddressError == null) {
        break missingId;
      }

      id = R.id.fees_no_address_image;
      ImageView feesNoAddressImage = rootView.findViewById(id);
      if (feesNoAddressImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.fees_original_fee_price;
      TextView feesOriginalFeePrice = rootView.findViewById(id);
      if (feesOriginalFeePrice == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.fees_pickup_free_tag;
      KdsTags feesPickupFreeTag = rootView.findViewById(id);
      if (feesPickupFreeTag == null) {
        break missingId;
      }

      // A Guideline is also a View, so findViewById locates it like the others; if it is absent
      // bind fails even though a Guideline is not drawn.
      id = R.id.price_vertical_guide;
      Guideline priceVerticalGuide = rootView.findViewById(id);
      if (priceVerticalGuide == null) {
        break missingId;
      }

      // feesCard and the first argument are the same view, so the two fields alias one CardView.
      return new FragmentCardFeesBinding((CardView) rootView, feesCard, feesEmptyState,
          feesFeeHeaderText, feesFinalFeePrice, feesLoading, feesNoAddressError, feesNoAddressImage,
          feesOriginalFeePrice, feesPickupFreeTag, priceVerticalGuide);
    }
    // Reports the first missing view in lookup order by name, e.g. with fees_loading and
    // fees_pickup_free_tag both absent the message ends in id/fees_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
