/*
 * Binds an address row layout with a RelativeLayout root to two TextViews and a CheckBox. inflate
 * builds the layout and calls bind, which looks up the three children in order. bind then returns
 * a fixed set of references or throws NullPointerException naming the first id it did not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyRefillsFromListOrderSummaryAddressRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressCityStateZipId;

  @NonNull
  public final CheckBox addressSelectionId;

  @NonNull
  public final TextView addressStreetId;

  /**
   * Only bind calls this, after checking that each view is non-null, so the public fields are
   * never null.
   */
  private PharmacyRefillsFromListOrderSummaryAddressRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressCityStateZipId, @NonNull CheckBox addressSelectionId,
      @NonNull TextView addressStreetId) {
    this.rootView = rootView;
    this.addressCityStateZipId = addressCityStateZipId;
    this.addressSelectionId = addressSelectionId;
    this.addressStreetId = addressStreetId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyRefillsFromListOrderSummaryAddressRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyRefillsFromListOrderSummaryAddressRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the row, not parent. parent is still used
    // for layout params, and addView attaches only when asked.
    View root = inflater.inflate(R.layout.pharmacy_refills_from_list_order_summary_address_row, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyRefillsFromListOrderSummaryAddressRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the missing view. With the
    // CheckBox absent, for instance, the street lookup never runs.
    missingId: {
      id = R.id.addressCityStateZipId;
      TextView addressCityStateZipId = rootView.findViewById(id);
      if (addressCityStateZipId == null) {
        break missingId;
      }

      id = R.id.addressSelectionId;
      CheckBox addressSelectionId = rootView.findViewById(id);
      if (addressSelectionId == null) {
        break missingId;
      }

      id = R.id.addressStreetId;
      TextView addressStreetId = rootView.findViewById(id);
      if (addressStreetId == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new PharmacyRefillsFromListOrderSummaryAddressRowBinding((RelativeLayout) rootView,
          addressCityStateZipId, addressSelectionId, addressStreetId);
    }
    // Only a break reaches this point, and id then holds the first id that findViewById did not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
