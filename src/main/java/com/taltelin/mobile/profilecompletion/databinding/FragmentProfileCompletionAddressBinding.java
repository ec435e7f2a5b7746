/*
 * Gives typed access to the seventeen views of the address-entry fragment layout, whose root is a
 * NestedScrollView. inflate loads the layout unattached, adds it to the given parent when asked,
 * and always hands the root to bind. bind resolves each view by ID in declaration order and stops
 * at the first absent one with a NullPointerException naming it. Otherwise it builds the binding,
 * and every field in it is non-null.
 */
package com.taltelin.mobile.profilecompletion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.mobile.profilecompletion.R;

public final class FragmentProfileCompletionAddressBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The two address lines, the city and the zipcode all use KdsGenericInput, while the state or
   * province uses a KdsSpinner instead.
   */
  @NonNull
  public final KdsGenericInput addressEntryAddressOne;

  @NonNull
  public final KdsGenericInput addressEntryAddressTwo;

  @NonNull
  public final KdsGenericInput addressEntryCity;

  /**
   * SwitchCompat is a CompoundButton, so its checked state is read through the standard
   * CompoundButton methods.
   */
  @NonNull
  public final SwitchCompat addressEntryMailingAddressSwitch;

  @NonNull
  public final Button addressEntrySaveButton;

  @NonNull
  public final KdsSpinner addressEntryStateOrProvince;

  @NonNull
  public final KdsGenericInput addressEntryZipcode;

  @NonNull
  public final TextView bodyText1;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final AppCompatImageView enterYourAddressImage;

  @NonNull
  public final TextView enterYourAddressTitle;

  /**
   * This field is typed as a TextView, so the learn_more_button view may be any TextView subclass.
   */
  @NonNull
  public final TextView learnMoreButton;

  @NonNull
  public final TextView mailingAddressDesc;

  @NonNull
  public final AppCompatImageView profileCompletionBannerLogo;

  @NonNull
  public final CardView profileCompletionInitialCardView;

  @NonNull
  public final Button skipThisStepButton;

  @NonNull
  public final TextView stepNumber;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view exists.
   */
  private FragmentProfileCompletionAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull KdsGenericInput addressEntryAddressOne,
      @NonNull KdsGenericInput addressEntryAddressTwo, @NonNull KdsGenericInput addressEntryCity,
      @NonNull SwitchCompat addressEntryMailingAddressSwitch, @NonNull Button addressEntrySaveButton,
      @NonNull KdsSpinner addressEntryStateOrProvince,
      @NonNull KdsGenericInput addressEntryZipcode, @NonNull TextView bodyText1,
      @NonNull AppCompatImageView buttonClose, @NonNull AppCompatImageView enterYourAddressImage,
      @NonNull TextView enterYourAddressTitle, @NonNull TextView learnMoreButton,
      @NonNull TextView mailingAddressDesc, @NonNull AppCompatImageView profileCompletionBannerLogo,
      @NonNull CardView profileCompletionInitialCardView, @NonNull Button skipThisStepButton,
      @NonNull TextView stepNumber) {
    this.rootView = rootView;
    this.addressEntryAddressOne = addressEntryAddressOne;
    this.addressEntryAddressTwo = addressEntryAddressTwo;
    this.addressEntryCity = addressEntryCity;
    this.addressEntryMailingAddressSwitch = addressEntryMailingAddressSwitch;
    this.addressEntrySaveButton = addressEntrySaveButton;
    this.addressEntryStateOrProvince = addressEntryStateOrProvince;
    this.addressEntryZipcode = addressEntryZipcode;
    this.bodyText1 = bodyText1;
    this.buttonClose = buttonClose;
    this.enterYourAddressImage = enterYourAddressImage;
    this.enterYourAddressTitle = enterYourAddressTitle;
    this.learnMoreButton = learnMoreButton;
    this.mailingAddressDesc = mailingAddressDesc;
    this.profileCompletionBannerLogo = profileCompletionBannerLogo;
    this.profileCompletionInitialCardView = profileCompletionInitialCardView;
    this.skipThisStepButton = skipThisStepButton;
    this.stepNumber = stepNumber;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCompletionAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so root layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCompletionAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. With true the inflater would return the
    // parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_profile_completion_address, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCompletionAddressBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups follow, and each one sets id before calling findViewById, so a break
    // leaves id on the view that was not found. For example, if the first six inputs exist but
    // address_entry_zipcode does not, the remaining ten lookups are skipped and the message names
    // the zipcode ID.
    missingId: {
      id = R.id.address_entry_address_one;
      KdsGenericInput addressEntryAddressOne = (KdsGenericInput) rootView.findViewById(id);
      if (addressEntryAddressOne == null) {
        break missingId;
      }

      id = R.id.address_entry_address_two;
      KdsGenericInput addressEntryAddressTwo = (KdsGenericInput) rootView.findViewById(id);
      if (addressEntryAddressTwo == null) {
        break missingId;
      }

      id = R.id.address_entry_city;
      KdsGenericInput addressEntryCity = (KdsGenericInput) rootView.findViewById(id);
      if (addressEntryCity == null) {
        break missingId;
      }

      id = R.id.address_entry_mailing_address_switch;
      // The cast expects the layout to declare a SwitchCompat or a subclass here; any other type
      // throws a ClassCastException instead of reaching the error path.
      SwitchCompat addressEntryMailingAddressSwitch = (SwitchCompat) rootView.findViewById(id);
      if (addressEntryMailingAddressSwitch == null) {
        break missingId;
      }

      id = R.id.address_entry_save_button;
      Button addressEntrySaveButton = (Button) rootView.findViewById(id);
      if (addressEntrySaveButton == null) {
        break missingId;
      }

      id = R.id.address_entry_state_or_province;
      KdsSpinner addressEntryStateOrProvince = (KdsSpinner) rootView.findViewById(id);
      if (addressEntryStateOrProvince == null) {
        break missingId;
      }

      id = R.id.address_entry_zipcode;
      KdsGenericInput addressEntryZipcode = (KdsGenericInput) rootView.findViewById(id);
      if (addressEntryZipcode == null) {
        break missingId;
      }

      id = R.id.body_text_1;
      TextView bodyText1 = (TextView) rootView.findViewById(id);
      if (bodyText1 == null) {
        break missingId;
      }

      // IDs such as button_close are looked up only inside rootView's tree, so the same IDs in
      // other layouts do not interfere.
      id = R.id.button_close;
      AppCompatImageView buttonClose = (AppCompatImageView) rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.enter_your_address_image;
      AppCompatImageView enterYourAddressImage = (AppCompatImageView) rootView.findViewById(id);
      if (enterYourAddressImage == null) {
        break missingId;
      }

      id = R.id.enter_your_address_title;
      TextView enterYourAddressTitle = (TextView) rootView.findViewById(id);
      if (enterYourAddressTitle == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      TextView learnMoreButton = (TextView) rootView.findViewById(id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.mailing_address_desc;
      TextView mailingAddressDesc = (TextView) rootView.findViewById(id);
      if (mailingAddressDesc == null) {
        break missingId;
      }

      id = R.id.profile_completion_banner_logo;
      AppCompatImageView profileCompletionBannerLogo = (AppCompatImageView) rootView.findViewById(id);
      if (profileCompletionBannerLogo == null) {
        break missingId;
      }

      id = R.id.profile_completion_initial_card_view;
      CardView profileCompletionInitialCardView = (CardView) rootView.findViewById(id);
      if (profileCompletionInitialCardView == null) {
        break missingId;
      }

      id = R.id.skip_this_step_button;
      Button skipThisStepButton = (Button) rootView.findViewById(id);
      if (skipThisStepButton == null) {
        break missingId;
      }

      id = R.id.step_number;
      TextView stepNumber = (TextView) rootView.findViewById(id);
      if (stepNumber == null) {
        break missingId;
      }

      // This is reached only after all seventeen checks pass. The root cast requires a
      // NestedScrollView and throws a ClassCastException for any other root type.
      return new FragmentProfileCompletionAddressBinding((NestedScrollView) rootView,
          addressEntryAddressOne, addressEntryAddressTwo, addressEntryCity,
          addressEntryMailingAddressSwitch, addressEntrySaveButton, addressEntryStateOrProvince,
          addressEntryZipcode, bodyText1, buttonClose, enterYourAddressImage,
          enterYourAddressTitle, learnMoreButton, mailingAddressDesc, profileCompletionBannerLogo,
          profileCompletionInitialCardView, skipThisStepButton, stepNumber);
    }
    // The message uses the full resource name of the last assigned id, which is the first view
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
