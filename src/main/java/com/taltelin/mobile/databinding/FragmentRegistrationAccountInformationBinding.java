/*
 * Holds typed references to the 24 child views of an inflated layout whose root is a
 * NonFocusingScrollView, among them text inputs and four SwitchCompat toggles with their header
 * and text views. The inflate overloads create the hierarchy and pass it to bind, and bind can
 * also take a root inflated elsewhere. bind resolves 23 children by ID in field order and uses the
 * root itself as accountInformationContainer. It either returns a fully populated instance or
 * throws, naming the first missing ID. Every field is final and set once in the private
 * constructor, so the binding never queries the hierarchy again.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.input.KdsEmailInput;
import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.design.components.input.KdsNameInput;
import com.taltelin.design.components.input.KdsPasswordInput;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class FragmentRegistrationAccountInformationBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final Button accountCreateButton;

  @NonNull
  public final NonFocusingScrollView accountInformationContainer;

  @NonNull
  public final KdsMessage addYourCardMessage;

  @NonNull
  public final KdsGenericInput altIdInput;

  @NonNull
  public final KdsEmailInput emailAddress;

  @NonNull
  public final KdsNameInput firstName;

  @NonNull
  public final KdsNameInput lastName;

  @NonNull
  public final TextView loyaltyCcpaExpandedText;

  @NonNull
  public final TextView loyaltyCcpaHeader;

  @NonNull
  public final SwitchCompat loyaltyCcpaToggle;

  @NonNull
  public final KdsPasswordInput password;

  @NonNull
  public final TextView personalizeMyExpHeader;

  @NonNull
  public final TextView personalizeMyExpText;

  @NonNull
  public final SwitchCompat personalizeMyExpToggle;

  @NonNull
  public final TextView registrationAllFieldsRequired;

  @NonNull
  public final TextView registrationTitle;

  @NonNull
  public final TextView seeMoreDealsButton;

  @NonNull
  public final TextView seeMoreLoyaltyCcpaButton;

  @NonNull
  public final TextView seeMorePersonalizedExperiencedButton;

  @NonNull
  public final TextView sendMeDealsExpandedText;

  @NonNull
  public final TextView sendMeDealsHeader;

  @NonNull
  public final SwitchCompat sendMeDealsToggle;

  @NonNull
  public final TextView termsAndPrivacyText;

  @NonNull
  public final SwitchCompat termsPrivacyConfirmationToggle;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private FragmentRegistrationAccountInformationBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull Button accountCreateButton,
      @NonNull NonFocusingScrollView accountInformationContainer,
      @NonNull KdsMessage addYourCardMessage, @NonNull KdsGenericInput altIdInput,
      @NonNull KdsEmailInput emailAddress, @NonNull KdsNameInput firstName,
      @NonNull KdsNameInput lastName, @NonNull TextView loyaltyCcpaExpandedText,
      @NonNull TextView loyaltyCcpaHeader, @NonNull SwitchCompat loyaltyCcpaToggle,
      @NonNull KdsPasswordInput password, @NonNull TextView personalizeMyExpHeader,
      @NonNull TextView personalizeMyExpText, @NonNull SwitchCompat personalizeMyExpToggle,
      @NonNull TextView registrationAllFieldsRequired, @NonNull TextView registrationTitle,
      @NonNull TextView seeMoreDealsButton, @NonNull TextView seeMoreLoyaltyCcpaButton,
      @NonNull TextView seeMorePersonalizedExperiencedButton,
      @NonNull TextView sendMeDealsExpandedText, @NonNull TextView sendMeDealsHeader,
      @NonNull SwitchCompat sendMeDealsToggle, @NonNull TextView termsAndPrivacyText,
      @NonNull SwitchCompat termsPrivacyConfirmationToggle) {
    this.rootView = rootView;
    this.accountCreateButton = accountCreateButton;
    this.accountInformationContainer = accountInformationContainer;
    this.addYourCardMessage = addYourCardMessage;
    this.altIdInput = altIdInput;
    this.emailAddress = emailAddress;
    this.firstName = firstName;
    this.lastName = lastName;
    this.loyaltyCcpaExpandedText = loyaltyCcpaExpandedText;
    this.loyaltyCcpaHeader = loyaltyCcpaHeader;
    this.loyaltyCcpaToggle = loyaltyCcpaToggle;
    this.password = password;
    this.personalizeMyExpHeader = personalizeMyExpHeader;
    this.personalizeMyExpText = personalizeMyExpText;
    this.personalizeMyExpToggle = personalizeMyExpToggle;
    this.registrationAllFieldsRequired = registrationAllFieldsRequired;
    this.registrationTitle = registrationTitle;
    this.seeMoreDealsButton = seeMoreDealsButton;
    this.seeMoreLoyaltyCcpaButton = seeMoreLoyaltyCcpaButton;
    this.seeMorePersonalizedExperiencedButton = seeMorePersonalizedExperiencedButton;
    this.sendMeDealsExpandedText = sendMeDealsExpandedText;
    this.sendMeDealsHeader = sendMeDealsHeader;
    this.sendMeDealsToggle = sendMeDealsToggle;
    this.termsAndPrivacyText = termsAndPrivacyText;
    this.termsPrivacyConfirmationToggle = termsPrivacyConfirmationToggle;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    // Returns the same instance that accountInformationContainer holds.
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationAccountInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationAccountInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and the
    // explicit addView is the single attach step. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_registration_account_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationAccountInformationBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the failed view. Lookups run in
      // field order, and that order decides which ID is reported when several are absent.
      id = com.bakersplus.mobile.R.id.account_create_button;
      Button accountCreateButton = rootView.findViewById(id);
      if (accountCreateButton == null) {
        break missingId;
      }

      // No lookup here: the root itself is the container. The cast throws ClassCastException right
      // away if the root is not a NonFocusingScrollView, before the remaining IDs are checked. id
      // still holds the button ID, but no break follows this step.
      NonFocusingScrollView accountInformationContainer = (NonFocusingScrollView) rootView;

      id = com.bakersplus.mobile.R.id.add_your_card_message;
      KdsMessage addYourCardMessage = rootView.findViewById(id);
      if (addYourCardMessage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.alt_id_input;
      KdsGenericInput altIdInput = rootView.findViewById(id);
      if (altIdInput == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.email_address;
      KdsEmailInput emailAddress = rootView.findViewById(id);
      if (emailAddress == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.first_name;
      KdsNameInput firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.last_name;
      KdsNameInput lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.loyalty_ccpa_expanded_text;
      TextView loyaltyCcpaExpandedText = rootView.findViewById(id);
      if (loyaltyCcpaExpandedText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.loyalty_ccpa_header;
      TextView loyaltyCcpaHeader = rootView.findViewById(id);
      if (loyaltyCcpaHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.loyalty_ccpa_toggle;
      // findViewById is generic, so a view found under this ID but of a class other than
      // SwitchCompat fails the assignment with ClassCastException instead of being treated as
      // missing; the same holds for every typed lookup here.
      SwitchCompat loyaltyCcpaToggle = rootView.findViewById(id);
      if (loyaltyCcpaToggle == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.password;
      // The password, name and email inputs follow the same null check as the plain views; their
      // particular types only matter for the cast described above.
      KdsPasswordInput password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.personalize_my_exp_header;
      TextView personalizeMyExpHeader = rootView.findViewById(id);
      if (personalizeMyExpHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.personalize_my_exp_text;
      TextView personalizeMyExpText = rootView.findViewById(id);
      if (personalizeMyExpText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.personalize_my_exp_toggle;
      SwitchCompat personalizeMyExpToggle = rootView.findViewById(id);
      if (personalizeMyExpToggle == null) {
        break missingId;
      }

      // This lookup and the next one use the imported R class, and their IDs are reported the same
      // way as the others when missing.
      id = R.id.registration_all_fields_required;
      TextView registrationAllFieldsRequired = rootView.findViewById(id);
      if (registrationAllFieldsRequired == null) {
        break missingId;
      }

      id = R.id.registration_title;
      TextView registrationTitle = rootView.findViewById(id);
      if (registrationTitle == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.see_more_deals_button;
      TextView seeMoreDealsButton = rootView.findViewById(id);
      if (seeMoreDealsButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.see_more_loyalty_ccpa_button;
      TextView seeMoreLoyaltyCcpaButton = rootView.findViewById(id);
      if (seeMoreLoyaltyCcpaButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.see_more_personalized_experienced_button;
      TextView seeMorePersonalizedExperiencedButton = rootView.findViewById(id);
      if (seeMorePersonalizedExperiencedButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.send_me_deals_expanded_text;
      TextView sendMeDealsExpandedText = rootView.findViewById(id);
      if (sendMeDealsExpandedText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.send_me_deals_header;
      TextView sendMeDealsHeader = rootView.findViewById(id);
      if (sendMeDealsHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.send_me_deals_toggle;
      SwitchCompat sendMeDealsToggle = rootView.findViewById(id);
      if (sendMeDealsToggle == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.terms_and_privacy_text;
      TextView termsAndPrivacyText = rootView.findViewById(id);
      if (termsAndPrivacyText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.terms_privacy_confirmation_toggle;
      // This is the last lookup; once it succeeds, all 23 looked-up views are known to be
      // non-null.
      SwitchCompat termsPrivacyConfirmationToggle = rootView.findViewById(id);
      if (termsPrivacyConfirmationToggle == null) {
        break missingId;
      }

      // The root goes in twice: once cast here as rootView, and once already cast as
      // accountInformationContainer.
      return new FragmentRegistrationAccountInformationBinding((NonFocusingScrollView) rootView,
          accountCreateButton, accountInformationContainer, addYourCardMessage, altIdInput,
          emailAddress, firstName, lastName, loyaltyCcpaExpandedText, loyaltyCcpaHeader,
          loyaltyCcpaToggle, password, personalizeMyExpHeader, personalizeMyExpText,
          personalizeMyExpToggle, registrationAllFieldsRequired, registrationTitle,
          seeMoreDealsButton, seeMoreLoyaltyCcpaButton, seeMorePersonalizedExperiencedButton,
          sendMeDealsExpandedText, sendMeDealsHeader, sendMeDealsToggle, termsAndPrivacyText,
          termsPrivacyConfirmationToggle);
    }
    // Example: if firstName and password are both missing, the first_name lookup breaks first, so
    // the message names only that resource and password is never queried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
