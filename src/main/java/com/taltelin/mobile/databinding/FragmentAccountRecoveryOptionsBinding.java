/*
 * Binds the account recovery options layout, whose root is a NonFocusingScrollView, to typed
 * fields for a continue button, a profile image, email and SMS radio buttons with their subheads,
 * their radio group and two headers. Inflation and binding are split: the inflate overloads create
 * the tree, and bind looks up nine views by id one after another, stopping at the first absent
 * one. Only a complete set reaches the private constructor, so a returned binding never holds a
 * null view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

/**
 * FragmentAccountRecoveryOptionsBinding.java
 *
 * <p>
 *     View binding class for the layout "R.layout.fragment_account_recovery_options"
 * </p>
 */
public final class FragmentAccountRecoveryOptionsBinding implements ViewBinding {
  /**
   * Only getRoot exposes this root; the child fields are views found inside it.
   */
  @NonNull
  private final NonFocusingScrollView rootView;

  /**
   * {@code Button} container for the account recovery options continue button
   */
  @NonNull
  public final Button accountRecoveryOptionsContinueButton;

  /**
   * {@code ImageView} container for the profile image
   */
  @NonNull
  public final ImageView profileImage;

  /**
   * {@code RadioButton} container for the email radio button
   */
  @NonNull
  public final RadioButton radioButtonEmail;

  /**
   * {@code TextView} container for the email subhead
   */
  @NonNull
  public final TextView radioButtonEmailSubhead;

  /**
   * {@code RadioButton} container for the sms/text message radio button
   */
  @NonNull
  public final RadioButton radioButtonSms;

  /**
   * {@code TextView} container for the sms/text message subhead
   */
  @NonNull
  public final TextView radioButtonSmsSubhead;

  /**
   * {@code RadioGroup} container for the radio group
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * {@code TextView} container for the account recovery options header
   */
  @NonNull
  public final TextView recoveryOptionsHeader;

  /**
   * {@code TextView} container for the account recovery options sub header
   */
  @NonNull
  public final TextView recoveryOptionsSubHeader;

  /**
   * Stores the references as given; the checks that they exist are done in bind, the only caller.
   */
  private FragmentAccountRecoveryOptionsBinding(@NonNull NonFocusingScrollView rootView,
                                                @NonNull Button accountRecoveryOptionsContinueButton,
                                                @NonNull ImageView profileImage,
                                                @NonNull RadioButton radioButtonEmail,
                                                @NonNull TextView radioButtonEmailSubhead,
                                                @NonNull RadioButton radioButtonSms,
                                                @NonNull TextView radioButtonSmsSubhead,
                                                @NonNull RadioGroup radioGroup,
                                                @NonNull TextView recoveryOptionsHeader,
                                                @NonNull TextView recoveryOptionsSubHeader) {
    this.rootView = rootView;
    this.accountRecoveryOptionsContinueButton = accountRecoveryOptionsContinueButton;
    this.profileImage = profileImage;
    this.radioButtonEmail = radioButtonEmail;
    this.radioButtonEmailSubhead = radioButtonEmailSubhead;
    this.radioButtonSms = radioButtonSms;
    this.radioButtonSmsSubhead = radioButtonSmsSubhead;
    this.radioGroup = radioGroup;
    this.recoveryOptionsHeader = recoveryOptionsHeader;
    this.recoveryOptionsSubHeader = recoveryOptionsSubHeader;
  }

  /**
   * Typed as NonFocusingScrollView rather than View, so callers get the subclass without a cast.
   */
  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a
   * container later.
   */
  @NonNull
  public static FragmentAccountRecoveryOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountRecoveryOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the inflated root itself; with true, LayoutInflater
    // would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_account_recovery_options, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    // Binding happens after attachment, so the root may already be in parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountRecoveryOptionsBinding bind(
      @NonNull View rootView) {
    // Declared outside the block so its last value is still in scope at the throw.
    int id;
    missingId: {
      // IDs here come from both com.bakersplus.mobile.R and com.taltelin.mobile.R. Either way the
      // integer must match an id in the inflated layout, otherwise the lookup returns null and
      // bind throws.
      id = com.bakersplus.mobile.R.id.account_recovery_options_continue_button;
      Button accountRecoveryOptionsContinueButton = rootView.findViewById(id);
      if (accountRecoveryOptionsContinueButton == null) {
        break missingId;
      }

      // Ids from the two R classes alternate here, with the same break pattern for each; the order
      // of these lookups decides which id is reported when more than one is absent, e.g. with
      // profile_image and radio_group both absent only profile_image is named.
      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.radio_button_email;
      RadioButton radioButtonEmail = rootView.findViewById(id);
      if (radioButtonEmail == null) {
        break missingId;
      }

      id = R.id.radio_button_email_subhead;
      TextView radioButtonEmailSubhead = rootView.findViewById(id);
      if (radioButtonEmailSubhead == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.radio_button_sms;
      RadioButton radioButtonSms = rootView.findViewById(id);
      if (radioButtonSms == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.radio_button_sms_subhead;
      TextView radioButtonSmsSubhead = rootView.findViewById(id);
      if (radioButtonSmsSubhead == null) {
        break missingId;
      }

      // The RadioGroup and the two RadioButtons are bound as separate fields, so the group and
      // each button are reachable directly.
      id = com.bakersplus.mobile.R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recovery_options_header;
      TextView recoveryOptionsHeader = rootView.findViewById(id);
      if (recoveryOptionsHeader == null) {
        break missingId;
      }

      id = R.id.recovery_options_sub_header;
      TextView recoveryOptionsSubHeader = rootView.findViewById(id);
      if (recoveryOptionsSubHeader == null) {
        break missingId;
      }

      // Casting to NonFocusingScrollView after the lookups means a root of another type fails with
      // a ClassCastException, not the NullPointerException below.
      return new FragmentAccountRecoveryOptionsBinding((NonFocusingScrollView) rootView,
          accountRecoveryOptionsContinueButton, profileImage, radioButtonEmail,
          radioButtonEmailSubhead, radioButtonSms, radioButtonSmsSubhead, radioGroup,
          recoveryOptionsHeader, recoveryOptionsSubHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name, not the integer, e.g. a missing
    // recovery_options_sub_header gives one ending in id/recovery_options_sub_header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
