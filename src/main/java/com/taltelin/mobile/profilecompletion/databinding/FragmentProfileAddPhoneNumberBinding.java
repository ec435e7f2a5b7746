/*
 * Gives typed access to the ten views of the add-phone-number fragment layout. inflate loads the
 * layout without attaching it, adds it to the parent when asked, and then calls bind. bind
 * resolves each view by ID in a fixed order and builds the binding only when all ten are found. A
 * missing view stops the lookup with a NullPointerException naming that view's resource, and the
 * root must be a ConstraintLayout for the final cast to succeed.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsPhoneInput;
import com.taltelin.mobile.profilecompletion.R;

public final class FragmentProfileAddPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText2;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final Button buttonVerify;

  @NonNull
  public final CardView cardProfileCompletion;

  @NonNull
  public final TextView headerStepCount;

  @NonNull
  public final TextView headerText1;

  @NonNull
  public final AppCompatImageView imagePhone;

  @NonNull
  public final AppCompatImageView imageProfileBanner;

  /**
   * This field is typed as KdsPhoneInput, so the input_mobile_number view must be that class or a
   * subclass; otherwise bind fails with a ClassCastException.
   */
  @NonNull
  public final KdsPhoneInput inputMobileNumber;

  private FragmentProfileAddPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyText2, @NonNull AppCompatImageView buttonClose,
      @NonNull Button buttonSkip, @NonNull Button buttonVerify,
      @NonNull CardView cardProfileCompletion, @NonNull TextView headerStepCount,
      @NonNull TextView headerText1, @NonNull AppCompatImageView imagePhone,
      @NonNull AppCompatImageView imageProfileBanner, @NonNull KdsPhoneInput inputMobileNumber) {
    this.rootView = rootView;
    this.bodyText2 = bodyText2;
    this.buttonClose = buttonClose;
    this.buttonSkip = buttonSkip;
    this.buttonVerify = buttonVerify;
    this.cardProfileCompletion = cardProfileCompletion;
    this.headerStepCount = headerStepCount;
    this.headerText1 = headerText1;
    this.imagePhone = imagePhone;
    this.imageProfileBanner = imageProfileBanner;
    this.inputMobileNumber = inputMobileNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAddPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself rather than the parent, which bind
    // needs. Attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.fragment_profile_add_phone_number, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAddPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id always
    // holds the ID being checked. For example, if body_text_2 and button_close are found but
    // button_skip is not, the break leaves id as R.id.button_skip and the later seven lookups
    // never run.
    missingId: {
      id = R.id.body_text_2;
      TextView bodyText2 = (TextView) rootView.findViewById(id);
      if (bodyText2 == null) {
        break missingId;
      }

      id = R.id.button_close;
      AppCompatImageView buttonClose = (AppCompatImageView) rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_skip;
      Button buttonSkip = (Button) rootView.findViewById(id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.button_verify;
      Button buttonVerify = (Button) rootView.findViewById(id);
      if (buttonVerify == null) {
        break missingId;
      }

      id = R.id.card_profile_completion;
      CardView cardProfileCompletion = (CardView) rootView.findViewById(id);
      if (cardProfileCompletion == null) {
        break missingId;
      }

      id = R.id.header_step_count;
      TextView headerStepCount = (TextView) rootView.findViewById(id);
      if (headerStepCount == null) {
        break missingId;
      }

      id = R.id.header_text_1;
      TextView headerText1 = (TextView) rootView.findViewById(id);
      if (headerText1 == null) {
        break missingId;
      }

      id = R.id.image_phone;
      AppCompatImageView imagePhone = (AppCompatImageView) rootView.findViewById(id);
      if (imagePhone == null) {
        break missingId;
      }

      id = R.id.image_profile_banner;
      AppCompatImageView imageProfileBanner = (AppCompatImageView) rootView.findViewById(id);
      if (imageProfileBanner == null) {
        break missingId;
      }

      id = R.id.input_mobile_number;
      KdsPhoneInput inputMobileNumber = (KdsPhoneInput) rootView.findViewById(id);
      if (inputMobileNumber == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed. The root is cast to ConstraintLayout,
      // so any other root type throws a ClassCastException.
      return new FragmentProfileAddPhoneNumberBinding((ConstraintLayout) rootView, bodyText2,
          buttonClose, buttonSkip, buttonVerify, cardProfileCompletion, headerStepCount,
          headerText1, imagePhone, imageProfileBanner, inputMobileNumber);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
