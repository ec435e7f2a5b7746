/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding a FrameLayout and a
 * RecyclerView. Both inflate overloads end in bind, which can also wrap a root inflated elsewhere.
 * bind checks the FrameLayout first and the RecyclerView second, so when both are absent only the
 * FrameLayout's id is reported.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout detailsSv;

  @NonNull
  public final RecyclerView qualifyingProductsRecycler;

  private CouponDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout detailsSv,
      @NonNull RecyclerView qualifyingProductsRecycler) {
    this.rootView = rootView;
    this.detailsSv = detailsSv;
    this.qualifyingProductsRecycler = qualifyingProductsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it hands back the ConstraintLayout root. parent,
    // when given, only supplies layout params until addView attaches the view, and that call needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.coupon_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.details_sv;
      FrameLayout detailsSv = rootView.findViewById(id);
      if (detailsSv == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.qualifying_products_recycler;
      RecyclerView qualifyingProductsRecycler = rootView.findViewById(id);
      if (qualifyingProductsRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Both children have already been checked
      // for null, so the holder has no null fields.
      return new CouponDetailsBinding((ConstraintLayout) rootView, detailsSv,
          qualifyingProductsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
