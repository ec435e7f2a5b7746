/*
 * Binds the payment confirmation layout's views to typed, non-null fields, the same way as the
 * checkout binding but with a CoordinatorLayout root. The inflate overloads create the tree from
 * the layout resource and hand its root to bind. bind searches for 23 children by ID in a fixed
 * order and constructs the holder only when all are found. The first missing one ends the search
 * and raises a NullPointerException carrying that resource's name. The resulting instance is
 * read-only: getRoot and the public fields simply return the views captured at construction.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

/**
 * All fields are final and only the private constructor sets them, so a caller cannot get an
 * instance with any view left unset.
 */
public final class FragmentSbgPaymentConfirmationBinding implements ViewBinding {
  /**
   * The view bind was given, cast to CoordinatorLayout. Unlike the checkout binding, no public
   * field mirrors the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final ImageView sbgBannerLogo;

  @NonNull
  public final ImageView sbgCalender;

  @NonNull
  public final ImageView sbgColorIcon;

  @NonNull
  public final ImageView sbgConfirmBarcode;

  @NonNull
  public final TextView sbgConfirmCardNo;

  @NonNull
  public final TextView sbgConfirmDate;

  @NonNull
  public final TextView sbgConfirmItemQuantity;

  @NonNull
  public final TextView sbgConfirmPageDesc;

  @NonNull
  public final TextView sbgConfirmPageTitle;

  @NonNull
  public final ImageView sbgConfirmQrCode;

  /**
   * A custom button type; if the view with this ID is a different class, bind's typed lookup
   * throws ClassCastException.
   */
  @NonNull
  public final KdsStatefulButton sbgConfirmReturnButton;

  @NonNull
  public final TextView sbgConfirmTerminal;

  @NonNull
  public final TextView sbgConfirmTime;

  @NonNull
  public final TextView sbgConfirmTotalPrice;

  @NonNull
  public final CardView sbgPaymentBarcodeCard;

  @NonNull
  public final CollapsingToolbarLayout sbgPaymentCollapsingToolbar;

  /**
   * This is the androidx appcompat Toolbar, so the layout's toolbar must be that class, or a
   * subclass of it, for the typed lookup in bind to succeed.
   */
  @NonNull
  public final Toolbar sbgPaymentToolbar;

  @NonNull
  public final CardView sbgPaymentTotalCard;

  @NonNull
  public final CardView sbgPaymentWelcomeNoteCard;

  @NonNull
  public final CardView sbgTransactionCard;

  @NonNull
  public final TextView sbgTransactionNo;

  private FragmentSbgPaymentConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NestedScrollView mainContent,
      @NonNull ImageView sbgBannerLogo, @NonNull ImageView sbgCalender,
      @NonNull ImageView sbgColorIcon, @NonNull ImageView sbgConfirmBarcode,
      @NonNull TextView sbgConfirmCardNo, @NonNull TextView sbgConfirmDate,
      @NonNull TextView sbgConfirmItemQuantity, @NonNull TextView sbgConfirmPageDesc,
      @NonNull TextView sbgConfirmPageTitle, @NonNull ImageView sbgConfirmQrCode,
      @NonNull KdsStatefulButton sbgConfirmReturnButton, @NonNull TextView sbgConfirmTerminal,
      @NonNull TextView sbgConfirmTime, @NonNull TextView sbgConfirmTotalPrice,
      @NonNull CardView sbgPaymentBarcodeCard,
      @NonNull CollapsingToolbarLayout sbgPaymentCollapsingToolbar, @NonNull Toolbar sbgPaymentToolbar,
      @NonNull CardView sbgPaymentTotalCard, @NonNull CardView sbgPaymentWelcomeNoteCard,
      @NonNull CardView sbgTransactionCard, @NonNull TextView sbgTransactionNo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.mainContent = mainContent;
    this.sbgBannerLogo = sbgBannerLogo;
    this.sbgCalender = sbgCalender;
    this.sbgColorIcon = sbgColorIcon;
    this.sbgConfirmBarcode = sbgConfirmBarcode;
    this.sbgConfirmCardNo = sbgConfirmCardNo;
    this.sbgConfirmDate = sbgConfirmDate;
    this.sbgConfirmItemQuantity = sbgConfirmItemQuantity;
    this.sbgConfirmPageDesc = sbgConfirmPageDesc;
    this.sbgConfirmPageTitle = sbgConfirmPageTitle;
    this.sbgConfirmQrCode = sbgConfirmQrCode;
    this.sbgConfirmReturnButton = sbgConfirmReturnButton;
    this.sbgConfirmTerminal = sbgConfirmTerminal;
    this.sbgConfirmTime = sbgConfirmTime;
    this.sbgConfirmTotalPrice = sbgConfirmTotalPrice;
    this.sbgPaymentBarcodeCard = sbgPaymentBarcodeCard;
    this.sbgPaymentCollapsingToolbar = sbgPaymentCollapsingToolbar;
    this.sbgPaymentToolbar = sbgPaymentToolbar;
    this.sbgPaymentTotalCard = sbgPaymentTotalCard;
    this.sbgPaymentWelcomeNoteCard = sbgPaymentWelcomeNoteCard;
    this.sbgTransactionCard = sbgTransactionCard;
    this.sbgTransactionNo = sbgTransactionNo;
  }

  /**
   * Returns the concrete CoordinatorLayout instead of View, saving callers a cast when they hand
   * it to a fragment.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbgPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params
    // and is not added to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbgPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to generate layout params, never to attach here. That keeps the returned
    // view the layout root, which bind expects to be a CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_sbg_payment_confirmation, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbgPaymentConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its ID for the error.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so a break anywhere below leaves id
      // pointing at the view that was not found. For example, if only sbg_calender is absent, id
      // equals that ID when control leaves the block.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.main_content;
      NestedScrollView mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_banner_logo;
      ImageView sbgBannerLogo = rootView.findViewById(id);
      if (sbgBannerLogo == null) {
        break missingId;
      }

      id = R.id.sbg_calender;
      ImageView sbgCalender = rootView.findViewById(id);
      if (sbgCalender == null) {
        break missingId;
      }

      id = R.id.sbg_color_icon;
      ImageView sbgColorIcon = rootView.findViewById(id);
      if (sbgColorIcon == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_confirm_barcode;
      ImageView sbgConfirmBarcode = rootView.findViewById(id);
      if (sbgConfirmBarcode == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_confirm_card_no;
      TextView sbgConfirmCardNo = rootView.findViewById(id);
      if (sbgConfirmCardNo == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_confirm_date;
      TextView sbgConfirmDate = rootView.findViewById(id);
      if (sbgConfirmDate == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_confirm_item_quantity;
      TextView sbgConfirmItemQuantity = rootView.findViewById(id);
      if (sbgConfirmItemQuantity == null) {
        break missingId;
      }

      id = R.id.sbg_confirm_page_desc;
      TextView sbgConfirmPageDesc = rootView.findViewById(id);
      if (sbgConfirmPageDesc == null) {
        break missingId;
      }

      id = R.id.sbg_confirm_page_title;
      TextView sbgConfirmPageTitle = rootView.findViewById(id);
      if (sbgConfirmPageTitle == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_confirm_qr_code;
      ImageView sbgConfirmQrCode = rootView.findViewById(id);
      if (sbgConfirmQrCode == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_confirm_return_button;
      KdsStatefulButton sbgConfirmReturnButton = rootView.findViewById(id);
      if (sbgConfirmReturnButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_confirm_terminal;
      TextView sbgConfirmTerminal = rootView.findViewById(id);
      if (sbgConfirmTerminal == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_confirm_time;
      TextView sbgConfirmTime = rootView.findViewById(id);
      if (sbgConfirmTime == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_confirm_total_price;
      TextView sbgConfirmTotalPrice = rootView.findViewById(id);
      if (sbgConfirmTotalPrice == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_payment_barcode_card;
      CardView sbgPaymentBarcodeCard = rootView.findViewById(id);
      if (sbgPaymentBarcodeCard == null) {
        break missingId;
      }

      // The collapsing toolbar and the plain toolbar are looked up separately by their own IDs.
      // Each is found anywhere under the root, not only among its direct children.
      id = R.id.sbg_payment_collapsing_toolbar;
      CollapsingToolbarLayout sbgPaymentCollapsingToolbar = rootView.findViewById(id);
      if (sbgPaymentCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.sbg_payment_toolbar;
      Toolbar sbgPaymentToolbar = rootView.findViewById(id);
      if (sbgPaymentToolbar == null) {
        break missingId;
      }

      id = R.id.sbg_payment_total_card;
      CardView sbgPaymentTotalCard = rootView.findViewById(id);
      if (sbgPaymentTotalCard == null) {
        break missingId;
      }

      id = R.id.sbg_payment_welcome_note_card;
      CardView sbgPaymentWelcomeNoteCard = rootView.findViewById(id);
      if (sbgPaymentWelcomeNoteCard == null) {
        break missingId;
      }

      id = R.id.sbg_transaction_card;
      CardView sbgTransactionCard = rootView.findViewById(id);
      if (sbgTransactionCard == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_transaction_no;
      TextView sbgTransactionNo = rootView.findViewById(id);
      if (sbgTransactionNo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Casting the root here throws ClassCastException
      // if the inflated layout's top view is not a CoordinatorLayout; that happens after all
      // children have been found.
      return new FragmentSbgPaymentConfirmationBinding((CoordinatorLayout) rootView, appBarLayout,
          mainContent, sbgBannerLogo, sbgCalender, sbgColorIcon, sbgConfirmBarcode, sbgConfirmCardNo,
          sbgConfirmDate, sbgConfirmItemQuantity, sbgConfirmPageDesc, sbgConfirmPageTitle,
          sbgConfirmQrCode, sbgConfirmReturnButton, sbgConfirmTerminal, sbgConfirmTime,
          sbgConfirmTotalPrice, sbgPaymentBarcodeCard, sbgPaymentCollapsingToolbar, sbgPaymentToolbar,
          sbgPaymentTotalCard, sbgPaymentWelcomeNoteCard, sbgTransactionCard, sbgTransactionNo);
    }
    // Control arrives here only from a break, so id is the first missing view's ID.
    // getResourceName gives a name such as package:id/sbg_transaction_no, and it throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
