/*
 * Binds the coupon browse screen, whose layout root is a SwipeRefreshLayout wrapping a
 * RecyclerView of coupons. inflate creates the layout and passes it to bind. bind looks up only
 * the recycler, because the refresh layout is the root and is taken directly from it, not searched
 * for.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponFragmentBrowseBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView couponsBrowseRecycler;

  /**
   * This field and getRoot() return the same object, so either can be used to control the refresh
   * indicator.
   */
  @NonNull
  public final SwipeRefreshLayout couponsBrowseRefresh;

  private CouponFragmentBrowseBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView couponsBrowseRecycler,
      @NonNull SwipeRefreshLayout couponsBrowseRefresh) {
    this.rootView = rootView;
    this.couponsBrowseRecycler = couponsBrowseRecycler;
    this.couponsBrowseRefresh = couponsBrowseRefresh;
  }

  @NonNull
  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFragmentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root must be the SwipeRefreshLayout, because bind casts the root to that type
    // twice.
    View root = inflater.inflate(R.layout.coupon_fragment_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFragmentBrowseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only ID lookup, so the error path can only name coupons_browse_recycler.
      id = com.bakersplus.mobile.R.id.coupons_browse_recycler;
      RecyclerView couponsBrowseRecycler = rootView.findViewById(id);
      if (couponsBrowseRecycler == null) {
        break missingId;
      }

      // The root itself is the refresh layout.
      SwipeRefreshLayout couponsBrowseRefresh = (SwipeRefreshLayout) rootView;

      // The root is passed twice because it fills both the rootView and couponsBrowseRefresh
      // roles.
      return new CouponFragmentBrowseBinding((SwipeRefreshLayout) rootView, couponsBrowseRecycler,
          couponsBrowseRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
