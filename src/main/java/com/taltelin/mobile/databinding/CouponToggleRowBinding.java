/*
 * Binds coupon_toggle_row, a LinearLayout with a divider view and a SwitchCompat. bind takes the
 * divider's id from the design library's resources and the switch's id from this app's resources,
 * and checks them in that order. It builds the binding only when both are found. Otherwise it
 * throws a NullPointerException naming the first id that failed.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponToggleRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class under the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SwitchCompat toggleButton;

  private CouponToggleRowBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull SwitchCompat toggleButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponToggleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponToggleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.coupon_toggle_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponToggleRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider's id comes from com.taltelin.design.R, so the layout must use that id, not one
      // from this app's own resources.
      id = com.taltelin.design.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Checked only after the divider lookup succeeded; a view under this id that is not a
      // SwitchCompat throws ClassCastException.
      id = R.id.toggle_button;
      SwitchCompat toggleButton = rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or this cast throws ClassCastException.
      return new CouponToggleRowBinding((LinearLayout) rootView, divider, toggleButton);
    }
    // Because the two ids come from different resource classes, the resolved name shows which
    // package the missing id belongs to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
