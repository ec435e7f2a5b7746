/*
 * Binds one "ways to shop" filter row: a checkbox, an icon, a label and a count, laid out in a
 * ConstraintLayout. inflate creates the row and passes its root to bind, which finds the four
 * children in order and throws naming the first one missing. The disabled variant also uses bind
 * on an included copy of this row, so this class serves both on its own and nested inside that
 * layout.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponFilterWaysToShopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The checkbox is a plain view reference, and its checked state lives in the view rather than in
   * this binding.
   */
  @NonNull
  public final CheckBox filterCheckbox;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView filterText;

  private CouponFilterWaysToShopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox filterCheckbox, @NonNull TextView filterCount,
      @NonNull ImageView filterIcon, @NonNull TextView filterText) {
    this.rootView = rootView;
    this.filterCheckbox = filterCheckbox;
    this.filterCount = filterCount;
    this.filterIcon = filterIcon;
    this.filterText = filterText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFilterWaysToShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFilterWaysToShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_filter_ways_to_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, so a row missing any of its four children fails right after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static CouponFilterWaysToShopItemBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order checkbox, count, icon, text; for example, with both icon and
    // text absent the message names filter_icon.
    missingId: {
      id = com.bakersplus.mobile.R.id.filter_checkbox;
      CheckBox filterCheckbox = rootView.findViewById(id);
      if (filterCheckbox == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.filter_count;
      TextView filterCount = rootView.findViewById(id);
      if (filterCount == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.filter_icon;
      ImageView filterIcon = rootView.findViewById(id);
      if (filterIcon == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.filter_text;
      TextView filterText = rootView.findViewById(id);
      if (filterText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and when bind is called on an included row, the
      // included view must also have that type.
      return new CouponFilterWaysToShopItemBinding((ConstraintLayout) rootView, filterCheckbox,
          filterCount, filterIcon, filterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
