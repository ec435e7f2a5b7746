/*
 * Gives typed access to the views of the pharmacy_patient_profile_address_edit form, rooted in a
 * NonFocusingScrollView: three text fields with their TextInputLayout wrappers, a ZIP field, a
 * KdsSpinner and a save button. inflate creates the view tree and passes its root to bind. bind
 * resolves all nine views by ID and builds the instance through the private constructor. Every
 * field is required, so a layout lacking any of them makes bind throw instead of returning a
 * partly filled binding.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class PharmacyPatientProfileAddressEditBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final EditText address1;

  @NonNull
  public final TextInputLayout address1IdWrapper;

  @NonNull
  public final EditText address2;

  @NonNull
  public final TextInputLayout address2IdWrapper;

  @NonNull
  public final EditText city;

  @NonNull
  public final TextInputLayout cityIdWrapper;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final KdsSpinner stateOrProvince;

  @NonNull
  public final EditText zip;

  /**
   * Only bind calls this, after it has checked that none of the arguments is null.
   */
  private PharmacyPatientProfileAddressEditBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull EditText address1, @NonNull TextInputLayout address1IdWrapper,
      @NonNull EditText address2, @NonNull TextInputLayout address2IdWrapper,
      @NonNull EditText city, @NonNull TextInputLayout cityIdWrapper, @NonNull Button saveButton,
      @NonNull KdsSpinner stateOrProvince, @NonNull EditText zip) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address1IdWrapper = address1IdWrapper;
    this.address2 = address2;
    this.address2IdWrapper = address2IdWrapper;
    this.city = city;
    this.cityIdWrapper = cityIdWrapper;
    this.saveButton = saveButton;
    this.stateOrProvince = stateOrProvince;
    this.zip = zip;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyPatientProfileAddressEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyPatientProfileAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated view itself rather than the parent,
    // which bind needs as its root. The parent still supplies layout params, and adding the view
    // to it is done by hand below.
    View root = inflater.inflate(R.layout.pharmacy_patient_profile_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyPatientProfileAddressEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that failed. For example, if city and zip were both absent, the lookups stop
    // at city and the message names city, because zip is never reached.
    missingId: {
      // This ID and address2's come from a fully qualified R class rather than the imported one;
      // findViewById and getResourceName both take it as a plain int.
      id = com.bakersplus.mobile.R.id.address1;
      EditText address1 = rootView.findViewById(id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address1IdWrapper;
      TextInputLayout address1IdWrapper = rootView.findViewById(id);
      if (address1IdWrapper == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.address2;
      EditText address2 = rootView.findViewById(id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address2IdWrapper;
      TextInputLayout address2IdWrapper = rootView.findViewById(id);
      if (address2IdWrapper == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityIdWrapper;
      TextInputLayout cityIdWrapper = rootView.findViewById(id);
      if (cityIdWrapper == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.stateOrProvince;
      KdsSpinner stateOrProvince = rootView.findViewById(id);
      if (stateOrProvince == null) {
        break missingId;
      }

      id = R.id.zip;
      EditText zip = rootView.findViewById(id);
      if (zip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NonFocusingScrollView; any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new PharmacyPatientProfileAddressEditBinding((NonFocusingScrollView) rootView,
          address1, address1IdWrapper, address2, address2IdWrapper, city, cityIdWrapper, saveButton,
          stateOrProvince, zip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
