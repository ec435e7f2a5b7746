/*
 * Binds the promo_row resource, a ConstraintLayout holding: a message view, an icon, three
 * description TextViews, a remove button, and a removing-state Group, ProgressBar and TextView.
 * Both inflate overloads end in bind, which checks nine IDs one after another. bind either returns
 * a binding whose every field is non-null or throws a NullPointerException naming the first absent
 * ID. The binding only holds references; it sets no text, listeners or visibility itself.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

public final class PromoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsMessage promoErrorMessage;

  @NonNull
  public final ImageView promoIcon;

  @NonNull
  public final TextView promoPromoDescription;

  @NonNull
  public final TextView promoPromoDiscount;

  @NonNull
  public final TextView promoPromoId;

  @NonNull
  public final ImageButton promoRemoveButton;

  @NonNull
  public final Group promoRemovingLoadingView;

  @NonNull
  public final ProgressBar promoRemovingProgress;

  @NonNull
  public final TextView promoRemovingText;

  private PromoRowBinding(@NonNull ConstraintLayout rootView, @NonNull KdsMessage promoErrorMessage,
      @NonNull ImageView promoIcon, @NonNull TextView promoPromoDescription,
      @NonNull TextView promoPromoDiscount, @NonNull TextView promoPromoId,
      @NonNull ImageButton promoRemoveButton, @NonNull Group promoRemovingLoadingView,
      @NonNull ProgressBar promoRemovingProgress, @NonNull TextView promoRemovingText) {
    // Plain assignments; rootView is the same object passed to bind, and getRoot later returns it.
    this.rootView = rootView;
    this.promoErrorMessage = promoErrorMessage;
    this.promoIcon = promoIcon;
    this.promoPromoDescription = promoPromoDescription;
    this.promoPromoDiscount = promoPromoDiscount;
    this.promoPromoId = promoPromoId;
    this.promoRemoveButton = promoRemoveButton;
    this.promoRemovingLoadingView = promoRemovingLoadingView;
    this.promoRemovingProgress = promoRemovingProgress;
    this.promoRemovingText = promoRemovingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds the root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below so that the inflater still returns the row's root rather
    // than parent.
    View root = inflater.inflate(R.layout.promo_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, as long as it is a ConstraintLayout whose subtree, searched
   * by findViewById from rootView downward, holds all nine IDs.
   */
  @NonNull
  public static PromoRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below by its resource name.
    int id;
    missingId: {
      // The order here fixes which ID is reported: with both promo_icon and promo_remove_button
      // absent, the block breaks at promo_icon and the exception names it.
      id = R.id.promo_error_message;
      KdsMessage promoErrorMessage = rootView.findViewById(id);
      if (promoErrorMessage == null) {
        break missingId;
      }

      id = R.id.promo_icon;
      ImageView promoIcon = rootView.findViewById(id);
      if (promoIcon == null) {
        break missingId;
      }

      id = R.id.promo_promo_description;
      TextView promoPromoDescription = rootView.findViewById(id);
      if (promoPromoDescription == null) {
        break missingId;
      }

      id = R.id.promo_promo_discount;
      TextView promoPromoDiscount = rootView.findViewById(id);
      if (promoPromoDiscount == null) {
        break missingId;
      }

      id = R.id.promo_promo_id;
      TextView promoPromoId = rootView.findViewById(id);
      if (promoPromoId == null) {
        break missingId;
      }

      id = R.id.promo_remove_button;
      ImageButton promoRemoveButton = rootView.findViewById(id);
      if (promoRemoveButton == null) {
        break missingId;
      }

      id = R.id.promo_removing_loading_view;
      Group promoRemovingLoadingView = rootView.findViewById(id);
      if (promoRemovingLoadingView == null) {
        break missingId;
      }

      id = R.id.promo_removing_progress;
      ProgressBar promoRemovingProgress = rootView.findViewById(id);
      if (promoRemovingProgress == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all nine lookups succeeded.
      id = R.id.promo_removing_text;
      TextView promoRemovingText = rootView.findViewById(id);
      if (promoRemovingText == null) {
        break missingId;
      }

      return new PromoRowBinding((ConstraintLayout) rootView, promoErrorMessage, promoIcon,
          promoPromoDescription, promoPromoDiscount, promoPromoId, promoRemoveButton,
          promoRemovingLoadingView, promoRemovingProgress, promoRemovingText);
    }
    // If id is not found in this view's resources, getResourceName throws
    // Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
