/*
 * Binds the change-password layout to typed fields for the header, the current, new and confirm
 * password inputs, the passwords-must-match message and the save button. inflate builds the views
 * and passes the root to bind. bind looks up each child by ID in a fixed order and throws on the
 * first one missing. The root is cast to NonFocusingScrollView and exposed twice, through getRoot
 * and as changePasswordContainer.
 */
package com.taltelin.mobile.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.input.KdsPasswordInput;
import com.taltelin.mobile.components.NonFocusingScrollView;
import com.taltelin.mobile.myaccount.R;

/**
 * ViewBinding implementation for R.layout.change_password_fragment. This class holds all View
 * objects created from the corresponding layout
 */
public final class ChangePasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  /**
   * The same object as rootView; bind assigns both from one cast of the root.
   */
  @NonNull
  public final NonFocusingScrollView changePasswordContainer;

  @NonNull
  public final TextView changePasswordHeader;

  @NonNull
  public final KdsPasswordInput confirmPasswordInput;

  @NonNull
  public final KdsPasswordInput currentPasswordInput;

  @NonNull
  public final KdsMessage kdsMessagePasswordsMustMatch;

  @NonNull
  public final KdsPasswordInput newPasswordInput;

  @NonNull
  public final Button savePasswordChanges;

  private ChangePasswordFragmentBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull NonFocusingScrollView changePasswordContainer,
      @NonNull TextView changePasswordHeader, @NonNull KdsPasswordInput confirmPasswordInput,
      @NonNull KdsPasswordInput currentPasswordInput,
      @NonNull KdsMessage kdsMessagePasswordsMustMatch,
      @NonNull KdsPasswordInput newPasswordInput, @NonNull Button savePasswordChanges) {
    this.rootView = rootView;
    this.changePasswordContainer = changePasswordContainer;
    this.changePasswordHeader = changePasswordHeader;
    this.confirmPasswordInput = confirmPasswordInput;
    this.currentPasswordInput = currentPasswordInput;
    this.kdsMessagePasswordsMustMatch = kdsMessagePasswordsMustMatch;
    this.newPasswordInput = newPasswordInput;
    this.savePasswordChanges = savePasswordChanges;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the layout's root is returned, then adds it to parent only
   * when asked. A null parent with attachToParent true ends in a NullPointerException.
   */
  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, not a child found by ID, so it cannot be missing and no
      // id is recorded for it. A root of another type fails here with ClassCastException before
      // any lookup runs.
      NonFocusingScrollView changePasswordContainer = (NonFocusingScrollView) rootView;

      id = R.id.change_password_header;
      TextView changePasswordHeader = rootView.findViewById(id);
      if (changePasswordHeader == null) {
        break missingId;
      }

      id = R.id.confirm_password_input;
      KdsPasswordInput confirmPasswordInput = rootView.findViewById(id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.current_password_input;
      KdsPasswordInput currentPasswordInput = rootView.findViewById(id);
      if (currentPasswordInput == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first null. If both the header and the confirm
      // input are absent, for example, only the header is named in the exception.
      id = R.id.kds_message_passwords_must_match;
      KdsMessage kdsMessagePasswordsMustMatch = rootView.findViewById(id);
      if (kdsMessagePasswordsMustMatch == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      KdsPasswordInput newPasswordInput = rootView.findViewById(id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.save_password_changes;
      Button savePasswordChanges = rootView.findViewById(id);
      if (savePasswordChanges == null) {
        break missingId;
      }

      return new ChangePasswordFragmentBinding((NonFocusingScrollView) rootView,
          changePasswordContainer, changePasswordHeader, confirmPasswordInput, currentPasswordInput,
          kdsMessagePasswordsMustMatch, newPasswordInput, savePasswordChanges);
    }
    // Reached only through a break. getResourceName turns the stored integer ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
