/*
 * Binds the pharmacy_add_prescription_confirmation_step_footer layout: a LinearLayout root with
 * two nested layouts, three text views, a FeedbackFooterLayout and a button. Both inflate
 * overloads funnel into bind. bind looks up the seven children by id in a fixed order, stops at
 * the first missing one and throws with that view's resource name. A returned instance therefore
 * has every field set.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.feedbackfooter.FeedbackFooterLayout;

public final class PharmacyAddPrescriptionConfirmationStepFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addRxFooterConfirmation;

  @NonNull
  public final TextView customerService;

  @NonNull
  public final TextView faqTopic;

  /**
   * Declared as FeedbackFooterLayout, so the view with this id must be that class or a subclass,
   * or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final FeedbackFooterLayout footerConfirmationId;

  @NonNull
  public final TextView leaveAppFeedback;

  @NonNull
  public final Button pharmacyAddPrescriptionBackToPrescriptionsButton;

  @NonNull
  public final LinearLayout pharmacyEnrollInAddPrescriptionLayoutId;

  /**
   * Only bind calls this, after every lookup has succeeded, which keeps the NonNull fields true.
   */
  private PharmacyAddPrescriptionConfirmationStepFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addRxFooterConfirmation, @NonNull TextView customerService,
      @NonNull TextView faqTopic, @NonNull FeedbackFooterLayout footerConfirmationId,
      @NonNull TextView leaveAppFeedback,
      @NonNull Button pharmacyAddPrescriptionBackToPrescriptionsButton,
      @NonNull LinearLayout pharmacyEnrollInAddPrescriptionLayoutId) {
    this.rootView = rootView;
    this.addRxFooterConfirmation = addRxFooterConfirmation;
    this.customerService = customerService;
    this.faqTopic = faqTopic;
    this.footerConfirmationId = footerConfirmationId;
    this.leaveAppFeedback = leaveAppFeedback;
    this.pharmacyAddPrescriptionBackToPrescriptionsButton = pharmacyAddPrescriptionBackToPrescriptionsButton;
    this.pharmacyEnrollInAddPrescriptionLayoutId = pharmacyEnrollInAddPrescriptionLayoutId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyAddPrescriptionConfirmationStepFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyAddPrescriptionConfirmationStepFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. parent, if given, only supplies layout params, and attaching
    // is left to addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pharmacy_add_prescription_confirmation_step_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyAddPrescriptionConfirmationStepFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first, then breaks on a null result. The code after the block
    // therefore always knows which view was absent. For example, if faq_topic and
    // leave_app_feedback are both missing, faq_topic is reported and the remaining lookups never
    // run.
    missingId: {
      id = R.id.add_rx_footer_confirmation;
      LinearLayout addRxFooterConfirmation = rootView.findViewById(R.id.add_rx_footer_confirmation);
      if (addRxFooterConfirmation == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.customer_service;
      TextView customerService = rootView.findViewById(com.bakersplus.mobile.R.id.customer_service);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.faq_topic;
      TextView faqTopic = rootView.findViewById(R.id.faq_topic);
      if (faqTopic == null) {
        break missingId;
      }

      id = R.id.footer_confirmation_id;
      // Because findViewById is generic, a view with this id but a different class causes
      // ClassCastException at this assignment, not a break.
      FeedbackFooterLayout footerConfirmationId = rootView.findViewById(R.id.footer_confirmation_id);
      if (footerConfirmationId == null) {
        break missingId;
      }

      id = R.id.leave_app_feedback;
      TextView leaveAppFeedback = rootView.findViewById(R.id.leave_app_feedback);
      if (leaveAppFeedback == null) {
        break missingId;
      }

      id = R.id.pharmacy_add_prescription_back_to_prescriptions_button;
      Button pharmacyAddPrescriptionBackToPrescriptionsButton = rootView.findViewById(R.id.pharmacy_add_prescription_back_to_prescriptions_button);
      if (pharmacyAddPrescriptionBackToPrescriptionsButton == null) {
        break missingId;
      }

      id = R.id.pharmacy_enroll_in_add_prescription_layout_id;
      LinearLayout pharmacyEnrollInAddPrescriptionLayoutId = rootView.findViewById(R.id.pharmacy_enroll_in_add_prescription_layout_id);
      if (pharmacyEnrollInAddPrescriptionLayoutId == null) {
        break missingId;
      }

      // Only reached once all seven lookups have returned views.
      return new PharmacyAddPrescriptionConfirmationStepFooterBinding((LinearLayout) rootView,
          addRxFooterConfirmation, customerService, faqTopic, footerConfirmationId, leaveAppFeedback,
          pharmacyAddPrescriptionBackToPrescriptionsButton, pharmacyEnrollInAddPrescriptionLayoutId);
    }
    // The break leaves id on the failed lookup, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
