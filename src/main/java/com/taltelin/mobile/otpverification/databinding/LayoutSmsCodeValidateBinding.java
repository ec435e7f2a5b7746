/*
 * Gives typed access to the views of the SMS code validation layout: a request-new-code button and
 * six input fields, all under a LinearLayout root. Callers either inflate the layout with one of
 * the inflate overloads or wrap an existing view with bind. Both paths end in bind, which finds
 * every child by ID before it builds anything. A binding therefore only exists when all seven
 * child views were found.
 */
package com.taltelin.mobile.otpverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.otpverification.R;

public final class LayoutSmsCodeValidateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button requestNewCodeButton;

  @NonNull
  public final KdsGenericInput smsField1;

  @NonNull
  public final KdsGenericInput smsField2;

  @NonNull
  public final KdsGenericInput smsField3;

  @NonNull
  public final KdsGenericInput smsField4;

  @NonNull
  public final KdsGenericInput smsField5;

  @NonNull
  public final KdsGenericInput smsField6;

  private LayoutSmsCodeValidateBinding(@NonNull LinearLayout rootView,
      @NonNull Button requestNewCodeButton, @NonNull KdsGenericInput smsField1,
      @NonNull KdsGenericInput smsField2, @NonNull KdsGenericInput smsField3,
      @NonNull KdsGenericInput smsField4, @NonNull KdsGenericInput smsField5,
      @NonNull KdsGenericInput smsField6) {
    this.rootView = rootView;
    this.requestNewCodeButton = requestNewCodeButton;
    this.smsField1 = smsField1;
    this.smsField2 = smsField2;
    this.smsField3 = smsField3;
    this.smsField4 = smsField4;
    this.smsField5 = smsField5;
    this.smsField6 = smsField6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmsCodeValidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params are not resolved against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmsCodeValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent instead of the layout's own root. The parent here is used only to resolve layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_sms_code_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmsCodeValidateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing from the layout.
    int id;
    // Each lookup sets id before calling findViewById, so after a break id holds the ID of the
    // view that was not found. Lookups run in field order, so if both the button and smsField3 are
    // missing, the button's ID is the one reported.
    missingId: {
      id = R.id.request_new_code_button;
      Button requestNewCodeButton = rootView.findViewById(id);
      if (requestNewCodeButton == null) {
        break missingId;
      }

      id = R.id.sms_field1;
      KdsGenericInput smsField1 = rootView.findViewById(id);
      if (smsField1 == null) {
        break missingId;
      }

      id = R.id.sms_field2;
      KdsGenericInput smsField2 = rootView.findViewById(id);
      if (smsField2 == null) {
        break missingId;
      }

      id = R.id.sms_field3;
      KdsGenericInput smsField3 = rootView.findViewById(id);
      if (smsField3 == null) {
        break missingId;
      }

      id = R.id.sms_field4;
      KdsGenericInput smsField4 = rootView.findViewById(id);
      if (smsField4 == null) {
        break missingId;
      }

      id = R.id.sms_field5;
      KdsGenericInput smsField5 = rootView.findViewById(id);
      if (smsField5 == null) {
        break missingId;
      }

      id = R.id.sms_field6;
      KdsGenericInput smsField6 = rootView.findViewById(id);
      if (smsField6 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, after all the children were found.
      return new LayoutSmsCodeValidateBinding((LinearLayout) rootView, requestNewCodeButton,
          smsField1, smsField2, smsField3, smsField4, smsField5, smsField6);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
