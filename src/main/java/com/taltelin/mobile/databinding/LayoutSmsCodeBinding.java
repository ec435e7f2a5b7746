/*
 * Wraps an inflated SMS code layout so its six KdsGenericInput fields can be used as typed fields
 * instead of by repeated id lookups. Both inflate overloads end in bind. Bind looks up every field
 * by id in a fixed order. It either returns an instance holding all six inputs plus the
 * LinearLayout root, or throws naming the first id it could not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.R;

public final class LayoutSmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private, so instances come only from bind, which has already checked that none of the six
   * views is null.
   */
  private LayoutSmsCodeBinding(@NonNull LinearLayout rootView, @NonNull KdsGenericInput smsField1,
      @NonNull KdsGenericInput smsField2, @NonNull KdsGenericInput smsField3,
      @NonNull KdsGenericInput smsField4, @NonNull KdsGenericInput smsField5,
      @NonNull KdsGenericInput smsField6) {
    this.rootView = rootView;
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
  public static LayoutSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it. Passing false keeps the
    // returned view the layout's own root, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.layout_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmsCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order, so if sms_field3 and sms_field5 are both absent, the exception
    // names sms_field3.
    missingId: {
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

      // The cast expects the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException.
      return new LayoutSmsCodeBinding((LinearLayout) rootView, smsField1, smsField2, smsField3,
          smsField4, smsField5, smsField6);
    }
    // Turns the id left by the break into its resource name, so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
