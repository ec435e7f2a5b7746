/*
 * Binds the pharmacy_autorefill_menu_layout: a LinearLayout root with one text view. Inflating
 * builds the tree and calls bind, which looks up that text view by id and throws with its resource
 * name if it is missing.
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

public final class PharmacyAutorefillMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed; bind guarantees it is non-null.
   */
  @NonNull
  public final TextView layoutItemPharmacyAutorefillSaveId;

  private PharmacyAutorefillMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView layoutItemPharmacyAutorefillSaveId) {
    this.rootView = rootView;
    this.layoutItemPharmacyAutorefillSaveId = layoutItemPharmacyAutorefillSaveId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAutorefillMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAutorefillMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.pharmacy_autorefill_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAutorefillMenuLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here always reports layout_item_pharmacy_autorefill_save_id.
    missingId: {
      id = R.id.layout_item_pharmacy_autorefill_save_id;
      // A view with this id but not a TextView causes ClassCastException at this assignment.
      TextView layoutItemPharmacyAutorefillSaveId = rootView.findViewById(R.id.layout_item_pharmacy_autorefill_save_id);
      if (layoutItemPharmacyAutorefillSaveId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PharmacyAutorefillMenuLayoutBinding((LinearLayout) rootView,
          layoutItemPharmacyAutorefillSaveId);
    }
    // Converts the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
