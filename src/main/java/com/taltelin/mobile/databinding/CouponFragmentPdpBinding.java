/*
 * Binds coupon_fragment_pdp, a ConstraintLayout holding a RecyclerView of coupons and a see-more
 * TextView. inflate creates the tree and bind resolves both children by id before the constructor
 * runs, so callers get either a complete binding or an exception. The recycler's id is the same
 * name looked up by the list binding, but here it is searched only inside this layout's tree.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponFragmentPdpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView couponsListRecycler;

  @NonNull
  public final TextView productCouponsSeeMoreText;

  private CouponFragmentPdpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView couponsListRecycler, @NonNull TextView productCouponsSeeMoreText) {
    this.rootView = rootView;
    this.couponsListRecycler = couponsListRecycler;
    this.productCouponsSeeMoreText = productCouponsSeeMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFragmentPdpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the parent-only branch below is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFragmentPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching waits for the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_fragment_pdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFragmentPdpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, recycler then see-more text. When both are missing, the
    // message names the recycler, because the first failure breaks out at once.
    missingId: {
      id = com.bakersplus.mobile.R.id.coupons_list_recycler;
      RecyclerView couponsListRecycler = rootView.findViewById(id);
      if (couponsListRecycler == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.product_coupons_see_more_text;
      TextView productCouponsSeeMoreText = rootView.findViewById(id);
      if (productCouponsSeeMoreText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even if
      // both children were found.
      return new CouponFragmentPdpBinding((ConstraintLayout) rootView, couponsListRecycler,
          productCouponsSeeMoreText);
    }
    // getResourceName turns the numeric id back into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
