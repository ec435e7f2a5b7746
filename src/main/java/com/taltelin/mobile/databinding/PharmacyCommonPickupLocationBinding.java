/*
 * Holds typed references to the root LinearLayout and the seven TextViews of the
 * pharmacy_common_pickup_location layout, so callers reach them as fields instead of calling
 * findViewById. Either inflate method builds the view tree and hands it to bind. bind looks up
 * each required child by ID and throws a NullPointerException naming the first one it cannot find.
 * Only when every view is found does the private constructor store them. The root is stored twice,
 * as rootView for getRoot and as layoutPharmacyPickupLocationRoot, and both fields point at the
 * same object.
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

/**
 * LayoutBinding for pharmacy_common_pickup_location.xml
 */
public final class PharmacyCommonPickupLocationBinding implements ViewBinding {
  /**
   * Same object as layoutPharmacyPickupLocationRoot; this is the view getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPharmacyPickupLocationRoot;

  @NonNull
  public final TextView pharmacyAddressId;

  @NonNull
  public final TextView pharmacyAutoRefillPickupMessage;

  @NonNull
  public final TextView pharmacyCityStateZipId;

  @NonNull
  public final TextView pharmacyLabel;

  @NonNull
  public final TextView pharmacyNameId;

  @NonNull
  public final TextView pharmacyPhoneLabel;

  @NonNull
  public final TextView pharmacyPhoneNumberId;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private PharmacyCommonPickupLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPharmacyPickupLocationRoot,
      @NonNull TextView pharmacyAddressId, @NonNull TextView pharmacyAutoRefillPickupMessage,
      @NonNull TextView pharmacyCityStateZipId, @NonNull TextView pharmacyLabel,
      @NonNull TextView pharmacyNameId, @NonNull TextView pharmacyPhoneLabel,
      @NonNull TextView pharmacyPhoneNumberId) {
    this.rootView = rootView;
    this.layoutPharmacyPickupLocationRoot = layoutPharmacyPickupLocationRoot;
    this.pharmacyAddressId = pharmacyAddressId;
    this.pharmacyAutoRefillPickupMessage = pharmacyAutoRefillPickupMessage;
    this.pharmacyCityStateZipId = pharmacyCityStateZipId;
    this.pharmacyLabel = pharmacyLabel;
    this.pharmacyNameId = pharmacyNameId;
    this.pharmacyPhoneLabel = pharmacyPhoneLabel;
    this.pharmacyPhoneNumberId = pharmacyPhoneNumberId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyCommonPickupLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyCommonPickupLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout's root attributes are resolved against it, but attachment
    // is left false and done by addView below. This keeps the inflated view, not the parent, as
    // the returned root. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pharmacy_common_pickup_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyCommonPickupLocationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails the block is left with id still
    // naming that view, and the error message reports it.
    int id;
    missingId: {
      // The root itself is this field, so it needs no lookup; the cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      LinearLayout layoutPharmacyPickupLocationRoot = (LinearLayout) rootView;

      id = R.id.pharmacyAddressId;
      TextView pharmacyAddressId = rootView.findViewById(id);
      if (pharmacyAddressId == null) {
        break missingId;
      }

      id = R.id.pharmacy_auto_refill_pickup_message;
      TextView pharmacyAutoRefillPickupMessage = rootView.findViewById(id);
      if (pharmacyAutoRefillPickupMessage == null) {
        break missingId;
      }

      id = R.id.pharmacyCityStateZipId;
      TextView pharmacyCityStateZipId = rootView.findViewById(id);
      if (pharmacyCityStateZipId == null) {
        break missingId;
      }

      id = R.id.pharmacy_label;
      TextView pharmacyLabel = rootView.findViewById(id);
      if (pharmacyLabel == null) {
        break missingId;
      }

      id = R.id.pharmacyNameId;
      TextView pharmacyNameId = rootView.findViewById(id);
      if (pharmacyNameId == null) {
        break missingId;
      }

      id = R.id.pharmacy_phone_label;
      TextView pharmacyPhoneLabel = rootView.findViewById(id);
      if (pharmacyPhoneLabel == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacyPhoneNumberId;
      TextView pharmacyPhoneNumberId = rootView.findViewById(id);
      if (pharmacyPhoneNumberId == null) {
        break missingId;
      }

      // Reached only when all seven TextViews were found.
      return new PharmacyCommonPickupLocationBinding((LinearLayout) rootView, layoutPharmacyPickupLocationRoot,
          pharmacyAddressId, pharmacyAutoRefillPickupMessage, pharmacyCityStateZipId,
          pharmacyLabel, pharmacyNameId, pharmacyPhoneLabel, pharmacyPhoneNumberId);
    }
    // getResourceName gives the full name of the failed ID in the form package:id/entry, so a
    // missing pharmacy_label shows in the message as something ending in :id/pharmacy_label rather
    // than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
