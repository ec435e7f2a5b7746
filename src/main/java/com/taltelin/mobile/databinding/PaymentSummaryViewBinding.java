/*
 * Holds typed references to the inflated payment summary layout: its root FrameLayout plus the
 * fee, item quantity, subtotal, total, progress bar and tip-section views inside it. Callers can
 * inflate the layout through one of the two inflate overloads, or pass an already inflated view to
 * bind. Both paths end in bind, which looks up each child by resource ID and passes them all to
 * the private constructor. All fields are final and set once, so an instance stays tied to exactly
 * one view tree. If any required child is absent, bind throws rather than returning a partly
 * filled binding.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Every public field is non-null once an instance exists, because bind constructs one only after
 * each lookup has succeeded.
 */
public final class PaymentSummaryViewBinding implements ViewBinding {
  /**
   * Same object as paymentOrderSummaryContainer: bind passes the one root view into both
   * constructor arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by ID. bind casts the root view itself into this field, so it aliases rootView.
   */
  @NonNull
  public final FrameLayout paymentOrderSummaryContainer;

  @NonNull
  public final ConstraintLayout paymentSummaryContainer;

  @NonNull
  public final TextView paymentSummaryFee;

  @NonNull
  public final TextView paymentSummaryFeeLabel;

  @NonNull
  public final TextView paymentSummaryItemQuantity;

  @NonNull
  public final TextView paymentSummaryItemQuantityLabel;

  @NonNull
  public final ProgressBar paymentSummaryProgressBar;

  @NonNull
  public final TextView paymentSummarySubtotal;

  @NonNull
  public final TextView paymentSummarySubtotalLabel;

  @NonNull
  public final TextView paymentSummaryTotal;

  @NonNull
  public final TextView paymentSummaryTotalLabel;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references in the
   * layout, so the views it covers can be shown or hidden together.
   */
  @NonNull
  public final Group sectionTipAmount;

  @NonNull
  public final Group sectionTipAmountPercent;

  @NonNull
  public final View tipAmountBorder;

  @NonNull
  public final TextView tipAmountLabel;

  @NonNull
  public final ImageView tipAmountLogo;

  /**
   * A ConstraintLayout Barrier sits at the outermost edge of the views it references, so views
   * constrained to it shift as those views change size.
   */
  @NonNull
  public final Barrier tipAmountLogoBarrierBottom;

  @NonNull
  public final Barrier tipAmountLogoBarrierEnd;

  /**
   * A Space draws nothing and only takes up layout room.
   */
  @NonNull
  public final Space tipAmountLogoSpace;

  @NonNull
  public final TextView tipAmountPercent;

  @NonNull
  public final TextView tipAmountQuantity;

  @NonNull
  public final Barrier tipAmountSectionBottom;

  @NonNull
  public final Group tipLogoAndBorder;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor itself just stores references and performs no checks.
   */
  private PaymentSummaryViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout paymentOrderSummaryContainer,
      @NonNull ConstraintLayout paymentSummaryContainer, @NonNull TextView paymentSummaryFee,
      @NonNull TextView paymentSummaryFeeLabel, @NonNull TextView paymentSummaryItemQuantity,
      @NonNull TextView paymentSummaryItemQuantityLabel,
      @NonNull ProgressBar paymentSummaryProgressBar,
      @NonNull TextView paymentSummarySubtotal, @NonNull TextView paymentSummarySubtotalLabel,
      @NonNull TextView paymentSummaryTotal, @NonNull TextView paymentSummaryTotalLabel,
      @NonNull Group sectionTipAmount, @NonNull Group sectionTipAmountPercent,
      @NonNull View tipAmountBorder, @NonNull TextView tipAmountLabel,
      @NonNull ImageView tipAmountLogo, @NonNull Barrier tipAmountLogoBarrierBottom,
      @NonNull Barrier tipAmountLogoBarrierEnd, @NonNull Space tipAmountLogoSpace,
      @NonNull TextView tipAmountPercent, @NonNull TextView tipAmountQuantity,
      @NonNull Barrier tipAmountSectionBottom, @NonNull Group tipLogoAndBorder) {
    this.rootView = rootView;
    this.paymentOrderSummaryContainer = paymentOrderSummaryContainer;
    this.paymentSummaryContainer = paymentSummaryContainer;
    this.paymentSummaryFee = paymentSummaryFee;
    this.paymentSummaryFeeLabel = paymentSummaryFeeLabel;
    this.paymentSummaryItemQuantity = paymentSummaryItemQuantity;
    this.paymentSummaryItemQuantityLabel = paymentSummaryItemQuantityLabel;
    this.paymentSummaryProgressBar = paymentSummaryProgressBar;
    this.paymentSummarySubtotal = paymentSummarySubtotal;
    this.paymentSummarySubtotalLabel = paymentSummarySubtotalLabel;
    this.paymentSummaryTotal = paymentSummaryTotal;
    this.paymentSummaryTotalLabel = paymentSummaryTotalLabel;
    this.sectionTipAmount = sectionTipAmount;
    this.sectionTipAmountPercent = sectionTipAmountPercent;
    this.tipAmountBorder = tipAmountBorder;
    this.tipAmountLabel = tipAmountLabel;
    this.tipAmountLogo = tipAmountLogo;
    this.tipAmountLogoBarrierBottom = tipAmountLogoBarrierBottom;
    this.tipAmountLogoBarrierEnd = tipAmountLogoBarrierEnd;
    this.tipAmountLogoSpace = tipAmountLogoSpace;
    this.tipAmountPercent = tipAmountPercent;
    this.tipAmountQuantity = tipAmountQuantity;
    this.tipAmountSectionBottom = tipAmountSectionBottom;
    this.tipLogoAndBorder = tipLogoAndBorder;
  }

  /**
   * Returns the FrameLayout that bind received, whether or not it was ever attached to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater cannot build LayoutParams for the root, so the layout_
   * attributes on the root element are not applied until a caller adds the view with its own
   * parameters.
   */
  @NonNull
  public static PaymentSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent is used
    // only to build LayoutParams for the root. Inflating with attachToRoot true would return the
    // parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.payment_summary_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. The view must be a FrameLayout, since it
   * is cast without a check, and any other type ends in a ClassCastException.
   */
  @NonNull
  public static PaymentSummaryViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, with id still holding the
    // ID that failed. Success returns from inside the block, so the code after the block runs only
    // on failure.
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails before any
      // child is searched for.
      FrameLayout paymentOrderSummaryContainer = (FrameLayout) rootView;

      // findViewById searches the root and its descendants and returns the first match or null. If
      // an ID appears twice in the layout, the binding takes whichever view that search reaches
      // first.
      id = com.bakersplus.mobile.R.id.payment_summary_container;
      ConstraintLayout paymentSummaryContainer = rootView.findViewById(id);
      if (paymentSummaryContainer == null) {
        break missingId;
      }

      // Lookups run in a fixed sequence, so when several views are missing, the message names only
      // the first. For example, if both payment_summary_fee and tip_amount_label are absent, the
      // exception names payment_summary_fee.
      id = com.bakersplus.mobile.R.id.payment_summary_fee;
      TextView paymentSummaryFee = rootView.findViewById(id);
      if (paymentSummaryFee == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_summary_fee_label;
      TextView paymentSummaryFeeLabel = rootView.findViewById(id);
      if (paymentSummaryFeeLabel == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_summary_item_quantity;
      TextView paymentSummaryItemQuantity = rootView.findViewById(id);
      if (paymentSummaryItemQuantity == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_summary_item_quantity_label;
      TextView paymentSummaryItemQuantityLabel = rootView.findViewById(id);
      if (paymentSummaryItemQuantityLabel == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_summary_progress_bar;
      ProgressBar paymentSummaryProgressBar = rootView.findViewById(id);
      if (paymentSummaryProgressBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_summary_subtotal;
      TextView paymentSummarySubtotal = rootView.findViewById(id);
      if (paymentSummarySubtotal == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_summary_subtotal_label;
      TextView paymentSummarySubtotalLabel = rootView.findViewById(id);
      if (paymentSummarySubtotalLabel == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_summary_total;
      TextView paymentSummaryTotal = rootView.findViewById(id);
      if (paymentSummaryTotal == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_summary_total_label;
      TextView paymentSummaryTotalLabel = rootView.findViewById(id);
      if (paymentSummaryTotalLabel == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.section_tip_amount;
      Group sectionTipAmount = rootView.findViewById(id);
      if (sectionTipAmount == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.section_tip_amount_percent;
      Group sectionTipAmountPercent = rootView.findViewById(id);
      if (sectionTipAmountPercent == null) {
        break missingId;
      }

      id = R.id.tip_amount_border;
      View tipAmountBorder = rootView.findViewById(id);
      if (tipAmountBorder == null) {
        break missingId;
      }

      id = R.id.tip_amount_label;
      TextView tipAmountLabel = rootView.findViewById(id);
      if (tipAmountLabel == null) {
        break missingId;
      }

      id = R.id.tip_amount_logo;
      ImageView tipAmountLogo = rootView.findViewById(id);
      if (tipAmountLogo == null) {
        break missingId;
      }

      id = R.id.tip_amount_logo_barrier_bottom;
      Barrier tipAmountLogoBarrierBottom = rootView.findViewById(id);
      if (tipAmountLogoBarrierBottom == null) {
        break missingId;
      }

      id = R.id.tip_amount_logo_barrier_end;
      Barrier tipAmountLogoBarrierEnd = rootView.findViewById(id);
      if (tipAmountLogoBarrierEnd == null) {
        break missingId;
      }

      id = R.id.tip_amount_logo_space;
      Space tipAmountLogoSpace = rootView.findViewById(id);
      if (tipAmountLogoSpace == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.tip_amount_percent;
      TextView tipAmountPercent = rootView.findViewById(id);
      if (tipAmountPercent == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.tip_amount_quantity;
      TextView tipAmountQuantity = rootView.findViewById(id);
      if (tipAmountQuantity == null) {
        break missingId;
      }

      id = R.id.tip_amount_section_bottom;
      Barrier tipAmountSectionBottom = rootView.findViewById(id);
      if (tipAmountSectionBottom == null) {
        break missingId;
      }

      id = R.id.tip_logo_and_border;
      Group tipLogoAndBorder = rootView.findViewById(id);
      if (tipLogoAndBorder == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as paymentOrderSummaryContainer, so
      // both fields refer to the same object.
      return new PaymentSummaryViewBinding((FrameLayout) rootView, paymentOrderSummaryContainer,
          paymentSummaryContainer, paymentSummaryFee, paymentSummaryFeeLabel,
          paymentSummaryItemQuantity, paymentSummaryItemQuantityLabel, paymentSummaryProgressBar,
          paymentSummarySubtotal, paymentSummarySubtotalLabel, paymentSummaryTotal,
          paymentSummaryTotalLabel, sectionTipAmount, sectionTipAmountPercent, tipAmountBorder,
          tipAmountLabel, tipAmountLogo, tipAmountLogoBarrierBottom, tipAmountLogoBarrierEnd,
          tipAmountLogoSpace, tipAmountPercent, tipAmountQuantity, tipAmountSectionBottom,
          tipLogoAndBorder);
    }
    // Reached only through a break. getResourceName turns the recorded int ID into a full name of
    // the form package:id/entry, so the message reads like "Missing required view with ID:
    // package:id/payment_summary_fee".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: every path ends either in a complete binding or in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
