/*
 * Wraps the wide feedback footer layout, exposing the same set of text rows, section containers
 * and separator under the same IDs as the compact footer binding. Both inflate overloads funnel
 * into bind, which checks the children one by one and throws on the first absent one before any
 * binding object exists. The root LinearLayout doubles as feedbackFooterLayout, so that field and
 * getRoot return the same view. All references are final, so a binding never follows a view that
 * is later swapped into the tree.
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

public final class FeedbackFooterWideLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the narrower LinearLayout type.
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
   * The root view itself, assigned by cast in bind rather than found by ID.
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
   * Only bind calls this, once all ten child references are known to be non-null.
   */
  private FeedbackFooterWideLayoutBinding(@NonNull LinearLayout rootView,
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
  public static FeedbackFooterWideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached so parent layout params still apply, then attached manually when
   * requested; passing a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static FeedbackFooterWideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_footer_wide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackFooterWideLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup first stores its ID in id, so after a break the catch-up code below reports the
    // view that was missing; if footer_faq_layout were absent, the eight lookups before it pass
    // and its name is the one reported.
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

      // A root of any other type throws ClassCastException here, after the four text lookups have
      // passed.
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

      // Only reached if every lookup found its view.
      return new FeedbackFooterWideLayoutBinding((LinearLayout) rootView, appFeedbackText1,
          appFeedbackText2, faqText1, faqText2, feedbackFooterLayout, footerAppFeedbackLayout,
          footerCustomerServiceLayout, footerCustomerServiceText1, footerCustomerServiceText2,
          footerFaqLayout, footerSeparator);
    }
    // Resolves the failing numeric ID to its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
