/*
 * Wraps an inflated sign-in prompt layout, a LinearLayout root holding a button and a text view,
 * in a typed holder. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child by id and calls the private constructor only once all are found, so every
 * field of a returned instance is non-null.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponUnauthenticatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button couponsSignIn;

  @NonNull
  public final TextView couponsSignedOutText;

  private CouponUnauthenticatedBinding(@NonNull LinearLayout rootView,
      @NonNull Button couponsSignIn, @NonNull TextView couponsSignedOutText) {
    this.rootView = rootView;
    this.couponsSignIn = couponsSignIn;
    this.couponsSignedOutText = couponsSignedOutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponUnauthenticatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponUnauthenticatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is left to addView below, so bind always
    // gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.coupon_unauthenticated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponUnauthenticatedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.coupons_sign_in;
      Button couponsSignIn = rootView.findViewById(id);
      if (couponsSignIn == null) {
        break missingId;
      }

      id = R.id.coupons_signed_out_text;
      TextView couponsSignedOutText = rootView.findViewById(id);
      if (couponsSignedOutText == null) {
        break missingId;
      }

      return new CouponUnauthenticatedBinding((LinearLayout) rootView, couponsSignIn,
          couponsSignedOutText);
    }
    // Only a break reaches this line, so id holds the first lookup that failed. If the button is
    // found but the text is not, the message names the text's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
