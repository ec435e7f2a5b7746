/*
 * Wraps the coupon_fragment_list view tree, exposing its FrameLayout root, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads build the tree and pass it to bind. bind finds each
 * child by id and only then calls the private constructor, so every public field is set once and
 * is non-null. If a child is missing, bind throws instead of returning a partial binding.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponFragmentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView couponsListRecycler;

  @NonNull
  public final SwipeRefreshLayout couponsListRefresh;

  private CouponFragmentListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView couponsListRecycler, @NonNull SwipeRefreshLayout couponsListRefresh) {
    this.rootView = rootView;
    this.couponsListRecycler = couponsListRecycler;
    this.couponsListRefresh = couponsListRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root's layout params
    // for that parent without adding it. The add happens next only when asked, and then parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.coupon_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFragmentListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a jump target. A failed lookup breaks to the throw below, with id
    // still holding the id that was not found.
    missingId: {
      id = com.bakersplus.mobile.R.id.coupons_list_recycler;
      RecyclerView couponsListRecycler = rootView.findViewById(id);
      if (couponsListRecycler == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupons_list_refresh;
      SwipeRefreshLayout couponsListRefresh = rootView.findViewById(id);
      if (couponsListRefresh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException here.
      return new CouponFragmentListBinding((FrameLayout) rootView, couponsListRecycler,
          couponsListRefresh);
    }
    // For example, if coupons_list_recycler is absent, id still holds that value, so the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
