/*
 * Wraps the my_account_initial_fragment layout so callers reach its child views through typed
 * fields instead of doing their own lookups. Both inflate overloads build the view tree and then
 * hand its root to bind. bind looks up each child by ID, stores it through the private
 * constructor, and keeps every reference in a final field that never changes afterwards. If any
 * child is missing, bind throws a NullPointerException that names the first missing ID, so every
 * field of a returned binding holds a view.
 */
package com.taltelin.mobile.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.myaccount.R;

/**
 * Implementing ViewBinding means code that accepts any binding can call getRoot() on this one. All
 * other access goes through the typed public fields.
 */
public final class MyAccountInitialFragmentBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the passed view to that type. A layout whose root is
   * some other class fails that cast with a ClassCastException, and only after every ID lookup has
   * succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each field's declared type is the type bind assigns the findViewById result to. A view that
   * has the right ID but an unrelated class therefore fails there with a ClassCastException, not
   * with the missing-view NullPointerException.
   */
  @NonNull
  public final LinearLayout addressBookField;

  @NonNull
  public final TextView addressBookLabel;

  @NonNull
  public final TextView biometricSettingsField;

  /**
   * The divider fields are typed as plain View, so any view class with the matching ID is accepted
   * for them.
   */
  @NonNull
  public final View communicationsSectionDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout emailField;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView myAccountWallet;

  @NonNull
  public final LinearLayout nameField;

  @NonNull
  public final TextView passwordField;

  @NonNull
  public final LinearLayout paymentInfoField;

  @NonNull
  public final LinearLayout phoneNumberField;

  @NonNull
  public final TextView profile;

  @NonNull
  public final View profileDivider;

  @NonNull
  public final TextView profileEmail;

  @NonNull
  public final TextView profileEmailLabel;

  @NonNull
  public final TextView profileGoogleSignInField;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileNameLabel;

  @NonNull
  public final TextView profilePhoneNumber;

  @NonNull
  public final TextView profilePhoneNumberLabel;

  @NonNull
  public final View profileSectionDivider;

  @NonNull
  public final TextView profileShoppingCardLabel;

  @NonNull
  public final TextView settingsAdvertisingPreferences;

  @NonNull
  public final TextView settingsPushPreferences;

  @NonNull
  public final LinearLayout shopperCardField;

  @NonNull
  public final LinearLayout smsField;

  @NonNull
  public final TextView smsNotifications;

  @NonNull
  public final TextView smsNotificationsDescription;

  @NonNull
  public final TextView subscriptions;

  @NonNull
  public final TextView subscriptionsDescription;

  @NonNull
  public final LinearLayout subscriptionsField;

  /**
   * Private, so bind is the only way to create an instance. It does no checks of its own and
   * relies on bind having already rejected null views.
   */
  private MyAccountInitialFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addressBookField, @NonNull TextView addressBookLabel,
      @NonNull TextView biometricSettingsField, @NonNull View communicationsSectionDivider,
      @NonNull View divider, @NonNull LinearLayout emailField, @NonNull TextView login,
      @NonNull TextView myAccountWallet, @NonNull LinearLayout nameField,
      @NonNull TextView passwordField, @NonNull LinearLayout paymentInfoField,
      @NonNull LinearLayout phoneNumberField, @NonNull TextView profile,
      @NonNull View profileDivider, @NonNull TextView profileEmail,
      @NonNull TextView profileEmailLabel, @NonNull TextView profileGoogleSignInField,
      @NonNull TextView profileName, @NonNull TextView profileNameLabel,
      @NonNull TextView profilePhoneNumber, @NonNull TextView profilePhoneNumberLabel,
      @NonNull View profileSectionDivider, @NonNull TextView profileShoppingCardLabel,
      @NonNull TextView settingsAdvertisingPreferences, @NonNull TextView settingsPushPreferences,
      @NonNull LinearLayout shopperCardField, @NonNull LinearLayout smsField,
      @NonNull TextView smsNotifications, @NonNull TextView smsNotificationsDescription,
      @NonNull TextView subscriptions, @NonNull TextView subscriptionsDescription,
      @NonNull LinearLayout subscriptionsField) {
    this.rootView = rootView;
    this.addressBookField = addressBookField;
    this.addressBookLabel = addressBookLabel;
    this.biometricSettingsField = biometricSettingsField;
    this.communicationsSectionDivider = communicationsSectionDivider;
    this.divider = divider;
    this.emailField = emailField;
    this.login = login;
    this.myAccountWallet = myAccountWallet;
    this.nameField = nameField;
    this.passwordField = passwordField;
    this.paymentInfoField = paymentInfoField;
    this.phoneNumberField = phoneNumberField;
    this.profile = profile;
    this.profileDivider = profileDivider;
    this.profileEmail = profileEmail;
    this.profileEmailLabel = profileEmailLabel;
    this.profileGoogleSignInField = profileGoogleSignInField;
    this.profileName = profileName;
    this.profileNameLabel = profileNameLabel;
    this.profilePhoneNumber = profilePhoneNumber;
    this.profilePhoneNumberLabel = profilePhoneNumberLabel;
    this.profileSectionDivider = profileSectionDivider;
    this.profileShoppingCardLabel = profileShoppingCardLabel;
    this.settingsAdvertisingPreferences = settingsAdvertisingPreferences;
    this.settingsPushPreferences = settingsPushPreferences;
    this.shopperCardField = shopperCardField;
    this.smsField = smsField;
    this.smsNotifications = smsNotifications;
    this.smsNotificationsDescription = smsNotificationsDescription;
    this.subscriptions = subscriptions;
    this.subscriptionsDescription = subscriptionsDescription;
    this.subscriptionsField = subscriptionsField;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the very object that was passed to bind, so changes made through it show up in the
    // displayed tree.
    return rootView;
  }

  @NonNull
  public static MyAccountInitialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // nothing is attached. Callers must add getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccountInitialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when the caller asks to attach. With true the inflater
    // would return parent instead of the inflated root, and bind would then search and cast the
    // wrong view. A non-null parent still lets the inflater build fitting layout params for the
    // root.
    View root = inflater.inflate(R.layout.my_account_initial_fragment, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater. Passing attachToParent true with a null
      // parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent by the step above and stays
    // attached.
    return bind(root);
  }

  /**
   * Works on any view that holds these IDs, not only one just inflated by this class. findViewById
   * checks rootView itself and all its descendants. If the layout repeats an ID, it returns just
   * one of the matching views.
   */
  @NonNull
  public static MyAccountInitialFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The lookups run in field-name order, and only the first failure is reported. For example, if
    // both login and profile are absent, the message names login's ID because login is checked
    // earlier.
    missingId: {
      id = R.id.address_book_field;
      LinearLayout addressBookField = rootView.findViewById(id);
      if (addressBookField == null) {
        break missingId;
      }

      id = R.id.address_book_label;
      TextView addressBookLabel = rootView.findViewById(id);
      if (addressBookLabel == null) {
        break missingId;
      }

      id = R.id.biometric_settings_field;
      TextView biometricSettingsField = rootView.findViewById(id);
      if (biometricSettingsField == null) {
        break missingId;
      }

      id = R.id.communications_section_divider;
      View communicationsSectionDivider = rootView.findViewById(id);
      if (communicationsSectionDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.email_field;
      LinearLayout emailField = rootView.findViewById(id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.my_account_wallet;
      TextView myAccountWallet = rootView.findViewById(id);
      if (myAccountWallet == null) {
        break missingId;
      }

      id = R.id.name_field;
      LinearLayout nameField = rootView.findViewById(id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.password_field;
      TextView passwordField = rootView.findViewById(id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.payment_info_field;
      LinearLayout paymentInfoField = rootView.findViewById(id);
      if (paymentInfoField == null) {
        break missingId;
      }

      id = R.id.phone_number_field;
      LinearLayout phoneNumberField = rootView.findViewById(id);
      if (phoneNumberField == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_divider;
      View profileDivider = rootView.findViewById(id);
      if (profileDivider == null) {
        break missingId;
      }

      id = R.id.profile_email;
      TextView profileEmail = rootView.findViewById(id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profile_email_label;
      TextView profileEmailLabel = rootView.findViewById(id);
      if (profileEmailLabel == null) {
        break missingId;
      }

      id = R.id.profile_google_sign_in_field;
      TextView profileGoogleSignInField = rootView.findViewById(id);
      if (profileGoogleSignInField == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_name_label;
      TextView profileNameLabel = rootView.findViewById(id);
      if (profileNameLabel == null) {
        break missingId;
      }

      id = R.id.profile_phone_number;
      TextView profilePhoneNumber = rootView.findViewById(id);
      if (profilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.profile_phone_number_label;
      TextView profilePhoneNumberLabel = rootView.findViewById(id);
      if (profilePhoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.profile_section_divider;
      View profileSectionDivider = rootView.findViewById(id);
      if (profileSectionDivider == null) {
        break missingId;
      }

      id = R.id.profile_shopping_card_label;
      TextView profileShoppingCardLabel = rootView.findViewById(id);
      if (profileShoppingCardLabel == null) {
        break missingId;
      }

      id = R.id.settings_advertising_preferences;
      TextView settingsAdvertisingPreferences = rootView.findViewById(id);
      if (settingsAdvertisingPreferences == null) {
        break missingId;
      }

      id = R.id.settings_push_preferences;
      TextView settingsPushPreferences = rootView.findViewById(id);
      if (settingsPushPreferences == null) {
        break missingId;
      }

      id = R.id.shopper_card_field;
      LinearLayout shopperCardField = rootView.findViewById(id);
      if (shopperCardField == null) {
        break missingId;
      }

      id = R.id.sms_field;
      LinearLayout smsField = rootView.findViewById(id);
      if (smsField == null) {
        break missingId;
      }

      id = R.id.sms_notifications;
      TextView smsNotifications = rootView.findViewById(id);
      if (smsNotifications == null) {
        break missingId;
      }

      id = R.id.sms_notifications_description;
      TextView smsNotificationsDescription = rootView.findViewById(id);
      if (smsNotificationsDescription == null) {
        break missingId;
      }

      id = R.id.subscriptions;
      TextView subscriptions = rootView.findViewById(id);
      if (subscriptions == null) {
        break missingId;
      }

      id = R.id.subscriptions_description;
      TextView subscriptionsDescription = rootView.findViewById(id);
      if (subscriptionsDescription == null) {
        break missingId;
      }

      id = R.id.subscriptions_field;
      LinearLayout subscriptionsField = rootView.findViewById(id);
      if (subscriptionsField == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a missing child is reported
      // before a wrong root type.
      return new MyAccountInitialFragmentBinding((ScrollView) rootView, addressBookField,
          addressBookLabel, biometricSettingsField, communicationsSectionDivider, divider, emailField,
          login, myAccountWallet, nameField, passwordField, paymentInfoField, phoneNumberField,
          profile, profileDivider, profileEmail, profileEmailLabel, profileGoogleSignInField,
          profileName, profileNameLabel, profilePhoneNumber, profilePhoneNumberLabel,
          profileSectionDivider, profileShoppingCardLabel, settingsAdvertisingPreferences,
          settingsPushPreferences, shopperCardField, smsField, smsNotifications,
          smsNotificationsDescription, subscriptions, subscriptionsDescription, subscriptionsField);
    }
    // This line is reached only through a break, so id holds the ID that findViewById did not
    // find. The String named missingId does not clash with the label of the same name, because
    // Java keeps labels in a separate namespace. getResourceName turns the numeric ID into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled binding, is what lets every @NonNull
    // field of a returned instance really hold a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
