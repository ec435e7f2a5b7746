/*
 * Wraps the compact feedback footer layout so callers get typed references to its text rows,
 * section containers and separator without calling findViewById themselves. Both inflate overloads
 * end in bind, which looks up every child by ID, throws if one is absent, and only then builds the
 * holder through the private constructor. The root LinearLayout is stored twice, as rootView for
 * getRoot and as feedbackFooterLayout, because the footer container is the root itself. Every
 * field is final and set once, so a binding stays tied to the view tree it was bound to.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FeedbackFooterCompactLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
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
   * Same object as rootView; bind takes it from the cast root rather than from a child lookup.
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

  /**
   * Private so instances come only from bind, after each reference has been checked for null.
   */
  private FeedbackFooterCompactLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appFeedbackText1, @NonNull TextView appFeedbackText2,
      @NonNull TextView faqText1, @NonNull TextView faqText2,
      @NonNull LinearLayout feedbackFooterLayout, @NonNull LinearLayout footerAppFeedbackLayout,
      @NonNull LinearLayout footerCustomerServiceLayout,
      @NonNull TextView footerCustomerServiceText1, @NonNull TextView footerCustomerServiceText2,
      @NonNull LinearLayout footerFaqLayout, @NonNull View footerSeparator) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackFooterCompactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent still supplies layout params for the root, then
   * adds the view by hand when asked; attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static FeedbackFooterCompactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_footer_compact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackFooterCompactLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break out of this labeled block leaves it holding
    // exactly the ID that failed; for example, with faq_text1 absent, the three earlier lookups
    // pass and the message names faq_text1 whatever the later views are.
    missingId: {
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

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here, and only
      // after the first four lookups have succeeded.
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

      // Reached only when no lookup broke out; a break skips this return and falls through to the
      // throw below.
      return new FeedbackFooterCompactLayoutBinding((LinearLayout) rootView, appFeedbackText1,
          appFeedbackText2, faqText1, faqText2, feedbackFooterLayout, footerAppFeedbackLayout,
          footerCustomerServiceLayout, footerCustomerServiceText1, footerCustomerServiceText2,
          footerFaqLayout, footerSeparator);
    }
    // Turns the numeric ID left in id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
