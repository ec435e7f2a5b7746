/*
 * Wraps the wide variant of the pharmacy feedback footer, whose root is a LinearLayout, in a
 * holder of typed references to its text, icon, separator and container views. Both inflate
 * overloads create the view tree from the wide layout resource and hand it to bind. bind resolves
 * sixteen children by id and also exposes the root under a second field. A binding exists only
 * once every lookup has succeeded; otherwise bind throws, naming the first id it missed. Apart
 * from that root field, its public fields match the narrow footer binding by name and type.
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

public final class PharmacyFeedbackFooterWideLayoutBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout object as feedbackFooterLayout, because bind passes the one root
   * view into both.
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
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * the same object, and changes made through one show in the other.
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
   * Private; its only caller is bind, which passes the root twice, once as rootView and once as
   * feedbackFooterLayout.
   */
  private PharmacyFeedbackFooterWideLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appFeedbackText1, @NonNull TextView appFeedbackText2,
      @NonNull TextView faqText1, @NonNull TextView faqText2,
      @NonNull LinearLayout feedbackFooterLayout,
      @NonNull LinearLayout footerAppFeedbackLayout,
      @NonNull LinearLayout footerCustomerServiceLayout, @NonNull TextView footerCustomerServiceText1,
      @NonNull TextView footerCustomerServiceText2, @NonNull LinearLayout footerFaqLayout,
      @NonNull View footerSeparator, @NonNull ImageView navigationIconPay,
      @NonNull ImageView navigationIconSignup,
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

  /**
   * Inflates detached and without a parent, so the root gets no parent-derived layout params; the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static PharmacyFeedbackFooterWideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params, since the inflater is told not to attach; addView runs
   * only when attachToParent is true, which then requires a non-null parent, and it happens before
   * bind can fail.
   */
  @NonNull
  public static PharmacyFeedbackFooterWideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pharmacy_feedback_footer_wide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout whose subtree holds all sixteen ids; the lookups run in a fixed order,
   * and the first one that returns null decides which id is reported.
   */
  @NonNull
  public static PharmacyFeedbackFooterWideLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_feedback_text1;
      TextView appFeedbackText1 = rootView.findViewById(R.id.app_feedback_text1);
      if (appFeedbackText1 == null) {
        break missingId;
      }

      id = R.id.app_feedback_text2;
      TextView appFeedbackText2 = rootView.findViewById(R.id.app_feedback_text2);
      if (appFeedbackText2 == null) {
        break missingId;
      }

      id = R.id.faq_text1;
      TextView faqText1 = rootView.findViewById(R.id.faq_text1);
      if (faqText1 == null) {
        break missingId;
      }

      id = R.id.faq_text2;
      TextView faqText2 = rootView.findViewById(R.id.faq_text2);
      if (faqText2 == null) {
        break missingId;
      }

      // This cast sits outside the id checks, so a root of another type throws ClassCastException
      // here, after the four text lookups have passed, instead of giving the missing-view message;
      // id is not updated because no lookup happens.
      LinearLayout feedbackFooterLayout = (LinearLayout) rootView;

      id = R.id.footer_app_feedback_layout;
      LinearLayout footerAppFeedbackLayout = rootView.findViewById(R.id.footer_app_feedback_layout);
      if (footerAppFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.footer_customer_service_layout;
      LinearLayout footerCustomerServiceLayout = rootView.findViewById(R.id.footer_customer_service_layout);
      if (footerCustomerServiceLayout == null) {
        break missingId;
      }

      id = R.id.footer_customer_service_text1;
      TextView footerCustomerServiceText1 = rootView.findViewById(R.id.footer_customer_service_text1);
      if (footerCustomerServiceText1 == null) {
        break missingId;
      }

      id = R.id.footer_customer_service_text2;
      TextView footerCustomerServiceText2 = rootView.findViewById(R.id.footer_customer_service_text2);
      if (footerCustomerServiceText2 == null) {
        break missingId;
      }

      id = R.id.footer_faq_layout;
      LinearLayout footerFaqLayout = rootView.findViewById(R.id.footer_faq_layout);
      if (footerFaqLayout == null) {
        break missingId;
      }

      id = R.id.footer_separator;
      View footerSeparator = rootView.findViewById(R.id.footer_separator);
      if (footerSeparator == null) {
        break missingId;
      }

      id = R.id.navigation_icon_pay;
      ImageView navigationIconPay = rootView.findViewById(R.id.navigation_icon_pay);
      if (navigationIconPay == null) {
        break missingId;
      }

      id = R.id.navigation_icon_signup;
      ImageView navigationIconSignup = rootView.findViewById(R.id.navigation_icon_signup);
      if (navigationIconSignup == null) {
        break missingId;
      }

      id = R.id.pharmacy_feedback_footer_pay_view;
      LinearLayout pharmacyFeedbackFooterPayView = rootView.findViewById(R.id.pharmacy_feedback_footer_pay_view);
      if (pharmacyFeedbackFooterPayView == null) {
        break missingId;
      }

      id = R.id.pharmacy_feedback_footer_signup_view;
      LinearLayout pharmacyFeedbackFooterSignupView = rootView.findViewById(R.id.pharmacy_feedback_footer_signup_view);
      if (pharmacyFeedbackFooterSignupView == null) {
        break missingId;
      }

      id = R.id.pharmacy_menu_how_to_pay_id;
      TextView pharmacyMenuHowToPayId = rootView.findViewById(R.id.pharmacy_menu_how_to_pay_id);
      if (pharmacyMenuHowToPayId == null) {
        break missingId;
      }

      id = R.id.pharmacy_menu_how_to_sign_up_id;
      TextView pharmacyMenuHowToSignUpId = rootView.findViewById(R.id.pharmacy_menu_how_to_sign_up_id);
      if (pharmacyMenuHowToSignUpId == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; this second cast of the same root to
      // LinearLayout cannot fail, because the cast above has already passed.
      return new PharmacyFeedbackFooterWideLayoutBinding((LinearLayout) rootView, appFeedbackText1,
          appFeedbackText2, faqText1, faqText2, feedbackFooterLayout, footerAppFeedbackLayout,
          footerCustomerServiceLayout, footerCustomerServiceText1, footerCustomerServiceText2,
          footerFaqLayout, footerSeparator, navigationIconPay, navigationIconSignup,
          pharmacyFeedbackFooterPayView, pharmacyFeedbackFooterSignupView, pharmacyMenuHowToPayId,
          pharmacyMenuHowToSignUpId);
    }
    // id is left at the failed lookup, for example R.id.footer_separator when only that view is
    // absent, and getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no binding with a missing child is ever created; only
    // the first absent id is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
