/*
 * Wraps the coupon_browse_list_zero_state layout, a ConstraintLayout holding one image and one
 * text view, in an object with final, non-null references to each. Callers get an instance either
 * by inflating the layout, which ends in bind, or by calling bind on an existing root. The image
 * is looked up before the text, and the first one that cannot be found ends binding with an
 * exception naming its id.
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

public final class CouponBrowseListZeroStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView couponBrowseZeroStateImage;

  @NonNull
  public final TextView couponBrowseZeroStateText;

  /**
   * Reached only from bind, after both children have been found.
   */
  private CouponBrowseListZeroStateBinding(@NonNull ConstraintLayout rootView,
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
  public static CouponBrowseListZeroStateBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload attaches nothing and passes no parent, so the root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponBrowseListZeroStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent as a source of layout params only. The
    // explicit addView then attaches, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.coupon_browse_list_zero_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponBrowseListZeroStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // If both views are absent, only the image id is reported, because the first failed lookup
    // breaks out at once.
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

      // Casting assumes the layout's root is a ConstraintLayout; otherwise ClassCastException is
      // thrown.
      return new CouponBrowseListZeroStateBinding((ConstraintLayout) rootView,
          couponBrowseZeroStateImage, couponBrowseZeroStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resolved resource name, e.g. the text view's package:type/entry
    // name when only that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
