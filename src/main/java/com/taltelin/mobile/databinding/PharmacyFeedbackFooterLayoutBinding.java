/*
 * Wraps the pharmacy feedback footer layout, whose root is a FrameLayout, in an object that holds
 * direct typed references to its text, icon, separator and container views. Callers either inflate
 * the layout through one of the two inflate methods, both of which end in bind, or call bind on a
 * view tree they already have. bind resolves every child by id once, in a fixed order. It then
 * either builds the holder or throws, naming the first id it could not find. All fields are final,
 * so a binding stays tied to the one view tree it was built from.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyFeedbackFooterLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout only after all lookups succeed,
   * so a tree with another root type fails with ClassCastException before this is ever set.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appFeedbackText1;

  @NonNull
  public final TextView appFeedbackText2;

  @NonNull
  public final TextView faqText1;

  @NonNull
  public final TextView faqText2;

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

  /**
   * Looked up by id below the root rather than being the root itself, which is a FrameLayout, so
   * this is a different view object from rootView.
   */
  @NonNull
  public final LinearLayout pharmacyFeedbackFooterLayout;

  @NonNull
  public final LinearLayout pharmacyFeedbackFooterPayView;

  @NonNull
  public final LinearLayout pharmacyFeedbackFooterSignupView;

  @NonNull
  public final TextView pharmacyMenuHowToPayId;

  @NonNull
  public final TextView pharmacyMenuHowToSignUpId;

  /**
   * Private so every instance comes from bind, which has already checked that each argument is
   * non-null; the constructor only stores the references.
   */
  private PharmacyFeedbackFooterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView appFeedbackText1, @NonNull TextView appFeedbackText2,
      @NonNull TextView faqText1, @NonNull TextView faqText2,
      @NonNull LinearLayout footerAppFeedbackLayout,
      @NonNull LinearLayout footerCustomerServiceLayout, @NonNull TextView footerCustomerServiceText1,
      @NonNull TextView footerCustomerServiceText2, @NonNull LinearLayout footerFaqLayout,
      @NonNull View footerSeparator, @NonNull ImageView navigationIconPay,
      @NonNull ImageView navigationIconSignup, @NonNull LinearLayout pharmacyFeedbackFooterLayout,
      @NonNull LinearLayout pharmacyFeedbackFooterPayView,
      @NonNull LinearLayout pharmacyFeedbackFooterSignupView,
      @NonNull TextView pharmacyMenuHowToPayId, @NonNull TextView pharmacyMenuHowToSignUpId) {
    this.rootView = rootView;
    this.appFeedbackText1 = appFeedbackText1;
    this.appFeedbackText2 = appFeedbackText2;
    this.faqText1 = faqText1;
    this.faqText2 = faqText2;
    this.footerAppFeedbackLayout = footerAppFeedbackLayout;
    this.footerCustomerServiceLayout = footerCustomerServiceLayout;
    this.footerCustomerServiceText1 = footerCustomerServiceText1;
    this.footerCustomerServiceText2 = footerCustomerServiceText2;
    this.footerFaqLayout = footerFaqLayout;
    this.footerSeparator = footerSeparator;
    this.navigationIconPay = navigationIconPay;
    this.navigationIconSignup = navigationIconSignup;
    this.pharmacyFeedbackFooterLayout = pharmacyFeedbackFooterLayout;
    this.pharmacyFeedbackFooterPayView = pharmacyFeedbackFooterPayView;
    this.pharmacyFeedbackFooterSignupView = pharmacyFeedbackFooterSignupView;
    this.pharmacyMenuHowToPayId = pharmacyMenuHowToPayId;
    this.pharmacyMenuHowToSignUpId = pharmacyMenuHowToSignUpId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is not
   * attached anywhere; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static PharmacyFeedbackFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root, while the false argument
   * keeps it detached; attaching is then done by addView only when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static PharmacyFeedbackFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pharmacy_feedback_footer_layout, parent, false);
    if (attachToParent) {
      // The root is added here, before bind runs, so if bind then fails on a missing view the root
      // is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all seventeen ids; findViewById searches the view and
   * its descendants, so views nested at any depth are found.
   */
  @NonNull
  public static PharmacyFeedbackFooterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this labelled block, skipping the constructor call, so
    // control falls through to the throw with id still holding the failed lookup; if faq_text1 is
    // missing, id has been assigned three times and equals R.id.faq_text1.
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

      id = R.id.pharmacy_feedback_footer_layout;
      LinearLayout pharmacyFeedbackFooterLayout = rootView.findViewById(R.id.pharmacy_feedback_footer_layout);
      if (pharmacyFeedbackFooterLayout == null) {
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

      // Reached only when all lookups returned non-null; the root cast happens here, so a root
      // that is not a FrameLayout fails with ClassCastException rather than with the missing-view
      // message.
      return new PharmacyFeedbackFooterLayoutBinding((FrameLayout) rootView, appFeedbackText1,
          appFeedbackText2, faqText1, faqText2, footerAppFeedbackLayout, footerCustomerServiceLayout,
          footerCustomerServiceText1, footerCustomerServiceText2, footerFaqLayout, footerSeparator,
          navigationIconPay, navigationIconSignup, pharmacyFeedbackFooterLayout,
          pharmacyFeedbackFooterPayView, pharmacyFeedbackFooterSignupView, pharmacyMenuHowToPayId,
          pharmacyMenuHowToSignUpId);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the view, for example ending in id/faq_text1 in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with an absent field;
    // the message names only the first missing id even if more are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
