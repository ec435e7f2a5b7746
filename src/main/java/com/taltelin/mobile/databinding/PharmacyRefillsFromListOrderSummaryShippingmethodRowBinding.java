/*
 * Binds a shipping method row layout with a LinearLayout root to one TextView and one CheckBox.
 * inflate creates the layout and calls bind, which looks up both children and returns an instance
 * with final references to them. If a child is missing, bind throws NullPointerException naming
 * its id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyRefillsFromListOrderSummaryShippingmethodRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shippingMethodDataId;

  @NonNull
  public final CheckBox shippingMethodSelectionId;

  private PharmacyRefillsFromListOrderSummaryShippingmethodRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shippingMethodDataId, @NonNull CheckBox shippingMethodSelectionId) {
    this.rootView = rootView;
    this.shippingMethodDataId = shippingMethodDataId;
    this.shippingMethodSelectionId = shippingMethodSelectionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyRefillsFromListOrderSummaryShippingmethodRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyRefillsFromListOrderSummaryShippingmethodRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the row; parent only shapes its
    // layout params, and the addView below attaches it when requested.
    View root = inflater.inflate(R.layout.pharmacy_refills_from_list_order_summary_shippingmethod_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyRefillsFromListOrderSummaryShippingmethodRowBinding bind(
      @NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view; if the text
    // view is absent, the CheckBox is never searched for.
    missingId: {
      id = R.id.shippingMethodDataId;
      TextView shippingMethodDataId = rootView.findViewById(id);
      if (shippingMethodDataId == null) {
        break missingId;
      }

      id = R.id.shippingMethodSelectionId;
      CheckBox shippingMethodSelectionId = rootView.findViewById(id);
      if (shippingMethodSelectionId == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PharmacyRefillsFromListOrderSummaryShippingmethodRowBinding((LinearLayout) rootView,
          shippingMethodDataId, shippingMethodSelectionId);
    }
    // Reached only when a lookup returned null; the message gives the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
