/*
 * Collects typed references to the views of the pharmacy_feedback_footer_compact_layout layout:
 * eight TextViews, two ImageViews, one plain View and six LinearLayouts, one of which is the root.
 * inflate creates the tree and calls bind. bind walks sixteen IDs in a fixed order and takes the
 * root as feedbackFooterLayout without a lookup. It then either passes everything to the private
 * constructor or throws a NullPointerException naming the first ID it could not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * LayoutBinding for pharmacy_feedback_footer_compact_layout.xml
 */
public final class PharmacyFeedbackFooterCompactLayoutBinding implements ViewBinding {
  /**
   * Same object as feedbackFooterLayout; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appFeedbackText1;

  @NonNull
  public final TextView appFeedbackText2;

  @NonNull
  public final TextView faqText1;

  @NonNull
  public final TextView faqText2;

  /**
   * Not looked up by ID: bind assigns the root view here, so it is the tree every other field was
   * found in.
   */
  @NonNull
  public final LinearLayout feedbackFooterLayout;

  @NonNull
  public final LinearLayout footerAppFeedbackLayout;

  @NonNull
  public final LinearLayout footerCustomerServiceLayout;

  @NonNull
  public final TextView footerCustomerServiceText1;

  @NonNull
  public final TextView footerCustomerServiceText2;

  @NonNull
  public final LinearLayout footerFaqLayout;

  /**
   * Declared as a plain View, so bind accepts any view type carrying footer_separator, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View footerSeparator;

  @NonNull
  public final ImageView navigationIconPay;

  @NonNull
  public final ImageView navigationIconSignup;

  @NonNull
  public final LinearLayout pharmacyFeedbackFooterPayView;

  @NonNull
  public final LinearLayout pharmacyFeedbackFooterSignupView;

  @NonNull
  public final TextView pharmacyMenuHowToPayId;

  @NonNull
  public final TextView pharmacyMenuHowToSignUpId;

  /**
   * Private; bind is the only caller, and it passes the root cast to LinearLayout both as rootView
   * and as feedbackFooterLayout.
   */
  private PharmacyFeedbackFooterCompactLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appFeedbackText1, @NonNull TextView appFeedbackText2,
      @NonNull TextView faqText1, @NonNull TextView faqText2,
      @NonNull LinearLayout feedbackFooterLayout, @NonNull LinearLayout footerAppFeedbackLayout,
      @NonNull LinearLayout footerCustomerServiceLayout,
      @NonNull TextView footerCustomerServiceText1, @NonNull TextView footerCustomerServiceText2,
      @NonNull LinearLayout footerFaqLayout, @NonNull View footerSeparator,
      @NonNull ImageView navigationIconPay, @NonNull ImageView navigationIconSignup,
      @NonNull LinearLayout pharmacyFeedbackFooterPayView,
      @NonNull LinearLayout pharmacyFeedbackFooterSignupView,
      @NonNull TextView pharmacyMenuHowToPayId, @NonNull TextView pharmacyMenuHowToSignUpId) {
    this.rootView = rootView;
    this.appFeedbackText1 = appFeedbackText1;
    this.appFeedbackText2 = appFeedbackText2;
    this.faqText1 = faqText1;
    this.faqText2 = faqText2;
    this.feedbackFooterLayout = feedbackFooterLayout;
    this.footerAppFeedbackLayout = footerAppFeedbackLayout;
    this.footerCustomerServiceLayout = footerCustomerServiceLayout;
    this.footerCustomerServiceText1 = footerCustomerServiceText1;
    this.footerCustomerServiceText2 = footerCustomerServiceText2;
    this.footerFaqLayout = footerFaqLayout;
    this.footerSeparator = footerSeparator;
    this.navigationIconPay = navigationIconPay;
    this.navigationIconSignup = navigationIconSignup;
    this.pharmacyFeedbackFooterPayView = pharmacyFeedbackFooterPayView;
    this.pharmacyFeedbackFooterSignupView = pharmacyFeedbackFooterSignupView;
    this.pharmacyMenuHowToPayId = pharmacyMenuHowToPayId;
    this.pharmacyMenuHowToSignUpId = pharmacyMenuHowToSignUpId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyFeedbackFooterCompactLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyFeedbackFooterCompactLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned root is the footer's own LinearLayout. With
    // attachToParent true it is then added as the parent's last child, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.pharmacy_feedback_footer_compact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyFeedbackFooterCompactLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; each failure path leaves the labeled block with this value
    // intact.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so if both faq_text1 and
      // footer_separator were absent, only faq_text1 would be reported.
      id = R.id.app_feedback_text1;
      TextView appFeedbackText1 = rootView.findViewById(id);
      if (appFeedbackText1 == null) {
        break missingId;
      }

      id = R.id.app_feedback_text2;
      TextView appFeedbackText2 = rootView.findViewById(id);
      if (appFeedbackText2 == null) {
        break missingId;
      }

      id = R.id.faq_text1;
      TextView faqText1 = rootView.findViewById(id);
      if (faqText1 == null) {
        break missingId;
      }

      id = R.id.faq_text2;
      TextView faqText2 = rootView.findViewById(id);
      if (faqText2 == null) {
        break missingId;
      }

      // Taken from the root without a lookup, between the lookups. A root that is not a
      // LinearLayout fails here with ClassCastException, but only after the four text lookups
      // above have succeeded; a missing text view would raise the NullPointerException first.
      LinearLayout feedbackFooterLayout = (LinearLayout) rootView;

      id = R.id.footer_app_feedback_layout;
      LinearLayout footerAppFeedbackLayout = rootView.findViewById(id);
      if (footerAppFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.footer_customer_service_layout;
      LinearLayout footerCustomerServiceLayout = rootView.findViewById(id);
      if (footerCustomerServiceLayout == null) {
        break missingId;
      }

      id = R.id.footer_customer_service_text1;
      TextView footerCustomerServiceText1 = rootView.findViewById(id);
      if (footerCustomerServiceText1 == null) {
        break missingId;
      }

      id = R.id.footer_customer_service_text2;
      TextView footerCustomerServiceText2 = rootView.findViewById(id);
      if (footerCustomerServiceText2 == null) {
        break missingId;
      }

      id = R.id.footer_faq_layout;
      LinearLayout footerFaqLayout = rootView.findViewById(id);
      if (footerFaqLayout == null) {
        break missingId;
      }

      id = R.id.footer_separator;
      View footerSeparator = rootView.findViewById(id);
      if (footerSeparator == null) {
        break missingId;
      }

      id = R.id.navigation_icon_pay;
      ImageView navigationIconPay = rootView.findViewById(id);
      if (navigationIconPay == null) {
        break missingId;
      }

      id = R.id.navigation_icon_signup;
      ImageView navigationIconSignup = rootView.findViewById(id);
      if (navigationIconSignup == null) {
        break missingId;
      }

      // These two containers are required like the rest; a tree lacking either one makes bind
      // throw rather than leave the field null.
      id = R.id.pharmacy_feedback_footer_pay_view;
      LinearLayout pharmacyFeedbackFooterPayView = rootView.findViewById(id);
      if (pharmacyFeedbackFooterPayView == null) {
        break missingId;
      }

      id = R.id.pharmacy_feedback_footer_signup_view;
      LinearLayout pharmacyFeedbackFooterSignupView = rootView.findViewById(id);
      if (pharmacyFeedbackFooterSignupView == null) {
        break missingId;
      }

      id = R.id.pharmacy_menu_how_to_pay_id;
      TextView pharmacyMenuHowToPayId = rootView.findViewById(id);
      if (pharmacyMenuHowToPayId == null) {
        break missingId;
      }

      id = R.id.pharmacy_menu_how_to_sign_up_id;
      TextView pharmacyMenuHowToSignUpId = rootView.findViewById(id);
      if (pharmacyMenuHowToSignUpId == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null; the root is cast again for the
      // rootView argument.
      return new PharmacyFeedbackFooterCompactLayoutBinding((LinearLayout) rootView, appFeedbackText1,
          appFeedbackText2, faqText1, faqText2, feedbackFooterLayout, footerAppFeedbackLayout,
          footerCustomerServiceLayout, footerCustomerServiceText1, footerCustomerServiceText2,
          footerFaqLayout, footerSeparator, navigationIconPay, navigationIconSignup,
          pharmacyFeedbackFooterPayView, pharmacyFeedbackFooterSignupView, pharmacyMenuHowToPayId,
          pharmacyMenuHowToSignUpId);
    }
    // Builds the exception message from the ID's resource name, for example Missing required view
    // with ID: package:id/navigation_icon_pay when that ImageView is absent. The name is resolved
    // through the root view's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
