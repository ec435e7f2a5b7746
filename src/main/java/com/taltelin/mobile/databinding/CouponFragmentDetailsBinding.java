/*
 * Binds the coupon details screen: a ConstraintLayout holding two custom detail views,
 * CouponDetailView and CouponDetailViewB. inflate builds the layout and passes the root to bind.
 * bind requires both detail views to be present and returns a binding with both, leaving callers
 * to choose which one to show or fill in.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.coupon.details.view.CouponDetailView;
import com.taltelin.mobile.coupon.details.view.CouponDetailViewB;

public final class CouponFragmentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CouponDetailView couponDetailsA;

  /**
   * Both detail views are always bound together, so the layout must contain both even if only one
   * is shown.
   */
  @NonNull
  public final CouponDetailViewB couponDetailsB;

  private CouponFragmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CouponDetailView couponDetailsA, @NonNull CouponDetailViewB couponDetailsB) {
    this.rootView = rootView;
    this.couponDetailsA = couponDetailsA;
    this.couponDetailsB = couponDetailsB;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_fragment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFragmentDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.coupon_details_a;
      // findViewById returns the view typed as the target field, so an ID attached to a different
      // view class would cause a ClassCastException on this assignment and would not reach the
      // missing-ID path.
      CouponDetailView couponDetailsA = rootView.findViewById(id);
      if (couponDetailsA == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_details_b;
      // Checked only after couponDetailsA is found, so when both views are absent the error names
      // coupon_details_a.
      CouponDetailViewB couponDetailsB = rootView.findViewById(id);
      if (couponDetailsB == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new CouponFragmentDetailsBinding((ConstraintLayout) rootView, couponDetailsA,
          couponDetailsB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
