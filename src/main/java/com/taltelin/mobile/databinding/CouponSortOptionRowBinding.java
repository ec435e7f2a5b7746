/*
 * Binds coupon_sort_option_row, a LinearLayout holding a label TextView and a RadioButton. inflate
 * builds the tree and bind looks up the label and then the radio button. The first missing one
 * stops the lookup with a NullPointerException naming its id. A returned binding has both fields
 * set.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CouponSortOptionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sortLabel;

  @NonNull
  public final RadioButton sortSelection;

  private CouponSortOptionRowBinding(@NonNull LinearLayout rootView, @NonNull TextView sortLabel,
      @NonNull RadioButton sortSelection) {
    this.rootView = rootView;
    this.sortLabel = sortLabel;
    this.sortSelection = sortSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSortOptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the row root is inflated without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSortOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; when attachToParent is true, the row is added below and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.coupon_sort_option_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponSortOptionRowBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and jumps to the throw, with id naming the
    // lookup that failed.
    missingId: {
      id = com.bakersplus.mobile.R.id.sortLabel;
      TextView sortLabel = rootView.findViewById(id);
      if (sortLabel == null) {
        break missingId;
      }

      // Reached only when the label was found; if both are missing, the message names sortLabel.
      id = com.bakersplus.mobile.R.id.sortSelection;
      RadioButton sortSelection = rootView.findViewById(id);
      if (sortSelection == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or this cast throws ClassCastException.
      return new CouponSortOptionRowBinding((LinearLayout) rootView, sortLabel, sortSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
