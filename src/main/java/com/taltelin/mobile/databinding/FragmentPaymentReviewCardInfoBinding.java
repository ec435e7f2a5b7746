/*
 * Wraps a payment card layout rooted in a ConstraintLayout, holding non-null references to one
 * button, three text views and one image view. Both inflate overloads end in bind, which looks
 * each child up by id once and either builds the instance or throws naming the first id not found;
 * callers then use the public fields and getRoot.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentPaymentReviewCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button editPaymentButton;

  @NonNull
  public final TextView paymentCardExpires;

  @NonNull
  public final TextView paymentCardLastFour;

  @NonNull
  public final ImageView paymentCardLogo;

  @NonNull
  public final TextView paymentCardName;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentPaymentReviewCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button editPaymentButton, @NonNull TextView paymentCardExpires,
      @NonNull TextView paymentCardLastFour, @NonNull ImageView paymentCardLogo,
      @NonNull TextView paymentCardName) {
    this.rootView = rootView;
    this.editPaymentButton = editPaymentButton;
    this.paymentCardExpires = paymentCardExpires;
    this.paymentCardLastFour = paymentCardLastFour;
    this.paymentCardLogo = paymentCardLogo;
    this.paymentCardName = paymentCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentReviewCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentReviewCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself while still taking
    // layout params from parent. Attaching is done by hand below, and a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_payment_review_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentReviewCardInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding that view's id. When several
    // views are missing, the one checked first is reported, starting with the edit button.
    missingId: {
      id = com.bakersplus.mobile.R.id.edit_payment_Button;
      Button editPaymentButton = rootView.findViewById(id);
      if (editPaymentButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_card_expires;
      TextView paymentCardExpires = rootView.findViewById(id);
      if (paymentCardExpires == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_card_last_four;
      TextView paymentCardLastFour = rootView.findViewById(id);
      if (paymentCardLastFour == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_card_logo;
      ImageView paymentCardLogo = rootView.findViewById(id);
      if (paymentCardLogo == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_card_name;
      TextView paymentCardName = rootView.findViewById(id);
      if (paymentCardName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new FragmentPaymentReviewCardInfoBinding((ConstraintLayout) rootView, editPaymentButton,
          paymentCardExpires, paymentCardLastFour, paymentCardLogo, paymentCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
