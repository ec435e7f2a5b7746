/*
 * Binds the locked-account layout: a NonFocusingScrollView root holding a message view for the
 * lock reason and five text views for the instructions and the options offered. bind fetches them
 * in a fixed order and stops at the first absent one, so only one missing id is reported even when
 * several are absent. The inflate overloads create the tree and pass it to bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class PharmacyLoginNewLockedBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final TextView pharmacyLockedCallSupportCenterButtonId;

  @NonNull
  public final TextView pharmacyLockedContinueAsGuestButtonId;

  @NonNull
  public final TextView pharmacyLockedInstructionsId;

  /**
   * The reason view is a KdsMessage, unlike its TextView siblings; a view of another type under
   * this id fails with ClassCastException at the assignment in bind, not with the missing-id
   * exception.
   */
  @NonNull
  public final KdsMessage pharmacyLockedReasonText;

  @NonNull
  public final TextView pharmacyLockedResetQuestionsId;

  @NonNull
  public final TextView pharmacyOrOption;

  private PharmacyLoginNewLockedBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull TextView pharmacyLockedCallSupportCenterButtonId,
      @NonNull TextView pharmacyLockedContinueAsGuestButtonId,
      @NonNull TextView pharmacyLockedInstructionsId,
      @NonNull KdsMessage pharmacyLockedReasonText,
      @NonNull TextView pharmacyLockedResetQuestionsId, @NonNull TextView pharmacyOrOption) {
    this.rootView = rootView;
    this.pharmacyLockedCallSupportCenterButtonId = pharmacyLockedCallSupportCenterButtonId;
    this.pharmacyLockedContinueAsGuestButtonId = pharmacyLockedContinueAsGuestButtonId;
    this.pharmacyLockedInstructionsId = pharmacyLockedInstructionsId;
    this.pharmacyLockedReasonText = pharmacyLockedReasonText;
    this.pharmacyLockedResetQuestionsId = pharmacyLockedResetQuestionsId;
    this.pharmacyOrOption = pharmacyOrOption;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyLoginNewLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyLoginNewLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the attach flag stays false here, and addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pharmacy_login_new_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyLoginNewLockedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order; for example, if both the instructions and the or-option views
    // are absent, the break at the instructions check fires first and only that id is named.
    missingId: {
      id = com.bakersplus.mobile.R.id.pharmacy_locked_call_support_center_button_id;
      TextView pharmacyLockedCallSupportCenterButtonId = rootView.findViewById(id);
      if (pharmacyLockedCallSupportCenterButtonId == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_locked_continue_as_guest_button_id;
      TextView pharmacyLockedContinueAsGuestButtonId = rootView.findViewById(id);
      if (pharmacyLockedContinueAsGuestButtonId == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_locked_instructions_id;
      TextView pharmacyLockedInstructionsId = rootView.findViewById(id);
      if (pharmacyLockedInstructionsId == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_locked_reason_text;
      KdsMessage pharmacyLockedReasonText = rootView.findViewById(id);
      if (pharmacyLockedReasonText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_locked_reset_questions_id;
      TextView pharmacyLockedResetQuestionsId = rootView.findViewById(id);
      if (pharmacyLockedResetQuestionsId == null) {
        break missingId;
      }

      id = R.id.pharmacy_or_option;
      TextView pharmacyOrOption = rootView.findViewById(id);
      if (pharmacyOrOption == null) {
        break missingId;
      }

      // The root cast is outside the missing-id path; a root of another class throws
      // ClassCastException here.
      return new PharmacyLoginNewLockedBinding((NonFocusingScrollView) rootView,
          pharmacyLockedCallSupportCenterButtonId, pharmacyLockedContinueAsGuestButtonId,
          pharmacyLockedInstructionsId, pharmacyLockedReasonText,
          pharmacyLockedResetQuestionsId, pharmacyOrOption);
    }
    // The message carries the package:type/entry form of the lookup that failed, taken from the
    // same resources the root view uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
