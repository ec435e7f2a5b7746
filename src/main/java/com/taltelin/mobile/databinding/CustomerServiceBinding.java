/*
 * Binds a customer service form whose NonFocusingScrollView root holds name, email, phone, card
 * number and comment inputs, a reason spinner, a device-info checkbox with its explanation text,
 * and three buttons. Either inflate overload builds the tree detached, optionally adds it to the
 * parent, and passes it to bind. bind resolves the twelve children by id in a fixed order and
 * stops at the first missing one, throwing a NullPointerException that names it. Only after all
 * are found does bind call the private constructor, so no field of a returned binding is null.
 * customerServiceRootView and getRoot return the same view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsEmailInput;
import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.design.components.input.KdsNameInput;
import com.taltelin.design.components.input.KdsPhoneInput;
import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.design.components.input.KdsTextAreaInput;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class CustomerServiceBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final Button customerServiceCallButton;

  @NonNull
  public final KdsGenericInput customerServiceCardNumberField;

  @NonNull
  public final KdsTextAreaInput customerServiceCommentField;

  @NonNull
  public final KdsEmailInput customerServiceEmailField;

  @NonNull
  public final KdsNameInput customerServiceFirstNameField;

  @NonNull
  public final KdsNameInput customerServiceLastNameField;

  @NonNull
  public final KdsPhoneInput customerServicePhoneField;

  @NonNull
  public final KdsSpinner customerServiceReasonSpinner;

  /**
   * This is not a child view; it is the root view cast to its type, identical to what getRoot
   * returns.
   */
  @NonNull
  public final NonFocusingScrollView customerServiceRootView;

  @NonNull
  public final TextView customerServiceShareDeviceInfoExplanationId;

  @NonNull
  public final CheckBox customerServiceShareDeviceInfoId;

  @NonNull
  public final Button customerServiceStoreId;

  @NonNull
  public final Button customerServiceSubmit;

  /**
   * The constructor is private so that instances come only from bind, after every view has been
   * checked for null.
   */
  private CustomerServiceBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull Button customerServiceCallButton,
      @NonNull KdsGenericInput customerServiceCardNumberField,
      @NonNull KdsTextAreaInput customerServiceCommentField,
      @NonNull KdsEmailInput customerServiceEmailField,
      @NonNull KdsNameInput customerServiceFirstNameField,
      @NonNull KdsNameInput customerServiceLastNameField,
      @NonNull KdsPhoneInput customerServicePhoneField,
      @NonNull KdsSpinner customerServiceReasonSpinner,
      @NonNull NonFocusingScrollView customerServiceRootView,
      @NonNull TextView customerServiceShareDeviceInfoExplanationId,
      @NonNull CheckBox customerServiceShareDeviceInfoId, @NonNull Button customerServiceStoreId,
      @NonNull Button customerServiceSubmit) {
    this.rootView = rootView;
    this.customerServiceCallButton = customerServiceCallButton;
    this.customerServiceCardNumberField = customerServiceCardNumberField;
    this.customerServiceCommentField = customerServiceCommentField;
    this.customerServiceEmailField = customerServiceEmailField;
    this.customerServiceFirstNameField = customerServiceFirstNameField;
    this.customerServiceLastNameField = customerServiceLastNameField;
    this.customerServicePhoneField = customerServicePhoneField;
    this.customerServiceReasonSpinner = customerServiceReasonSpinner;
    this.customerServiceRootView = customerServiceRootView;
    this.customerServiceShareDeviceInfoExplanationId = customerServiceShareDeviceInfoExplanationId;
    this.customerServiceShareDeviceInfoId = customerServiceShareDeviceInfoId;
    this.customerServiceStoreId = customerServiceStoreId;
    this.customerServiceSubmit = customerServiceSubmit;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. attachToRoot false keeps the returned view as
    // this layout's root so bind can cast it, and addView below does the attaching.
    View root = inflater.inflate(R.layout.customer_service, parent, false);
    if (attachToParent) {
      // addView is called directly on parent, so attachToParent set to true with a null parent
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also works on a view inflated elsewhere, as long as its root is a NonFocusingScrollView
   * that contains every id below.
   */
  @NonNull
  public static CustomerServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the block. Later ids are never
      // checked, so each call reports only one missing view.
      id = R.id.customer_service_call_button;
      Button customerServiceCallButton = rootView.findViewById(id);
      if (customerServiceCallButton == null) {
        break missingId;
      }

      id = R.id.customer_service_card_number_field;
      KdsGenericInput customerServiceCardNumberField = rootView.findViewById(id);
      if (customerServiceCardNumberField == null) {
        break missingId;
      }

      id = R.id.customer_service_comment_field;
      KdsTextAreaInput customerServiceCommentField = rootView.findViewById(id);
      if (customerServiceCommentField == null) {
        break missingId;
      }

      id = R.id.customer_service_email_field;
      KdsEmailInput customerServiceEmailField = rootView.findViewById(id);
      if (customerServiceEmailField == null) {
        break missingId;
      }

      id = R.id.customer_service_first_name_field;
      KdsNameInput customerServiceFirstNameField = rootView.findViewById(id);
      if (customerServiceFirstNameField == null) {
        break missingId;
      }

      id = R.id.customer_service_last_name_field;
      KdsNameInput customerServiceLastNameField = rootView.findViewById(id);
      if (customerServiceLastNameField == null) {
        break missingId;
      }

      id = R.id.customer_service_phone_field;
      KdsPhoneInput customerServicePhoneField = rootView.findViewById(id);
      if (customerServicePhoneField == null) {
        break missingId;
      }

      id = R.id.customer_service_reason_spinner;
      KdsSpinner customerServiceReasonSpinner = rootView.findViewById(id);
      if (customerServiceReasonSpinner == null) {
        break missingId;
      }

      // This view comes from the root by cast rather than by id, so it cannot trigger the
      // missing-view path; at this point id still holds the spinner's id.
      NonFocusingScrollView customerServiceRootView = (NonFocusingScrollView) rootView;

      id = R.id.customer_service_share_device_info_explanation_id;
      TextView customerServiceShareDeviceInfoExplanationId = rootView.findViewById(id);
      if (customerServiceShareDeviceInfoExplanationId == null) {
        break missingId;
      }

      id = R.id.customer_service_share_device_info_id;
      CheckBox customerServiceShareDeviceInfoId = rootView.findViewById(id);
      if (customerServiceShareDeviceInfoId == null) {
        break missingId;
      }

      id = R.id.customer_service_store_id;
      Button customerServiceStoreId = rootView.findViewById(id);
      if (customerServiceStoreId == null) {
        break missingId;
      }

      id = R.id.customer_service_submit;
      Button customerServiceSubmit = rootView.findViewById(id);
      if (customerServiceSubmit == null) {
        break missingId;
      }

      // The cast root is passed both as rootView and as customerServiceRootView, so two fields
      // refer to one view.
      return new CustomerServiceBinding((NonFocusingScrollView) rootView,
          customerServiceCallButton, customerServiceCardNumberField, customerServiceCommentField,
          customerServiceEmailField, customerServiceFirstNameField, customerServiceLastNameField,
          customerServicePhoneField, customerServiceReasonSpinner, customerServiceRootView,
          customerServiceShareDeviceInfoExplanationId, customerServiceShareDeviceInfoId,
          customerServiceStoreId, customerServiceSubmit);
    }
    // Only a break reaches this line, with id left at the failed lookup. If the email field is
    // absent, the lookups from first name through submit never ran, and the message names the
    // email id.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry form, so the message carries the
    // complete resource name, not just the entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
