/*
 * Binds a ConstraintLayout-rooted layout of nine required children: a guideline, four text views,
 * a progress bar, a RecyclerView, an image view and a plain View. inflate either leaves the tree
 * detached or adds it to a parent, and both overloads finish in bind, which looks each child up in
 * declaration order. If any lookup returns null, bind stops and throws with that child's resource
 * name; otherwise it hands all nine references to the private constructor, and callers read them
 * through the public fields and getRoot.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentPaymentTotalViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper used only for positioning, yet it is still required, so
   * a layout without it fails bind.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView paymentPaymentSummaryHeader;

  @NonNull
  public final TextView paymentPriceDisclaimer;

  @NonNull
  public final ProgressBar paymentReviewDataProgress;

  /**
   * Nothing in this class sets an adapter or layout manager on the RecyclerView; whoever uses the
   * binding must supply them.
   */
  @NonNull
  public final RecyclerView paymentReviewLineItemsList;

  @NonNull
  public final TextView paymentReviewTipAmountValue;

  /**
   * Typed as plain View, so any view class in the layout under this id satisfies the lookup.
   */
  @NonNull
  public final View paymentReviewTipBottomBarBorder;

  @NonNull
  public final TextView paymentReviewTipHeader;

  @NonNull
  public final ImageView paymentReviewTipLogo;

  /**
   * Private; the only caller is bind, after all nine lookups succeed.
   */
  private FragmentPaymentTotalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull TextView paymentPaymentSummaryHeader,
      @NonNull TextView paymentPriceDisclaimer, @NonNull ProgressBar paymentReviewDataProgress,
      @NonNull RecyclerView paymentReviewLineItemsList,
      @NonNull TextView paymentReviewTipAmountValue, @NonNull View paymentReviewTipBottomBarBorder,
      @NonNull TextView paymentReviewTipHeader, @NonNull ImageView paymentReviewTipLogo) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.paymentPaymentSummaryHeader = paymentPaymentSummaryHeader;
    this.paymentPriceDisclaimer = paymentPriceDisclaimer;
    this.paymentReviewDataProgress = paymentReviewDataProgress;
    this.paymentReviewLineItemsList = paymentReviewLineItemsList;
    this.paymentReviewTipAmountValue = paymentReviewTipAmountValue;
    this.paymentReviewTipBottomBarBorder = paymentReviewTipBottomBarBorder;
    this.paymentReviewTipHeader = paymentReviewTipHeader;
    this.paymentReviewTipLogo = paymentReviewTipLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentTotalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from XML are not turned into layout params,
    // since there is no container to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentTotalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the return value is the layout root itself, which
    // bind needs. Attaching, when requested, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_total_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentTotalViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null at any step jumps to the throw with id naming that view. The guideline is checked
    // first, so it is the one reported if everything is missing.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_payment_summary_header;
      TextView paymentPaymentSummaryHeader = rootView.findViewById(id);
      if (paymentPaymentSummaryHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_price_disclaimer;
      TextView paymentPriceDisclaimer = rootView.findViewById(id);
      if (paymentPriceDisclaimer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_review_data_progress;
      ProgressBar paymentReviewDataProgress = rootView.findViewById(id);
      if (paymentReviewDataProgress == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_review_line_items_list;
      RecyclerView paymentReviewLineItemsList = rootView.findViewById(id);
      if (paymentReviewLineItemsList == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_review_tip_amount_value;
      TextView paymentReviewTipAmountValue = rootView.findViewById(id);
      if (paymentReviewTipAmountValue == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_review_tip_bottom_bar_border;
      View paymentReviewTipBottomBarBorder = rootView.findViewById(id);
      if (paymentReviewTipBottomBarBorder == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_review_tip_header;
      TextView paymentReviewTipHeader = rootView.findViewById(id);
      if (paymentReviewTipHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_review_tip_logo;
      ImageView paymentReviewTipLogo = rootView.findViewById(id);
      if (paymentReviewTipLogo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the passed view is not a ConstraintLayout.
      return new FragmentPaymentTotalViewBinding((ConstraintLayout) rootView, guideline3,
          paymentPaymentSummaryHeader, paymentPriceDisclaimer, paymentReviewDataProgress,
          paymentReviewLineItemsList, paymentReviewTipAmountValue, paymentReviewTipBottomBarBorder,
          paymentReviewTipHeader, paymentReviewTipLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for a layout that lacks a required view, not for a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
