/*
 * Binds a TextView and a KdsMessage component from the prescription_history_header layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which fetches the two views by id
 * and returns the binding only if both are present.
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

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

public final class PrescriptionHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  /**
   * A component from the design components library. findViewById in bind returns it cast to
   * KdsMessage, so the view with this id must be of that type or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final KdsMessage headerWarningMessage;

  private PrescriptionHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerText, @NonNull KdsMessage headerWarningMessage) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.headerWarningMessage = headerWarningMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.prescription_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionHistoryHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.header_warning_message;
      KdsMessage headerWarningMessage = rootView.findViewById(id);
      if (headerWarningMessage == null) {
        break missingId;
      }

      return new PrescriptionHistoryHeaderBinding((LinearLayout) rootView, headerText,
          headerWarningMessage);
    }
    // If headerText is found but the warning message is not, id still holds header_warning_message
    // here, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
