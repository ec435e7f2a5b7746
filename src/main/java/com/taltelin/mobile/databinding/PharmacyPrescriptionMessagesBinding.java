/*
 * Gives typed access to the pharmacy_prescription_messages layout, a LinearLayout holding the
 * prescription message TextView. inflate builds the tree and passes its root to bind. bind looks
 * up the TextView by ID and throws NullPointerException naming it if it is absent. The
 * parent-layout field is filled with the root itself.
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

public final class PharmacyPrescriptionMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prescriptionMessageId;

  /**
   * Always the same object as rootView, since bind assigns it from the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout prescriptionsMessagesParentLayoutId;

  private PharmacyPrescriptionMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView prescriptionMessageId,
      @NonNull LinearLayout prescriptionsMessagesParentLayoutId) {
    this.rootView = rootView;
    this.prescriptionMessageId = prescriptionMessageId;
    this.prescriptionsMessagesParentLayoutId = prescriptionsMessagesParentLayoutId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPrescriptionMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPrescriptionMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the result the LinearLayout root itself, which bind casts;
    // attachment is done by the addView below.
    View root = inflater.inflate(R.layout.pharmacy_prescription_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPrescriptionMessagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prescription_message_id;
      TextView prescriptionMessageId = rootView.findViewById(id);
      if (prescriptionMessageId == null) {
        break missingId;
      }

      // The root needs no lookup and cannot reach the missing-ID path; a root that isn't a
      // LinearLayout throws ClassCastException here.
      LinearLayout prescriptionsMessagesParentLayoutId = (LinearLayout) rootView;

      return new PharmacyPrescriptionMessagesBinding((LinearLayout) rootView,
          prescriptionMessageId, prescriptionsMessagesParentLayoutId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
