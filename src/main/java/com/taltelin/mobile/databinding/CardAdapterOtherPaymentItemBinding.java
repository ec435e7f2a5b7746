/*
 * Binds the other-payment item layout, a CardView root holding a Guideline, a logo and a label.
 * bind looks up the three children in order and throws a NullPointerException naming the first id
 * it cannot find. inflate creates the layout and calls bind. All fields are final once the binding
 * is built.
 */
package com.taltelin.mobile.databinding;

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

import com.taltelin.mobile.R;

public final class CardAdapterOtherPaymentItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A Guideline is itself a View, so it is found by id like the other children and is just as
   * required: without it, bind throws.
   */
  @NonNull
  public final Guideline guidelineVertical35Percent;

  @NonNull
  public final ImageView otherPaymentLogo;

  @NonNull
  public final TextView otherPaymentText;

  private CardAdapterOtherPaymentItemBinding(@NonNull CardView rootView,
      @NonNull Guideline guidelineVertical35Percent, @NonNull ImageView otherPaymentLogo,
      @NonNull TextView otherPaymentText) {
    this.rootView = rootView;
    this.guidelineVertical35Percent = guidelineVertical35Percent;
    this.otherPaymentLogo = otherPaymentLogo;
    this.otherPaymentText = otherPaymentText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAdapterOtherPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAdapterOtherPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the card layout params from that parent while
    // leaving attachment to the optional addView below.
    View root = inflater.inflate(R.layout.card_adapter_other_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAdapterOtherPaymentItemBinding bind(@NonNull View rootView) {
    // Records the id of each attempted lookup so the failure message can name it.
    int id;
    // The guideline is checked first, then the logo, then the label; the first null breaks out of
    // the block, so later children are not looked up.
    missingId: {
      id = R.id.guideline_vertical_35_percent;
      Guideline guidelineVertical35Percent = rootView.findViewById(id);
      if (guidelineVertical35Percent == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.other_payment_logo;
      ImageView otherPaymentLogo = rootView.findViewById(id);
      if (otherPaymentLogo == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.other_payment_text;
      TextView otherPaymentText = rootView.findViewById(id);
      if (otherPaymentText == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found; a root that is not a CardView
      // throws ClassCastException here.
      return new CardAdapterOtherPaymentItemBinding((CardView) rootView,
          guidelineVertical35Percent, otherPaymentLogo, otherPaymentText);
    }
    // Converts the id of the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
