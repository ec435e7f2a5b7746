/*
 * Binds the disabled variant of a "ways to shop" filter row: a notice label, a divider and an
 * included standard filter row. bind finds the label and divider, then finds the included row and
 * binds it through CouponFilterWaysToShopItemBinding.bind, so callers reach the inner checkbox,
 * icon and texts through filterItem. The instance is built only after both levels succeed, and a
 * missing view at either level stops binding with an exception.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponFilterWaysToShopItemDisabledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterDisabled;

  @NonNull
  public final View filterDivider;

  /**
   * Holds a nested binding instead of a View, so the inner row's children are reached as
   * filterItem.filterCheckbox and the like, and the inner row's own root comes from
   * filterItem.getRoot().
   */
  @NonNull
  public final CouponFilterWaysToShopItemBinding filterItem;

  private CouponFilterWaysToShopItemDisabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterDisabled, @NonNull View filterDivider,
      @NonNull CouponFilterWaysToShopItemBinding filterItem) {
    this.rootView = rootView;
    this.filterDisabled = filterDisabled;
    this.filterDivider = filterDivider;
    this.filterItem = filterItem;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFilterWaysToShopItemDisabledBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFilterWaysToShopItemDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_filter_ways_to_shop_item_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFilterWaysToShopItemDisabledBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_disabled;
      TextView filterDisabled = rootView.findViewById(id);
      if (filterDisabled == null) {
        break missingId;
      }

      id = R.id.filter_divider;
      View filterDivider = rootView.findViewById(id);
      if (filterDivider == null) {
        break missingId;
      }

      // This check confirms only that the included row exists; its children are checked by the
      // nested bind below.
      id = R.id.filter_item;
      View filterItem = rootView.findViewById(id);
      if (filterItem == null) {
        break missingId;
      }
      // If the included row lacks one of its own children, the nested bind throws at this point
      // and names that inner ID, such as filter_icon, rather than filter_item.
      CouponFilterWaysToShopItemBinding binding_filterItem = CouponFilterWaysToShopItemBinding.bind(filterItem);

      return new CouponFilterWaysToShopItemDisabledBinding((ConstraintLayout) rootView,
          filterDisabled, filterDivider, binding_filterItem);
    }
    // Only misses at this level arrive here: filter_disabled, filter_divider or filter_item
    // itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
