/*
 * Gives typed access to the two TextViews and two RadioButtons of the
 * pharmacy_common_promisetime_picker layout, whose root is a LinearLayout. inflate builds the tree
 * from the layout resource and passes it to bind. bind looks up the four children in a fixed order
 * and either builds the binding through the private constructor or throws a NullPointerException
 * naming the first ID it could not find. The fields are final and set once, so a binding always
 * refers to the views of the single tree it was built from.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * LayoutBinding for pharmacy_common_promisetime_picker.xml
 */
public final class PharmacyCommonPromisetimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView patientSubheadingId;

  @NonNull
  public final RadioButton pharmacyPromiseTimeOption;

  @NonNull
  public final RadioButton pharmacyPromiseTimeOptionAsap;

  @NonNull
  public final TextView pharmacyPromiseTimePickupInformationText;

  /**
   * Called only from bind, with each argument already checked against null.
   */
  private PharmacyCommonPromisetimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView patientSubheadingId, @NonNull RadioButton pharmacyPromiseTimeOption,
      @NonNull RadioButton pharmacyPromiseTimeOptionAsap,
      @NonNull TextView pharmacyPromiseTimePickupInformationText) {
    this.rootView = rootView;
    this.patientSubheadingId = patientSubheadingId;
    this.pharmacyPromiseTimeOption = pharmacyPromiseTimeOption;
    this.pharmacyPromiseTimeOptionAsap = pharmacyPromiseTimeOptionAsap;
    this.pharmacyPromiseTimePickupInformationText = pharmacyPromiseTimePickupInformationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyCommonPromisetimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyCommonPromisetimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; inflating with false keeps the returned
    // view as the layout root, and the optional addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.pharmacy_common_promisetime_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyCommonPromisetimePickerBinding bind(@NonNull View rootView) {
    // Updated before each findViewById, so after a break it holds the ID whose lookup returned
    // null.
    int id;
    missingId: {
      id = R.id.patient_subheading_id;
      TextView patientSubheadingId = rootView.findViewById(id);
      if (patientSubheadingId == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_promise_time_option;
      RadioButton pharmacyPromiseTimeOption = rootView.findViewById(id);
      if (pharmacyPromiseTimeOption == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_promise_time_option_asap;
      RadioButton pharmacyPromiseTimeOptionAsap = rootView.findViewById(id);
      if (pharmacyPromiseTimeOptionAsap == null) {
        break missingId;
      }

      id = R.id.pharmacy_promise_time_pickup_information_text;
      TextView pharmacyPromiseTimePickupInformationText = rootView.findViewById(id);
      if (pharmacyPromiseTimePickupInformationText == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout raises
      // ClassCastException here even after all four children were found.
      return new PharmacyCommonPromisetimePickerBinding((LinearLayout) rootView, patientSubheadingId,
          pharmacyPromiseTimeOption, pharmacyPromiseTimeOptionAsap,
          pharmacyPromiseTimePickupInformationText);
    }
    // Turns the numeric ID into its resource name for the exception text, so the failure reads
    // like Missing required view with ID: package:id/patient_subheading_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
