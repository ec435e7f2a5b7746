/*
 * Binds the login form layout: a ScrollView root holding a bottom sheet container, email and
 * password inputs, and a nested sign-in options section. bind looks up each child in order and
 * treats the root itself as the modality bottom sheet. It hands the nested section to the sign-in
 * and enroll holder's bind, so a missing button inside that section fails there. The inflate
 * overloads only create the view tree and pass it to bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsEmailInput;
import com.taltelin.design.components.input.KdsPasswordInput;
import com.taltelin.mobile.R;

public final class PharmacyLoginFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout pharmacyBottomSheetLayout;

  @NonNull
  public final KdsEmailInput pharmacyLoginEmailField;

  @NonNull
  public final KdsPasswordInput pharmacyLoginPasswordField;

  @NonNull
  public final ScrollView pharmacyModalityBottomSheet;

  /**
   * Holder for the nested section, built from the view found under pharmacy_sign_in_options rather
   * than from this root; its buttons are reached through it.
   */
  @NonNull
  public final PharmacyFragmentSignInAndEnrollNowBinding pharmacySignInOptions;

  private PharmacyLoginFormBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout pharmacyBottomSheetLayout,
      @NonNull KdsEmailInput pharmacyLoginEmailField,
      @NonNull KdsPasswordInput pharmacyLoginPasswordField,
      @NonNull ScrollView pharmacyModalityBottomSheet,
      @NonNull PharmacyFragmentSignInAndEnrollNowBinding pharmacySignInOptions) {
    this.rootView = rootView;
    this.pharmacyBottomSheetLayout = pharmacyBottomSheetLayout;
    this.pharmacyLoginEmailField = pharmacyLoginEmailField;
    this.pharmacyLoginPasswordField = pharmacyLoginPasswordField;
    this.pharmacyModalityBottomSheet = pharmacyModalityBottomSheet;
    this.pharmacySignInOptions = pharmacySignInOptions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyLoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyLoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false still gives the root layout params that suit
    // that parent; with attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.pharmacy_login_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyLoginFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.pharmacy_bottom_sheet_layout;
      LinearLayout pharmacyBottomSheetLayout = rootView.findViewById(id);
      if (pharmacyBottomSheetLayout == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_login_email_field;
      KdsEmailInput pharmacyLoginEmailField = rootView.findViewById(id);
      if (pharmacyLoginEmailField == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_login_password_field;
      KdsPasswordInput pharmacyLoginPasswordField = rootView.findViewById(id);
      if (pharmacyLoginPasswordField == null) {
        break missingId;
      }

      // No lookup here: the root is the bottom sheet, so this field and getRoot return the same
      // object, and a root of another type fails with ClassCastException rather than the
      // missing-id exception.
      ScrollView pharmacyModalityBottomSheet = (ScrollView) rootView;

      id = R.id.pharmacy_sign_in_options;
      View pharmacySignInOptions = rootView.findViewById(id);
      if (pharmacySignInOptions == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws its own exception naming a missing inner
      // button, so id in this method is never used for those failures.
      PharmacyFragmentSignInAndEnrollNowBinding binding_pharmacySignInOptions = PharmacyFragmentSignInAndEnrollNowBinding.bind(pharmacySignInOptions);

      return new PharmacyLoginFormBinding((ScrollView) rootView, pharmacyBottomSheetLayout,
          pharmacyLoginEmailField, pharmacyLoginPasswordField, pharmacyModalityBottomSheet,
          binding_pharmacySignInOptions);
    }
    // getResourceName turns the failing int into a package:type/entry name, for example one ending
    // in id/pharmacy_login_email_field when the email lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
