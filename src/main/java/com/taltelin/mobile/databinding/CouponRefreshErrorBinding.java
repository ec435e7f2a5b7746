/*
 * Binds coupon_refresh_error, a ConstraintLayout with a KdsStatefulButton and an error TextView.
 * inflate builds the tree and bind resolves the button and then the text by id. Either lookup
 * failing ends in one NullPointerException naming the id involved, so a binding is only built when
 * both views exist.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

public final class CouponRefreshErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsStatefulButton couponButtonRefresh;

  @NonNull
  public final TextView couponTextError;

  private CouponRefreshErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsStatefulButton couponButtonRefresh, @NonNull TextView couponTextError) {
    this.rootView = rootView;
    this.couponButtonRefresh = couponButtonRefresh;
    this.couponTextError = couponTextError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponRefreshErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponRefreshErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below rather than by the inflater, and requires a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.coupon_refresh_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponRefreshErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.coupon_button_refresh;
      // The assignment relies on generic inference: a view with this id of another class throws
      // ClassCastException rather than the missing-id error.
      KdsStatefulButton couponButtonRefresh = rootView.findViewById(id);
      if (couponButtonRefresh == null) {
        break missingId;
      }

      // Unlike the button's id, this one is read from com.taltelin.mobile.R.
      id = R.id.coupon_text_error;
      TextView couponTextError = rootView.findViewById(id);
      if (couponTextError == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException.
      return new CouponRefreshErrorBinding((ConstraintLayout) rootView, couponButtonRefresh,
          couponTextError);
    }
    // id still holds the last id tried, so the message names exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
