/*
 * Holds typed references to the coupon filter header layout: sort and filter headings, their
 * dividers, the redeemed-coupons checkbox, the sort list and three ConstraintLayout guidelines.
 * Both inflate overloads inflate the header layout and pass its root to bind. bind checks all nine
 * children in a fixed order and builds the binding only when every one is found; otherwise it
 * throws with the name of the first missing ID. The sort RecyclerView is only located here, and
 * its adapter and contents are set by whoever holds the binding.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponFilterCategoryItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View filterByDivider;

  @NonNull
  public final TextView filterByHeader;

  /**
   * The three guidelines are invisible anchors that other views are constrained to, and they are
   * bound so callers can move those anchors at run time.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final CheckBox redeemedCouponsCb;

  @NonNull
  public final View sortByDivider;

  @NonNull
  public final TextView sortByHeader;

  /**
   * Only the RecyclerView instance is bound; it has no adapter or layout manager until the caller
   * sets them.
   */
  @NonNull
  public final RecyclerView sortByList;

  private CouponFilterCategoryItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View filterByDivider, @NonNull TextView filterByHeader,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull CheckBox redeemedCouponsCb,
      @NonNull View sortByDivider, @NonNull TextView sortByHeader, @NonNull RecyclerView sortByList) {
    this.rootView = rootView;
    this.filterByDivider = filterByDivider;
    this.filterByHeader = filterByHeader;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.redeemedCouponsCb = redeemedCouponsCb;
    this.sortByDivider = sortByDivider;
    this.sortByHeader = sortByHeader;
    this.sortByList = sortByList;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFilterCategoryItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false is the one combination that needs no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFilterCategoryItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the value returned is always the layout's own
    // root, which bind then expects.
    View root = inflater.inflate(R.layout.coupon_filter_category_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFilterCategoryItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are absent only the earliest is reported;
    // if guideline_top and sortByList are both missing, the message names guideline_top.
    missingId: {
      id = com.bakersplus.mobile.R.id.filter_by_divider;
      View filterByDivider = rootView.findViewById(id);
      if (filterByDivider == null) {
        break missingId;
      }

      id = R.id.filter_by_header;
      TextView filterByHeader = rootView.findViewById(id);
      if (filterByHeader == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.redeemed_coupons_cb;
      CheckBox redeemedCouponsCb = rootView.findViewById(id);
      if (redeemedCouponsCb == null) {
        break missingId;
      }

      id = R.id.sort_by_divider;
      View sortByDivider = rootView.findViewById(id);
      if (sortByDivider == null) {
        break missingId;
      }

      id = R.id.sortByHeader;
      TextView sortByHeader = rootView.findViewById(id);
      if (sortByHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sortByList;
      RecyclerView sortByList = rootView.findViewById(id);
      if (sortByList == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, because several share a type: two
      // plain Views, two TextViews and three Guidelines could be swapped without any compile
      // error.
      return new CouponFilterCategoryItemHeaderBinding((ConstraintLayout) rootView,
          filterByDivider, filterByHeader, guidelineLeft, guidelineRight, guidelineTop,
          redeemedCouponsCb, sortByDivider, sortByHeader, sortByList);
    }
    // Like each lookup above, this runs on every bind call, so the cost of binding grows with the
    // number of required views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
