/*
 * Binds the profile_email layout to its two current-address text views, its save button and its
 * KdsEmailInput, all held in public final fields behind a private constructor. Each inflate
 * overload ends in bind, so every instance comes from a successful lookup of all four views. If
 * any of them is missing, bind throws a NullPointerException that names the missing ID.
 */
package com.taltelin.mobile.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsEmailInput;
import com.taltelin.mobile.myaccount.R;

public final class ProfileEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentEmailAddress;

  @NonNull
  public final TextView currentEmailLabelId;

  @NonNull
  public final Button saveEmailAddress;

  /**
   * Assigned from findViewById as a KdsEmailInput. A view with this ID but another class fails
   * with a ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final KdsEmailInput updateEmailAddressInput;

  private ProfileEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentEmailAddress, @NonNull TextView currentEmailLabelId,
      @NonNull Button saveEmailAddress, @NonNull KdsEmailInput updateEmailAddressInput) {
    this.rootView = rootView;
    this.currentEmailAddress = currentEmailAddress;
    this.currentEmailLabelId = currentEmailLabelId;
    this.saveEmailAddress = saveEmailAddress;
    this.updateEmailAddressInput = updateEmailAddressInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout's own root, which bind
    // then casts to LinearLayout. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.profile_email, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEmailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.current_email_address;
      TextView currentEmailAddress = rootView.findViewById(id);
      if (currentEmailAddress == null) {
        break missingId;
      }

      id = R.id.current_email_label_id;
      TextView currentEmailLabelId = rootView.findViewById(id);
      if (currentEmailLabelId == null) {
        break missingId;
      }

      id = R.id.save_email_address;
      Button saveEmailAddress = rootView.findViewById(id);
      if (saveEmailAddress == null) {
        break missingId;
      }

      id = R.id.update_email_address_input;
      KdsEmailInput updateEmailAddressInput = rootView.findViewById(id);
      if (updateEmailAddressInput == null) {
        break missingId;
      }

      return new ProfileEmailBinding((LinearLayout) rootView, currentEmailAddress,
          currentEmailLabelId, saveEmailAddress, updateEmailAddressInput);
    }
    // id holds the ID whose lookup failed. For example, if current_email_label_id and
    // save_email_address are both absent, the message names the label, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
