/*
 * Gives typed access to a layout whose root is a NestedScrollView containing one RecyclerView.
 * Both inflate overloads funnel into bind, which can also wrap a root inflated elsewhere. bind
 * finds the RecyclerView by id and either returns the holder or throws an exception naming the
 * missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponDetailProgramsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView couponDetailProgramRecycler;

  private CouponDetailProgramsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView couponDetailProgramRecycler) {
    this.rootView = rootView;
    this.couponDetailProgramRecycler = couponDetailProgramRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater returns the inflated root rather than
    // parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.coupon_detail_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailProgramsBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.coupon_detail_program_recycler;
      RecyclerView couponDetailProgramRecycler = rootView.findViewById(id);
      if (couponDetailProgramRecycler == null) {
        break missingId;
      }

      return new CouponDetailProgramsBinding((NestedScrollView) rootView,
          couponDetailProgramRecycler);
    }
    // This is reached only through the break above, when id still holds the recycler's id; the
    // exception text carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
