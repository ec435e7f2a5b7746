/*
 * Binds coupon_fragment_tab_list: a ConstraintLayout with a header card, two text views and a
 * nested coupon list. The nested list is bound by handing the view found under coupon_list to
 * CouponFragmentListBinding.bind, so its own checks run inside this bind. The result exposes that
 * nested binding rather than a raw view. Callers reach the recycler and refresh layout through
 * couponList.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponFragmentTabListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponFilterAndSort;

  /**
   * A nested binding, not a view: couponList.getRoot() is the included FrameLayout, and its
   * children are the nested binding's fields.
   */
  @NonNull
  public final CouponFragmentListBinding couponList;

  @NonNull
  public final CardView couponListHeader;

  @NonNull
  public final TextView couponSortedBy;

  private CouponFragmentTabListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponFilterAndSort, @NonNull CouponFragmentListBinding couponList,
      @NonNull CardView couponListHeader, @NonNull TextView couponSortedBy) {
    this.rootView = rootView;
    this.couponFilterAndSort = couponFilterAndSort;
    this.couponList = couponList;
    this.couponListHeader = couponListHeader;
    this.couponSortedBy = couponSortedBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFragmentTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFragmentTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_fragment_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFragmentTabListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the whole tree under rootView, including the root itself, so an id
      // reused inside the nested list could match there.
      id = com.bakersplus.mobile.R.id.coupon_filter_and_sort;
      TextView couponFilterAndSort = rootView.findViewById(id);
      if (couponFilterAndSort == null) {
        break missingId;
      }

      // This id is read from com.taltelin.mobile.R, while its neighbours use the bakersplus R class.
      id = com.taltelin.mobile.R.id.coupon_list;
      // Only the included container's presence is checked here; its inner children are validated
      // by the nested bind call below.
      View couponList = rootView.findViewById(id);
      if (couponList == null) {
        break missingId;
      }
      // If the nested bind fails, its NullPointerException or ClassCastException leaves this
      // method directly, skipping the throw below. Its message names the inner id, such as
      // coupons_list_recycler, not coupon_list. The included root must be a FrameLayout.
      CouponFragmentListBinding binding_couponList = CouponFragmentListBinding.bind(couponList);

      id = com.bakersplus.mobile.R.id.coupon_list_header;
      CardView couponListHeader = rootView.findViewById(id);
      if (couponListHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_sorted_by;
      TextView couponSortedBy = rootView.findViewById(id);
      if (couponSortedBy == null) {
        break missingId;
      }

      // Once construction succeeds, every one of the five fields is non-null.
      return new CouponFragmentTabListBinding((ConstraintLayout) rootView, couponFilterAndSort,
          binding_couponList, couponListHeader, couponSortedBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
