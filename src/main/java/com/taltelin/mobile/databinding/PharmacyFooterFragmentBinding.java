/*
 * Wraps the pharmacy footer fragment layout, whose root is a ConstraintLayout, in a holder of
 * typed references to its texts, icons and two Group helpers. The inflate overloads build the tree
 * from the layout resource and pass it to bind. bind looks up twelve children by id in a fixed
 * order. It builds the holder only if all of them are present, and otherwise throws, naming the
 * first missing id. The Group fields are ConstraintLayout helpers, so visibility set on one of
 * them is applied to the views it references, not to a container holding them.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyFooterFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group draws nothing itself; it only refers to other views in the same ConstraintLayout, so
   * hiding it hides every view it references.
   */
  @NonNull
  public final Group pharmacyFooterAppFeedbackGroup;

  @NonNull
  public final TextView pharmacyFooterCustomerService;

  @NonNull
  public final TextView pharmacyFooterFaqs;

  @NonNull
  public final ImageView pharmacyFooterHowToPayIcon;

  @NonNull
  public final TextView pharmacyFooterHowToPayText;

  @NonNull
  public final TextView pharmacyFooterLeaveFeedback;

  @NonNull
  public final TextView pharmacyFooterNeedAssistance;

  @NonNull
  public final TextView pharmacyFooterQuestionsAboutMpText;

  /**
   * Its resource id is pharmacy_footer_signUp_group with a capital U, so any code that refers to
   * this view through R.id must use that exact spelling.
   */
  @NonNull
  public final Group pharmacyFooterSignUpGroup;

  @NonNull
  public final ImageView pharmacyFooterSignupIcon;

  @NonNull
  public final TextView pharmacyFooterSignupText;

  @NonNull
  public final TextView pharmacyFooterWeAreListening;

  /**
   * Private; bind is the only caller and has already ensured that every argument is non-null.
   */
  private PharmacyFooterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group pharmacyFooterAppFeedbackGroup,
      @NonNull TextView pharmacyFooterCustomerService, @NonNull TextView pharmacyFooterFaqs,
      @NonNull ImageView pharmacyFooterHowToPayIcon,
      @NonNull TextView pharmacyFooterHowToPayText,
      @NonNull TextView pharmacyFooterLeaveFeedback,
      @NonNull TextView pharmacyFooterNeedAssistance,
      @NonNull TextView pharmacyFooterQuestionsAboutMpText,
      @NonNull Group pharmacyFooterSignUpGroup,
      @NonNull ImageView pharmacyFooterSignupIcon, @NonNull TextView pharmacyFooterSignupText,
      @NonNull TextView pharmacyFooterWeAreListening) {
    this.rootView = rootView;
    this.pharmacyFooterAppFeedbackGroup = pharmacyFooterAppFeedbackGroup;
    this.pharmacyFooterCustomerService = pharmacyFooterCustomerService;
    this.pharmacyFooterFaqs = pharmacyFooterFaqs;
    this.pharmacyFooterHowToPayIcon = pharmacyFooterHowToPayIcon;
    this.pharmacyFooterHowToPayText = pharmacyFooterHowToPayText;
    this.pharmacyFooterLeaveFeedback = pharmacyFooterLeaveFeedback;
    this.pharmacyFooterNeedAssistance = pharmacyFooterNeedAssistance;
    this.pharmacyFooterQuestionsAboutMpText = pharmacyFooterQuestionsAboutMpText;
    this.pharmacyFooterSignUpGroup = pharmacyFooterSignUpGroup;
    this.pharmacyFooterSignupIcon = pharmacyFooterSignupIcon;
    this.pharmacyFooterSignupText = pharmacyFooterSignupText;
    this.pharmacyFooterWeAreListening = pharmacyFooterWeAreListening;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout params and stays detached until
   * the caller adds getRoot() to a container.
   */
  @NonNull
  public static PharmacyFooterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; addView is called separately when attachToParent is
   * true, which needs a non-null parent, and this happens before bind checks the views.
   */
  @NonNull
  public static PharmacyFooterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pharmacy_footer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyFooterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding that lookup's id; for example,
    // if only pharmacy_footer_faqs is absent, two lookups have succeeded and the throw below
    // reports that id.
    missingId: {
      id = R.id.pharmacy_footer_app_feedback_group;
      Group pharmacyFooterAppFeedbackGroup = rootView.findViewById(R.id.pharmacy_footer_app_feedback_group);
      if (pharmacyFooterAppFeedbackGroup == null) {
        break missingId;
      }

      id = R.id.pharmacy_footer_customer_service;
      TextView pharmacyFooterCustomerService = rootView.findViewById(R.id.pharmacy_footer_customer_service);
      if (pharmacyFooterCustomerService == null) {
        break missingId;
      }

      id = R.id.pharmacy_footer_faqs;
      TextView pharmacyFooterFaqs = rootView.findViewById(R.id.pharmacy_footer_faqs);
      if (pharmacyFooterFaqs == null) {
        break missingId;
      }

      id = R.id.pharmacy_footer_how_to_pay_icon;
      ImageView pharmacyFooterHowToPayIcon = rootView.findViewById(R.id.pharmacy_footer_how_to_pay_icon);
      if (pharmacyFooterHowToPayIcon == null) {
        break missingId;
      }

      id = R.id.pharmacy_footer_how_to_pay_text;
      TextView pharmacyFooterHowToPayText = rootView.findViewById(R.id.pharmacy_footer_how_to_pay_text);
      if (pharmacyFooterHowToPayText == null) {
        break missingId;
      }

      id = R.id.pharmacy_footer_leave_feedback;
      TextView pharmacyFooterLeaveFeedback = rootView.findViewById(R.id.pharmacy_footer_leave_feedback);
      if (pharmacyFooterLeaveFeedback == null) {
        break missingId;
      }

      id = R.id.pharmacy_footer_need_assistance;
      TextView pharmacyFooterNeedAssistance = rootView.findViewById(R.id.pharmacy_footer_need_assistance);
      if (pharmacyFooterNeedAssistance == null) {
        break missingId;
      }

      id = R.id.pharmacy_footer_questions_about_mp_text;
      TextView pharmacyFooterQuestionsAboutMpText = rootView.findViewById(R.id.pharmacy_footer_questions_about_mp_text);
      if (pharmacyFooterQuestionsAboutMpText == null) {
        break missingId;
      }

      id = R.id.pharmacy_footer_signUp_group;
      Group pharmacyFooterSignUpGroup = rootView.findViewById(R.id.pharmacy_footer_signUp_group);
      if (pharmacyFooterSignUpGroup == null) {
        break missingId;
      }

      id = R.id.pharmacy_footer_signup_icon;
      ImageView pharmacyFooterSignupIcon = rootView.findViewById(R.id.pharmacy_footer_signup_icon);
      if (pharmacyFooterSignupIcon == null) {
        break missingId;
      }

      id = R.id.pharmacy_footer_signup_text;
      TextView pharmacyFooterSignupText = rootView.findViewById(R.id.pharmacy_footer_signup_text);
      if (pharmacyFooterSignupText == null) {
        break missingId;
      }

      id = R.id.pharmacy_footer_we_are_listening;
      TextView pharmacyFooterWeAreListening = rootView.findViewById(R.id.pharmacy_footer_we_are_listening);
      if (pharmacyFooterWeAreListening == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all twelve lookups succeed, so a root of another
      // type gives ClassCastException, not the missing-view message.
      return new PharmacyFooterFragmentBinding((ConstraintLayout) rootView,
          pharmacyFooterAppFeedbackGroup, pharmacyFooterCustomerService, pharmacyFooterFaqs,
          pharmacyFooterHowToPayIcon, pharmacyFooterHowToPayText, pharmacyFooterLeaveFeedback,
          pharmacyFooterNeedAssistance, pharmacyFooterQuestionsAboutMpText,
          pharmacyFooterSignUpGroup, pharmacyFooterSignupIcon, pharmacyFooterSignupText,
          pharmacyFooterWeAreListening);
    }
    // getResourceName returns the package:type/entry form, so the message names the layout id
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
