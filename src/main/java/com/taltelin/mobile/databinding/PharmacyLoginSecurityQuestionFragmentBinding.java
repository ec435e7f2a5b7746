/*
 * Binds the security-question screen: a NonFocusingScrollView root with the question text, an
 * answer input, a device-trust checkbox and a submit button. bind looks up the four views in a
 * fixed order and returns a holder only when all exist; otherwise it throws naming the first
 * absent id. Both inflate overloads end in bind, so every holder passes the same checks.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class PharmacyLoginSecurityQuestionFragmentBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final KdsGenericInput pharmacyLoginSecurityAnswerText;

  /**
   * Typed as CheckBox, so the view under this id must be a CheckBox or a subclass, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final CheckBox pharmacyLoginSecurityQuestionDeviceTrustId;

  @NonNull
  public final KdsStatefulButton pharmacyLoginSecurityQuestionSubmitButtonId;

  @NonNull
  public final TextView pharmacyLoginSecurityQuestionText;

  private PharmacyLoginSecurityQuestionFragmentBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull KdsGenericInput pharmacyLoginSecurityAnswerText,
      @NonNull CheckBox pharmacyLoginSecurityQuestionDeviceTrustId,
      @NonNull KdsStatefulButton pharmacyLoginSecurityQuestionSubmitButtonId,
      @NonNull TextView pharmacyLoginSecurityQuestionText) {
    this.rootView = rootView;
    this.pharmacyLoginSecurityAnswerText = pharmacyLoginSecurityAnswerText;
    this.pharmacyLoginSecurityQuestionDeviceTrustId = pharmacyLoginSecurityQuestionDeviceTrustId;
    this.pharmacyLoginSecurityQuestionSubmitButtonId = pharmacyLoginSecurityQuestionSubmitButtonId;
    this.pharmacyLoginSecurityQuestionText = pharmacyLoginSecurityQuestionText;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: with no parent, the root gets no parent-derived layout params and
   * nothing is attached.
   */
  @NonNull
  public static PharmacyLoginSecurityQuestionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyLoginSecurityQuestionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because inflating with attach true would return the parent instead of the
    // layout root, which bind would then misread; the manual addView that follows does the
    // attaching.
    View root = inflater.inflate(R.layout.pharmacy_login_security_question_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyLoginSecurityQuestionFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break here jumps past the return to the throw, with id left at the failing lookup; for
    // example, if the checkbox is absent, the answer input was found, but the message names the
    // device-trust id.
    missingId: {
      id = com.bakersplus.mobile.R.id.pharmacy_login_security_answer_text;
      KdsGenericInput pharmacyLoginSecurityAnswerText = rootView.findViewById(id);
      if (pharmacyLoginSecurityAnswerText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_login_security_question_device_trust_id;
      CheckBox pharmacyLoginSecurityQuestionDeviceTrustId = rootView.findViewById(id);
      if (pharmacyLoginSecurityQuestionDeviceTrustId == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_login_security_question_submit_button_id;
      KdsStatefulButton pharmacyLoginSecurityQuestionSubmitButtonId = rootView.findViewById(id);
      if (pharmacyLoginSecurityQuestionSubmitButtonId == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pharmacy_login_security_question_text;
      TextView pharmacyLoginSecurityQuestionText = rootView.findViewById(id);
      if (pharmacyLoginSecurityQuestionText == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass; a root of another class throws
      // ClassCastException here rather than the missing-id exception.
      return new PharmacyLoginSecurityQuestionFragmentBinding((NonFocusingScrollView) rootView,
          pharmacyLoginSecurityAnswerText, pharmacyLoginSecurityQuestionDeviceTrustId,
          pharmacyLoginSecurityQuestionSubmitButtonId, pharmacyLoginSecurityQuestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
