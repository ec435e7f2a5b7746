/*
 * Wraps the fragment_sign_in_and_create_account layout, exposing its two buttons and its
 * ConstraintLayout root as typed fields. Both inflate overloads end in bind, which requires both
 * buttons to be present and throws a NullPointerException naming the first absent one.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentSignInAndCreateAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final Button signInButton;

  private FragmentSignInAndCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button createAccountButton, @NonNull Button signInButton) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInAndCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller receives a detached root and must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInAndCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView after inflation, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_sign_in_and_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInAndCreateAccountBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The create-account button is checked first, so if both buttons are missing the error names
      // create_account_button.
      id = com.bakersplus.mobile.R.id.create_account_button;
      Button createAccountButton = rootView.findViewById(com.bakersplus.mobile.R.id.create_account_button);
      if (createAccountButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sign_in_button;
      Button signInButton = rootView.findViewById(com.bakersplus.mobile.R.id.sign_in_button);
      if (signInButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails with a
      // ClassCastException.
      return new FragmentSignInAndCreateAccountBinding((ConstraintLayout) rootView,
          createAccountButton, signInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
