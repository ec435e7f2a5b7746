/*
 * Binds the contact info card: a CardView root holding name inputs for first and last name, a
 * phone input, a header, a progress bar, two SMS texts, an SMS opt-in checkbox, and the
 * ConstraintLayout Group and Barrier helpers. Each inflate overload delegates to bind, which looks
 * up the ten children in a fixed order and builds the binding only if all are found. The first
 * missing one stops the search and produces a NullPointerException with its resource name. The
 * references are final and belong to the one tree bind was given, so rebinding a new inflation
 * needs a new binding.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsNameInput;
import com.taltelin.design.components.input.KdsPhoneInput;
import com.taltelin.mobile.R;

public final class FragmentContactInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Group contactInfoContainer;

  @NonNull
  public final KdsNameInput contactInfoFirstName;

  @NonNull
  public final TextView contactInfoHeader;

  @NonNull
  public final KdsNameInput contactInfoLastName;

  @NonNull
  public final KdsPhoneInput contactInfoPhoneField;

  @NonNull
  public final ProgressBar contactInfoProgressBar;

  @NonNull
  public final TextView contactInfoSmsAlreadyOptInText;

  @NonNull
  public final TextView contactInfoSmsInfo;

  @NonNull
  public final Barrier contactInfoSmsOptinBarrier;

  @NonNull
  public final CheckBox contactInfoSmsOptinCheckbox;

  private FragmentContactInfoBinding(@NonNull CardView rootView, @NonNull Group contactInfoContainer,
      @NonNull KdsNameInput contactInfoFirstName, @NonNull TextView contactInfoHeader,
      @NonNull KdsNameInput contactInfoLastName, @NonNull KdsPhoneInput contactInfoPhoneField,
      @NonNull ProgressBar contactInfoProgressBar,
      @NonNull TextView contactInfoSmsAlreadyOptInText, @NonNull TextView contactInfoSmsInfo,
      @NonNull Barrier contactInfoSmsOptinBarrier, @NonNull CheckBox contactInfoSmsOptinCheckbox) {
    this.rootView = rootView;
    this.contactInfoContainer = contactInfoContainer;
    this.contactInfoFirstName = contactInfoFirstName;
    this.contactInfoHeader = contactInfoHeader;
    this.contactInfoLastName = contactInfoLastName;
    this.contactInfoPhoneField = contactInfoPhoneField;
    this.contactInfoProgressBar = contactInfoProgressBar;
    this.contactInfoSmsAlreadyOptInText = contactInfoSmsAlreadyOptInText;
    this.contactInfoSmsInfo = contactInfoSmsInfo;
    this.contactInfoSmsOptinBarrier = contactInfoSmsOptinBarrier;
    this.contactInfoSmsOptinCheckbox = contactInfoSmsOptinCheckbox;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller adds getRoot() to its hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attaching is done below so that bind gets the
    // inflated root and not the parent. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The search runs in field order, and id is written before each lookup, so a break names the
    // first missing view even when several are absent.
    missingId: {
      id = com.bakersplus.mobile.R.id.contact_info_container;
      // Group is a ConstraintLayout helper but is still a View, so it is found by ID like any
      // other child.
      Group contactInfoContainer = rootView.findViewById(com.bakersplus.mobile.R.id.contact_info_container);
      if (contactInfoContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.contact_info_first_name;
      KdsNameInput contactInfoFirstName = rootView.findViewById(com.bakersplus.mobile.R.id.contact_info_first_name);
      if (contactInfoFirstName == null) {
        break missingId;
      }

      id = R.id.contact_info_header;
      TextView contactInfoHeader = rootView.findViewById(R.id.contact_info_header);
      if (contactInfoHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.contact_info_last_name;
      KdsNameInput contactInfoLastName = rootView.findViewById(com.bakersplus.mobile.R.id.contact_info_last_name);
      if (contactInfoLastName == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.contact_info_phone_field;
      KdsPhoneInput contactInfoPhoneField = rootView.findViewById(com.bakersplus.mobile.R.id.contact_info_phone_field);
      if (contactInfoPhoneField == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.contact_info_progress_bar;
      ProgressBar contactInfoProgressBar = rootView.findViewById(com.bakersplus.mobile.R.id.contact_info_progress_bar);
      if (contactInfoProgressBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.contact_info_sms_already_opt_in_text;
      TextView contactInfoSmsAlreadyOptInText = rootView.findViewById(com.bakersplus.mobile.R.id.contact_info_sms_already_opt_in_text);
      if (contactInfoSmsAlreadyOptInText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.contact_info_sms_info;
      TextView contactInfoSmsInfo = rootView.findViewById(com.bakersplus.mobile.R.id.contact_info_sms_info);
      if (contactInfoSmsInfo == null) {
        break missingId;
      }

      // The Barrier is a ConstraintLayout helper view too and is just as required as the visible
      // children.
      id = R.id.contact_info_sms_optin_barrier;
      Barrier contactInfoSmsOptinBarrier = rootView.findViewById(R.id.contact_info_sms_optin_barrier);
      if (contactInfoSmsOptinBarrier == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.contact_info_sms_optin_checkbox;
      CheckBox contactInfoSmsOptinCheckbox = rootView.findViewById(com.bakersplus.mobile.R.id.contact_info_sms_optin_checkbox);
      if (contactInfoSmsOptinCheckbox == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new FragmentContactInfoBinding((CardView) rootView, contactInfoContainer,
          contactInfoFirstName, contactInfoHeader, contactInfoLastName, contactInfoPhoneField,
          contactInfoProgressBar, contactInfoSmsAlreadyOptInText, contactInfoSmsInfo,
          contactInfoSmsOptinBarrier, contactInfoSmsOptinCheckbox);
    }
    // Reached only by a break; getResourceName maps the stored ID to a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
