/*
 * Binds the select-all row of the category filter, a LinearLayout containing one TextView. inflate
 * creates the row and passes its root to bind. With a single required child, bind either returns a
 * binding holding that label or throws naming selectAllView.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponFilterCategoryItemSelectAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectAllView;

  private CouponFilterCategoryItemSelectAllBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectAllView) {
    this.rootView = rootView;
    this.selectAllView = selectAllView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFilterCategoryItemSelectAllBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent given, the row is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFilterCategoryItemSelectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_filter_category_item_select_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFilterCategoryItemSelectAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a missing-view error from this class can name only selectAllView.
      id = com.bakersplus.mobile.R.id.selectAllView;
      TextView selectAllView = rootView.findViewById(id);
      if (selectAllView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; the label is a child found beneath
      // it.
      return new CouponFilterCategoryItemSelectAllBinding((LinearLayout) rootView, selectAllView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
