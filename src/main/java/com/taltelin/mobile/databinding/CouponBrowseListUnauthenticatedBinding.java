/*
 * Gives direct, typed access to the views of the coupon_browse_list_unauthenticated layout: a
 * zero-state image, a zero-state text and a sign-in button under a ConstraintLayout root. Both
 * inflate overloads lead to bind, which also accepts a view tree the caller already has. bind
 * looks up each child once, in a fixed order, and stops at the first one it cannot find, so a
 * constructed instance always has all four references set and they never change.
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

public final class CouponBrowseListUnauthenticatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView couponBrowseZeroStateImage;

  @NonNull
  public final TextView couponBrowseZeroStateText;

  @NonNull
  public final Button couponsSignIn;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field can hold null.
   */
  private CouponBrowseListUnauthenticatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView couponBrowseZeroStateImage, @NonNull TextView couponBrowseZeroStateText,
      @NonNull Button couponsSignIn) {
    this.rootView = rootView;
    this.couponBrowseZeroStateImage = couponBrowseZeroStateImage;
    this.couponBrowseZeroStateText = couponBrowseZeroStateText;
    this.couponsSignIn = couponsSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponBrowseListUnauthenticatedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponBrowseListUnauthenticatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout
    // params, and the addView below does the attaching. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.coupon_browse_list_unauthenticated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponBrowseListUnauthenticatedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the error path with id still set to the failed lookup;
    // e.g. if the image and text are found but the button is not, id holds the coupons_sign_in id
    // when the block is left.
    missingId: {
      id = R.id.coupon_browse_zero_state_image;
      ImageView couponBrowseZeroStateImage = rootView.findViewById(R.id.coupon_browse_zero_state_image);
      if (couponBrowseZeroStateImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_browse_zero_state_text;
      TextView couponBrowseZeroStateText = rootView.findViewById(com.bakersplus.mobile.R.id.coupon_browse_zero_state_text);
      if (couponBrowseZeroStateText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupons_sign_in;
      Button couponsSignIn = rootView.findViewById(com.bakersplus.mobile.R.id.coupons_sign_in);
      if (couponsSignIn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here instead
      // of the missing-view error.
      return new CouponBrowseListUnauthenticatedBinding((ConstraintLayout) rootView,
          couponBrowseZeroStateImage, couponBrowseZeroStateText, couponsSignIn);
    }
    // getResourceName turns the int id into its package:type/entry name so the message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
