/*
 * Binds the coupon_browse_zero_state layout: a ConstraintLayout root with a zero-state image and a
 * zero-state text. Inflation and binding of an existing tree both end in bind, which searches the
 * root's subtree for each child in turn. It builds the object only when both are present, so its
 * two view fields and the root are always usable without null checks.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponBrowseZeroStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView couponBrowseZeroStateImage;

  @NonNull
  public final TextView couponBrowseZeroStateText;

  /**
   * bind is the only caller, and it only calls this once both children have been found.
   */
  private CouponBrowseZeroStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView couponBrowseZeroStateImage, @NonNull TextView couponBrowseZeroStateText) {
    this.rootView = rootView;
    this.couponBrowseZeroStateImage = couponBrowseZeroStateImage;
    this.couponBrowseZeroStateText = couponBrowseZeroStateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponBrowseZeroStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponBrowseZeroStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, because of the false argument. Attachment
    // happens through addView, which fails with NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.coupon_browse_zero_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponBrowseZeroStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // id always holds the last id tried, so after a break it names exactly the view that was not
    // found.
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

      // Throws ClassCastException if the root view passed in is not a ConstraintLayout.
      return new CouponBrowseZeroStateBinding((ConstraintLayout) rootView, couponBrowseZeroStateImage,
          couponBrowseZeroStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is resolved back to its package:type/entry name before the exception is thrown,
    // giving a readable message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
