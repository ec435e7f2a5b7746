/*
 * Binds a bottom-sheet layout whose root LinearLayout also serves as bottomSheet, plus a header
 * text, a disclaimer text and a recycler list found by id beneath it. inflate creates the view
 * tree and delegates to bind. bind resolves the children in a fixed order and stops at the first
 * one missing, raising an exception named after that id. The returned object keeps these views in
 * final fields, so callers reach them without further lookups.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

@SuppressWarnings("PMD.DataClass")
public final class TipAmountBottomSheetBinding implements ViewBinding {
  /**
   * This is the same object as bottomSheet; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView paymentOrderSummaryHeader;

  @NonNull
  public final TextView paymentPriceDisclaimer;

  @NonNull
  public final RecyclerView tipListRecyclerView;

  /**
   * Private, so instances come only from bind after every required child has been found.
   */
  private TipAmountBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView paymentOrderSummaryHeader,
      @NonNull TextView paymentPriceDisclaimer, @NonNull RecyclerView tipListRecyclerView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.paymentOrderSummaryHeader = paymentOrderSummaryHeader;
    this.paymentPriceDisclaimer = paymentPriceDisclaimer;
    this.tipListRecyclerView = tipListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipAmountBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipAmountBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.tip_amount_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipAmountBottomSheetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws a ClassCastException
      // before any missing child is checked.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.payment_order_summary_header;
      // findViewById searches the root and its descendants, so each child may sit at any depth of
      // the layout.
      TextView paymentOrderSummaryHeader = rootView.findViewById(id);
      if (paymentOrderSummaryHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_price_disclaimer;
      TextView paymentPriceDisclaimer = rootView.findViewById(id);
      if (paymentPriceDisclaimer == null) {
        break missingId;
      }

      // Checks run header, disclaimer, list; if both the header and the list are absent, the
      // message names the header.
      id = com.bakersplus.mobile.R.id.tip_list_recycler_view;
      RecyclerView tipListRecyclerView = rootView.findViewById(id);
      if (tipListRecyclerView == null) {
        break missingId;
      }

      return new TipAmountBottomSheetBinding((LinearLayout) rootView, bottomSheet,
          paymentOrderSummaryHeader, paymentPriceDisclaimer, tipListRecyclerView);
    }
    // id holds the value set just before the failed lookup; for example, it is the list's id when
    // only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
