/*
 * Typed access to the phone number screen's view tree, rooted in a ScrollView. The inflate
 * overloads inflate the layout and hand its root to bind, which looks up seven child views by id,
 * among them a KdsPhoneInput, and builds the binding only when every lookup succeeds. The first
 * absent view stops the lookups and makes bind throw a NullPointerException carrying that view's
 * resource name.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsPhoneInput;
import com.taltelin.mobile.R;

/**
 * ViewBinding class for add_edit_phone_number.xml, the screen that adds, verifies or deletes the
 * mobile phone number.
 */
public final class AddEditPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, set once from a lookup that bind has checked, so never null.
   */
  @NonNull
  public final TextView addPhoneNumberHeaderText;

  @NonNull
  public final Button deletePhoneNumberButton;

  /**
   * Found with the same generic findViewById, so the layout must place a KdsPhoneInput or a
   * subclass at mobile_phone_input, or bind throws ClassCastException.
   */
  @NonNull
  public final KdsPhoneInput mobilePhoneInput;

  @NonNull
  public final ImageView phoneNumberHasBeenVerifiedSubIcon;

  @NonNull
  public final TextView phoneNumberHasBeenVerifiedSubText;

  @NonNull
  public final Button verifyMobilePhoneButton;

  @NonNull
  public final TextView verifyPhoneAbout;

  /**
   * Only bind calls this, after all seven views were found; it stores them as given.
   */
  private AddEditPhoneNumberBinding(@NonNull ScrollView rootView,
      @NonNull TextView addPhoneNumberHeaderText, @NonNull Button deletePhoneNumberButton,
      @NonNull KdsPhoneInput mobilePhoneInput, @NonNull ImageView phoneNumberHasBeenVerifiedSubIcon,
      @NonNull TextView phoneNumberHasBeenVerifiedSubText, @NonNull Button verifyMobilePhoneButton,
      @NonNull TextView verifyPhoneAbout) {
    this.rootView = rootView;
    this.addPhoneNumberHeaderText = addPhoneNumberHeaderText;
    this.deletePhoneNumberButton = deletePhoneNumberButton;
    this.mobilePhoneInput = mobilePhoneInput;
    this.phoneNumberHasBeenVerifiedSubIcon = phoneNumberHasBeenVerifiedSubIcon;
    this.phoneNumberHasBeenVerifiedSubText = phoneNumberHasBeenVerifiedSubText;
    this.verifyMobilePhoneButton = verifyMobilePhoneButton;
    this.verifyPhoneAbout = verifyPhoneAbout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no parent layout params and is added to nothing.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static AddEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_edit_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEditPhoneNumberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // Labeled block: a break jumps past the return to the throw, with id still set to the view
    // that was not found.
    missingId: {
      id = R.id.add_phone_number_header_text;
      TextView addPhoneNumberHeaderText = rootView.findViewById(id);
      if (addPhoneNumberHeaderText == null) {
        break missingId;
      }

      id = R.id.delete_phone_number_button;
      Button deletePhoneNumberButton = rootView.findViewById(id);
      if (deletePhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.mobile_phone_input;
      KdsPhoneInput mobilePhoneInput = rootView.findViewById(id);
      if (mobilePhoneInput == null) {
        break missingId;
      }

      id = R.id.phone_number_has_been_verified_sub_icon;
      ImageView phoneNumberHasBeenVerifiedSubIcon = rootView.findViewById(id);
      if (phoneNumberHasBeenVerifiedSubIcon == null) {
        break missingId;
      }

      id = R.id.phone_number_has_been_verified_sub_text;
      TextView phoneNumberHasBeenVerifiedSubText = rootView.findViewById(id);
      if (phoneNumberHasBeenVerifiedSubText == null) {
        break missingId;
      }

      id = R.id.verify_mobile_phone_button;
      Button verifyMobilePhoneButton = rootView.findViewById(id);
      if (verifyMobilePhoneButton == null) {
        break missingId;
      }

      // Last lookup; passing it is the only way to reach the return.
      id = R.id.verify_phone_about;
      TextView verifyPhoneAbout = rootView.findViewById(id);
      if (verifyPhoneAbout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, a different failure
      // from a missing view.
      return new AddEditPhoneNumberBinding((ScrollView) rootView, addPhoneNumberHeaderText,
          deletePhoneNumberButton, mobilePhoneInput, phoneNumberHasBeenVerifiedSubIcon,
          phoneNumberHasBeenVerifiedSubText, verifyMobilePhoneButton, verifyPhoneAbout);
    }
    // getResourceName turns the id into package:id/entry form, e.g. one ending in
    // id/verify_phone_about when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is what callers get for a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
