/*
 * Binds the views of the taltelin_pay_login_fragment layout, whose root is a NestedScrollView, to
 * typed fields: two buttons, a KdsGenericInput, a KdsPasswordInput, three text views and an image.
 * The inflate overloads create the layout and pass its root to bind. bind resolves each id in a
 * fixed order and builds the binding only when every view is present. Otherwise it throws a
 * NullPointerException naming the missing id, so callers can use every field without null checks.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.design.components.input.KdsPasswordInput;
import com.taltelin.mobile.R;

public final class TaltelinPayLoginFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to NestedScrollView, so the layout's top
   * element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button checkoutLoginButton;

  @NonNull
  public final KdsGenericInput checkoutLoginEmailField;

  @NonNull
  public final Button checkoutLoginForgotPassword;

  @NonNull
  public final KdsPasswordInput checkoutLoginPasswordField;

  @NonNull
  public final TextView checkoutLoginSessionTimeoutMessage;

  @NonNull
  public final TextView checkoutLoginVerifyAccountMessage;

  @NonNull
  public final TextView taltelinPayLoginVerifyAccountMessage;

  @NonNull
  public final ImageView verifyAccountIcon;

  /**
   * Private; reached only from bind after all eight child views were found.
   */
  private TaltelinPayLoginFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button checkoutLoginButton, @NonNull KdsGenericInput checkoutLoginEmailField,
      @NonNull Button checkoutLoginForgotPassword,
      @NonNull KdsPasswordInput checkoutLoginPasswordField,
      @NonNull TextView checkoutLoginSessionTimeoutMessage,
      @NonNull TextView checkoutLoginVerifyAccountMessage,
      @NonNull TextView taltelinPayLoginVerifyAccountMessage, @NonNull ImageView verifyAccountIcon) {
    this.rootView = rootView;
    this.checkoutLoginButton = checkoutLoginButton;
    this.checkoutLoginEmailField = checkoutLoginEmailField;
    this.checkoutLoginForgotPassword = checkoutLoginForgotPassword;
    this.checkoutLoginPasswordField = checkoutLoginPasswordField;
    this.checkoutLoginSessionTimeoutMessage = checkoutLoginSessionTimeoutMessage;
    this.checkoutLoginVerifyAccountMessage = checkoutLoginVerifyAccountMessage;
    this.taltelinPayLoginVerifyAccountMessage = taltelinPayLoginVerifyAccountMessage;
    this.verifyAccountIcon = verifyAccountIcon;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaltelinPayLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so no container layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaltelinPayLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind requires, while
    // a given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.taltelin_pay_login_fragment, parent, false);
    // Attaching is done here by hand; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaltelinPayLoginFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id under test so the error after the block can report it.
    int id;
    // Lookups run in a fixed order and stop at the first failure, so when several ids are missing
    // the exception names the earliest one in this sequence.
    missingId: {
      id = com.bakersplus.mobile.R.id.checkout_login_button;
      Button checkoutLoginButton = (Button) rootView.findViewById(id);
      if (checkoutLoginButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_login_email_field;
      // The view under this id must be a KdsGenericInput or a subclass; any other type throws
      // ClassCastException, not the missing-view error.
      KdsGenericInput checkoutLoginEmailField = (KdsGenericInput) rootView.findViewById(id);
      if (checkoutLoginEmailField == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_login_forgot_password;
      Button checkoutLoginForgotPassword = (Button) rootView.findViewById(id);
      if (checkoutLoginForgotPassword == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_login_password_field;
      // Same type rule as the email field, here for KdsPasswordInput.
      KdsPasswordInput checkoutLoginPasswordField = (KdsPasswordInput) rootView.findViewById(id);
      if (checkoutLoginPasswordField == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_login_session_timeout_message;
      TextView checkoutLoginSessionTimeoutMessage = (TextView) rootView.findViewById(id);
      if (checkoutLoginSessionTimeoutMessage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_login_verify_account_message;
      TextView checkoutLoginVerifyAccountMessage = (TextView) rootView.findViewById(id);
      if (checkoutLoginVerifyAccountMessage == null) {
        break missingId;
      }

      id = R.id.taltelin_pay_login_verify_account_message;
      TextView taltelinPayLoginVerifyAccountMessage = (TextView) rootView.findViewById(id);
      if (taltelinPayLoginVerifyAccountMessage == null) {
        break missingId;
      }

      id = R.id.verify_account_icon;
      ImageView verifyAccountIcon = (ImageView) rootView.findViewById(id);
      if (verifyAccountIcon == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root of another type throws
      // ClassCastException here.
      return new TaltelinPayLoginFragmentBinding((NestedScrollView) rootView, checkoutLoginButton,
          checkoutLoginEmailField, checkoutLoginForgotPassword, checkoutLoginPasswordField,
          checkoutLoginSessionTimeoutMessage, checkoutLoginVerifyAccountMessage,
          taltelinPayLoginVerifyAccountMessage, verifyAccountIcon);
    }
    // getResourceName gives the full package:type/entry name of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
