/*
 * Binds a layout rooted in a LinearLayout that holds one required button, exposing that button as
 * a field and the root through getRoot. Both inflate overloads feed bind, which throws, naming the
 * id, if the button is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentPaymentReviewEbtCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button paymentReviewEbtChangeButton;

  private FragmentPaymentReviewEbtCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button paymentReviewEbtChangeButton) {
    this.rootView = rootView;
    this.paymentReviewEbtChangeButton = paymentReviewEbtChangeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentReviewEbtCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentReviewEbtCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_review_ebt_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentReviewEbtCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return and reaches the throw below with id set to the button's id.
    missingId: {
      id = com.bakersplus.mobile.R.id.payment_review_ebt_change_button;
      Button paymentReviewEbtChangeButton = rootView.findViewById(id);
      if (paymentReviewEbtChangeButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentPaymentReviewEbtCardBinding((LinearLayout) rootView,
          paymentReviewEbtChangeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
