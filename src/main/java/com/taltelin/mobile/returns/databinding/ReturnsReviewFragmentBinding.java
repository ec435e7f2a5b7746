/*
 * Wraps the inflated returns review layout so callers reach its four child views through typed
 * final fields instead of repeated lookups. Each inflate overload inflates the layout and hands
 * the root to bind. bind looks up each view by ID, casts the root to LinearLayout and builds the
 * instance, and it can also be called on a view tree inflated elsewhere. Lookup stops at the first
 * absent view and throws with its resource name, so no binding is built half-filled.
 */
package com.taltelin.mobile.returns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.returns.R;

/**
 * ViewBinding class for returns_review_fragment.xml, the returns review screen: the items to
 * return, the estimated refund with its FAQ icon, and the submit button.
 */
public final class ReturnsReviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView estimatedTotalFaq;

  @NonNull
  public final TextView estimatedTotalPrice;

  @NonNull
  public final RecyclerView returnsReviewRecyclerView;

  @NonNull
  public final Button submitReturnRequestButton;

  /**
   * Private, so the only way in is bind, which has already checked every view against null.
   */
  private ReturnsReviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView estimatedTotalFaq, @NonNull TextView estimatedTotalPrice,
      @NonNull RecyclerView returnsReviewRecyclerView, @NonNull Button submitReturnRequestButton) {
    this.rootView = rootView;
    this.estimatedTotalFaq = estimatedTotalFaq;
    this.estimatedTotalPrice = estimatedTotalPrice;
    this.returnsReviewRecyclerView = returnsReviewRecyclerView;
    this.submitReturnRequestButton = submitReturnRequestButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params of its own; whatever container adds it later
    // supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static ReturnsReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.returns_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsReviewFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // Views are looked up in this fixed order, so the exception names the first absent one: if
    // both estimated_total_price and submit_return_request_button are missing, the message names
    // estimated_total_price.
    missingId: {
      id = R.id.estimated_total_faq;
      ImageView estimatedTotalFaq = rootView.findViewById(id);
      if (estimatedTotalFaq == null) {
        break missingId;
      }

      id = R.id.estimated_total_price;
      TextView estimatedTotalPrice = rootView.findViewById(id);
      if (estimatedTotalPrice == null) {
        break missingId;
      }

      id = R.id.returns_review_recycler_view;
      RecyclerView returnsReviewRecyclerView = rootView.findViewById(id);
      if (returnsReviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.submit_return_request_button;
      Button submitReturnRequestButton = rootView.findViewById(id);
      if (submitReturnRequestButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than the missing-view exception.
      return new ReturnsReviewFragmentBinding((LinearLayout) rootView, estimatedTotalFaq,
          estimatedTotalPrice, returnsReviewRecyclerView, submitReturnRequestButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
