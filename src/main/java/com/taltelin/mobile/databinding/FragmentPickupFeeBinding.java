/*
 * Binds the pickup-fee layout, whose root is a CardView, to eight typed fields. One field,
 * feesCard, is the root itself, while the other seven are children found by id, among them
 * loading, empty, error and price views and a KdsTags component. The inflate overloads pass their
 * result to bind, which either returns a complete binding or throws, naming the first absent
 * child.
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
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsTags;
import com.taltelin.mobile.R;

public final class FragmentPickupFeeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final CardView feesCard;

  @NonNull
  public final TextView feesEmptyState;

  @NonNull
  public final TextView feesFinalFeePrice;

  @NonNull
  public final ProgressBar feesLoading;

  @NonNull
  public final TextView feesOriginalFeePrice;

  @NonNull
  public final KdsTags feesPickupFreeTag;

  @NonNull
  public final ImageView pickupFeeErrorState;

  @NonNull
  public final TextView pickupFeeHeader;

  private FragmentPickupFeeBinding(@NonNull CardView rootView, @NonNull CardView feesCard,
      @NonNull TextView feesEmptyState, @NonNull TextView feesFinalFeePrice,
      @NonNull ProgressBar feesLoading, @NonNull TextView feesOriginalFeePrice,
      @NonNull KdsTags feesPickupFreeTag, @NonNull ImageView pickupFeeErrorState,
      @NonNull TextView pickupFeeHeader) {
    this.rootView = rootView;
    this.feesCard = feesCard;
    this.feesEmptyState = feesEmptyState;
    this.feesFinalFeePrice = feesFinalFeePrice;
    this.feesLoading = feesLoading;
    this.feesOriginalFeePrice = feesOriginalFeePrice;
    this.feesPickupFreeTag = feesPickupFreeTag;
    this.pickupFeeErrorState = pickupFeeErrorState;
    this.pickupFeeHeader = pickupFeeHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, and addView attaches
    // afterwards; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_pickup_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupFeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Seven lookups follow, and any miss jumps past the return to the throw.
    missingId: {
      // Taken from the root by cast rather than by lookup, so it cannot trigger the missing-view
      // path; if the root is not a CardView, this cast throws ClassCastException before any child
      // is searched.
      CardView feesCard = (CardView) rootView;

      id = com.bakersplus.mobile.R.id.fees_empty_state;
      TextView feesEmptyState = (TextView) rootView.findViewById(id);
      if (feesEmptyState == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.fees_final_fee_price;
      TextView feesFinalFeePrice = (TextView) rootView.findViewById(id);
      if (feesFinalFeePrice == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.fees_loading;
      ProgressBar feesLoading = (ProgressBar) rootView.findViewById(id);
      if (feesLoading == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.fees_original_fee_price;
      TextView feesOriginalFeePrice = (TextView) rootView.findViewById(id);
      if (feesOriginalFeePrice == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.fees_pickup_free_tag;
      // The layout must declare this id on a KdsTags view, or the cast throws ClassCastException.
      KdsTags feesPickupFreeTag = (KdsTags) rootView.findViewById(id);
      if (feesPickupFreeTag == null) {
        break missingId;
      }

      id = R.id.pickup_fee_error_state;
      ImageView pickupFeeErrorState = (ImageView) rootView.findViewById(id);
      if (pickupFeeErrorState == null) {
        break missingId;
      }

      id = R.id.pickup_fee_header;
      TextView pickupFeeHeader = (TextView) rootView.findViewById(id);
      if (pickupFeeHeader == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as feesCard, so getRoot and feesCard
      // return the same CardView.
      return new FragmentPickupFeeBinding((CardView) rootView, feesCard, feesEmptyState,
          feesFinalFeePrice, feesLoading, feesOriginalFeePrice, feesPickupFreeTag,
          pickupFeeErrorState, pickupFeeHeader);
    }
    // Reached only through a break: id names the lookup that failed, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
