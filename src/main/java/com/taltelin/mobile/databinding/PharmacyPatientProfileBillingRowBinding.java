/*
 * Gives typed access to one billing row of the patient profile, laid out in
 * pharmacy_patient_profile_billing_row with a NonFocusingScrollView as root. inflate builds the
 * tree and hands its root to bind. bind looks up the card image, expiration date, card suffix,
 * edit icon and nickname views and passes them to the private constructor. All five are required:
 * bind throws NullPointerException naming the first missing one, so the public fields are never
 * null on a returned binding.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class PharmacyPatientProfileBillingRowBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final ImageView cardImageId;

  @NonNull
  public final TextView creditCardExpirationDateId;

  @NonNull
  public final TextView creditCardSuffixId;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView nicknameId;

  private PharmacyPatientProfileBillingRowBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull ImageView cardImageId, @NonNull TextView creditCardExpirationDateId,
      @NonNull TextView creditCardSuffixId, @NonNull ImageView editIcon,
      @NonNull TextView nicknameId) {
    this.rootView = rootView;
    this.cardImageId = cardImageId;
    this.creditCardExpirationDateId = creditCardExpirationDateId;
    this.creditCardSuffixId = creditCardSuffixId;
    this.editIcon = editIcon;
    this.nicknameId = nicknameId;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPatientProfileBillingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPatientProfileBillingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that root stays the inflated row rather than the
    // parent. The parent is still used for layout params, and the row is attached by hand
    // afterwards.
    View root = inflater.inflate(R.layout.pharmacy_patient_profile_billing_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPatientProfileBillingRowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so the reported ID is the earliest missing one: with both
    // edit_icon and nicknameId absent, the message names edit_icon.
    missingId: {
      id = R.id.cardImageId;
      ImageView cardImageId = rootView.findViewById(id);
      if (cardImageId == null) {
        break missingId;
      }

      id = R.id.creditCardExpirationDateId;
      TextView creditCardExpirationDateId = rootView.findViewById(id);
      if (creditCardExpirationDateId == null) {
        break missingId;
      }

      id = R.id.creditCardSuffixId;
      TextView creditCardSuffixId = rootView.findViewById(id);
      if (creditCardSuffixId == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.nicknameId;
      TextView nicknameId = rootView.findViewById(id);
      if (nicknameId == null) {
        break missingId;
      }

      return new PharmacyPatientProfileBillingRowBinding((NonFocusingScrollView) rootView,
          cardImageId, creditCardExpirationDateId, creditCardSuffixId, editIcon, nicknameId);
    }
    // getResourceName turns the int ID into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
