/*
 * Holds typed references to the three TextViews of the presc_history_fill_details_holder layout,
 * whose root is a LinearLayout. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or pass an already inflated view to bind directly. bind
 * looks up each view by id in a fixed order and builds the object only when all of them are
 * present. The fields are final and are set once by the private constructor.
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

public final class PrescHistoryFillDetailsHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phFillBody;

  @NonNull
  public final TextView phFillTitle;

  @NonNull
  public final TextView phPhoneNumber;

  private PrescHistoryFillDetailsHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView phFillBody, @NonNull TextView phFillTitle,
      @NonNull TextView phPhoneNumber) {
    this.rootView = rootView;
    this.phFillBody = phFillBody;
    this.phFillTitle = phFillTitle;
    this.phPhoneNumber = phPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescHistoryFillDetailsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescHistoryFillDetailsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout parameters.
    // Attaching, when asked, is done by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.presc_history_fill_details_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescHistoryFillDetailsHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ph_fill_body;
      TextView phFillBody = rootView.findViewById(id);
      if (phFillBody == null) {
        break missingId;
      }

      id = R.id.ph_fill_title;
      TextView phFillTitle = rootView.findViewById(id);
      if (phFillTitle == null) {
        break missingId;
      }

      id = R.id.ph_phone_number;
      TextView phPhoneNumber = rootView.findViewById(id);
      if (phPhoneNumber == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout; another root type throws
      // ClassCastException after all three lookups succeed.
      return new PrescHistoryFillDetailsHolderBinding((LinearLayout) rootView, phFillBody,
          phFillTitle, phPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
