/*
 * Binds the signin_required layout, a LinearLayout root holding a login button and a login text
 * view. inflate creates the tree and defers to bind, which finds the button first, then the text.
 * bind throws naming whichever id was absent, and only when both are found does it cast the root
 * and return the binding.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SigninRequiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginText;

  private SigninRequiredBinding(@NonNull LinearLayout rootView, @NonNull Button loginButton,
      @NonNull TextView loginText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step when asked,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.signin_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninRequiredBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Lookups run in a fixed order, so if both views are missing only login_button is reported.
    missingId: {
      id = com.bakersplus.mobile.R.id.login_button;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.loginText;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed. A root that is not a LinearLayout but
      // has both children therefore fails with ClassCastException rather than the missing-view
      // error.
      return new SigninRequiredBinding((LinearLayout) rootView, loginButton, loginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
