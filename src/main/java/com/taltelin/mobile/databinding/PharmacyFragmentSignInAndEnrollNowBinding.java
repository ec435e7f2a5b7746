/*
 * Holds typed references to the three buttons of the sign-in and enroll layout under its
 * ConstraintLayout root, so callers skip repeated id lookups. Both inflate overloads end in bind,
 * which checks each required button and either builds the holder or throws naming the first absent
 * id. The login form holder also calls this bind on the section nested inside its own layout.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

public final class PharmacyFragmentSignInAndEnrollNowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsStatefulButton pharmacyLoginForgotPassword;

  @NonNull
  public final KdsStatefulButton pharmacyLoginSignInButton;

  @NonNull
  public final KdsStatefulButton pharmacyLoginSignUpButton;

  private PharmacyFragmentSignInAndEnrollNowBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsStatefulButton pharmacyLoginForgotPassword,
      @NonNull KdsStatefulButton pharmacyLoginSignInButton,
      @NonNull KdsStatefulButton pharmacyLoginSignUpButton) {
    this.rootView = rootView;
    this.pharmacyLoginForgotPassword = pharmacyLoginForgotPassword;
    this.pharmacyLoginSignInButton = pharmacyLoginSignInButton;
    this.pharmacyLoginSignUpButton = pharmacyLoginSignUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyFragmentSignInAndEnrollNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyFragmentSignInAndEnrollNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives the root layout params that suit that
    // parent; the attaching is then done by hand below, so a true attachToParent needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.pharmacy_fragment_sign_in_and_enroll_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyFragmentSignInAndEnrollNowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the constructor and lands at the throw below, with
    // id still holding the lookup that failed; for example, a missing sign-in button leaves id at
    // that button's value, and the message names that resource.
    missingId: {
      id = com.bakersplus.mobile.R.id.pharmacy_login_forgot_password;
      KdsStatefulButton pharmacyLoginForgotPassword = rootView.findViewById(id);
      if (pharmacyLoginForgotPassword == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_login_sign_in_button;
      KdsStatefulButton pharmacyLoginSignInButton = rootView.findViewById(id);
      if (pharmacyLoginSignInButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_login_sign_up_button;
      KdsStatefulButton pharmacyLoginSignUpButton = rootView.findViewById(id);
      if (pharmacyLoginSignUpButton == null) {
        break missingId;
      }

      // The cast is outside the missing-id path: a root that is not a ConstraintLayout throws
      // ClassCastException instead.
      return new PharmacyFragmentSignInAndEnrollNowBinding((ConstraintLayout) rootView,
          pharmacyLoginForgotPassword, pharmacyLoginSignInButton, pharmacyLoginSignUpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
