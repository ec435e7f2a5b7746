/*
 * Gives typed access to the wallet_login_fragment layout: a NestedScrollView root with two message
 * TextViews, two Buttons, a KdsEmailInput and a KdsPasswordInput. Both inflate overloads produce
 * the root and pass it to bind. bind finds the six children by ID in field order and constructs
 * the binding once every lookup succeeds. The first child not found ends the lookup and its
 * resource name goes into a NullPointerException, so the layout must hold all six for any binding
 * to exist.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsEmailInput;
import com.taltelin.design.components.input.KdsPasswordInput;
import com.taltelin.mobile.R;

public final class WalletLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Field order here matches both the constructor parameters and the lookup order in bind.
   */
  @NonNull
  public final TextView checkoutLoginSessionTimeoutMessage;

  @NonNull
  public final TextView checkoutLoginVerifyAccountMessage;

  @NonNull
  public final Button loginForgotPassword;

  @NonNull
  public final KdsEmailInput walletLoginEmailField;

  @NonNull
  public final KdsPasswordInput walletLoginPasswordField;

  @NonNull
  public final Button walletLoginSignInButton;

  private WalletLoginFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView checkoutLoginSessionTimeoutMessage,
      @NonNull TextView checkoutLoginVerifyAccountMessage, @NonNull Button loginForgotPassword,
      @NonNull KdsEmailInput walletLoginEmailField,
      @NonNull KdsPasswordInput walletLoginPasswordField,
      @NonNull Button walletLoginSignInButton) {
    this.rootView = rootView;
    this.checkoutLoginSessionTimeoutMessage = checkoutLoginSessionTimeoutMessage;
    this.checkoutLoginVerifyAccountMessage = checkoutLoginVerifyAccountMessage;
    this.loginForgotPassword = loginForgotPassword;
    this.walletLoginEmailField = walletLoginEmailField;
    this.walletLoginPasswordField = walletLoginPasswordField;
    this.walletLoginSignInButton = walletLoginSignInButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is unattached, and the caller must place
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout root so bind can search it. parent only informs layout
    // params, and attaching is done by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.wallet_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletLoginFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.checkout_login_session_timeout_message;
      TextView checkoutLoginSessionTimeoutMessage = rootView.findViewById(id);
      if (checkoutLoginSessionTimeoutMessage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_login_verify_account_message;
      TextView checkoutLoginVerifyAccountMessage = rootView.findViewById(id);
      if (checkoutLoginVerifyAccountMessage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.login_forgot_password;
      Button loginForgotPassword = rootView.findViewById(id);
      if (loginForgotPassword == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.wallet_login_email_field;
      // findViewById is generic, so the result is cast to the input class by this assignment. A
      // view with this ID but of another class fails with a ClassCastException rather than the
      // missing-view error.
      KdsEmailInput walletLoginEmailField = rootView.findViewById(id);
      if (walletLoginEmailField == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.wallet_login_password_field;
      KdsPasswordInput walletLoginPasswordField = rootView.findViewById(id);
      if (walletLoginPasswordField == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.wallet_login_sign_in_button;
      Button walletLoginSignInButton = rootView.findViewById(id);
      if (walletLoginSignInButton == null) {
        break missingId;
      }

      return new WalletLoginFragmentBinding((NestedScrollView) rootView,
          checkoutLoginSessionTimeoutMessage, checkoutLoginVerifyAccountMessage,
          loginForgotPassword, walletLoginEmailField, walletLoginPasswordField,
          walletLoginSignInButton);
    }
    // If, say, only the sign-in button is missing, five lookups pass and id holds the
    // wallet_login_sign_in_button ID when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
