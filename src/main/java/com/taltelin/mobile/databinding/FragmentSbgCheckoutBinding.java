/*
 * Binds the checkout layout's views to typed, non-null fields so a fragment can reach them without
 * repeated lookups. Either inflate overload builds the view tree from the layout resource and
 * passes its root to bind. bind looks up each required child by ID in a fixed order and builds the
 * holder only once every one is found. The first absent child stops the lookups, and its ID is
 * turned into a NullPointerException naming that resource. The holder keeps no other state:
 * getRoot returns the ScrollView given to the constructor, which is the same object stored in
 * sbgBagCheckoutId.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.esbg.ui.view.SbgCardSelector;
import com.taltelin.mobile.esbg.ui.view.SbgPaymentSummaryView;

/**
 * Immutable holder: every field is final and set once by the private constructor, so instances
 * come only from bind or the inflate methods.
 */
public final class FragmentSbgCheckoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind gets it by casting the view it receives to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView groceriesIcon;

  @NonNull
  public final ImageView itemsArrow;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final CardView orderSummaryCv;

  @NonNull
  public final TextView orderSummaryHeader;

  @NonNull
  public final TextView orderSummaryItemsCount;

  @NonNull
  public final ConstraintLayout orderSummaryOptions;

  @NonNull
  public final CardView paymentMethodCv;

  @NonNull
  public final TextView paymentMethodHeader;

  @NonNull
  public final CardView paymentSummaryCv;

  /**
   * findViewById returns whatever type the assignment asks for, so if the view with this ID is of
   * another class, bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final SbgPaymentSummaryView paymentSummaryView;

  @NonNull
  public final ImageView sbgAddCardCaret;

  @NonNull
  public final ImageView sbgAddCardIcon;

  @NonNull
  public final TextView sbgAddPaymentCard;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of looking up a
   * child.
   */
  @NonNull
  public final ScrollView sbgBagCheckoutId;

  @NonNull
  public final Button sbgBtnPay;

  @NonNull
  public final SbgCardSelector sbgDefaultCard;

  @NonNull
  public final LinearLayout sbgPaymentCardParent;

  @NonNull
  public final ProgressBar sbgProgressBar;

  @NonNull
  public final ConstraintLayout sbgProgressScrim;

  private FragmentSbgCheckoutBinding(@NonNull ScrollView rootView,
      @NonNull ImageView groceriesIcon, @NonNull ImageView itemsArrow, @NonNull TextView loadingText,
      @NonNull CardView orderSummaryCv, @NonNull TextView orderSummaryHeader,
      @NonNull TextView orderSummaryItemsCount, @NonNull ConstraintLayout orderSummaryOptions,
      @NonNull CardView paymentMethodCv, @NonNull TextView paymentMethodHeader,
      @NonNull CardView paymentSummaryCv, @NonNull SbgPaymentSummaryView paymentSummaryView,
      @NonNull ImageView sbgAddCardCaret, @NonNull ImageView sbgAddCardIcon,
      @NonNull TextView sbgAddPaymentCard, @NonNull ScrollView sbgBagCheckoutId,
      @NonNull Button sbgBtnPay, @NonNull SbgCardSelector sbgDefaultCard,
      @NonNull LinearLayout sbgPaymentCardParent, @NonNull ProgressBar sbgProgressBar,
      @NonNull ConstraintLayout sbgProgressScrim) {
    this.rootView = rootView;
    this.groceriesIcon = groceriesIcon;
    this.itemsArrow = itemsArrow;
    this.loadingText = loadingText;
    this.orderSummaryCv = orderSummaryCv;
    this.orderSummaryHeader = orderSummaryHeader;
    this.orderSummaryItemsCount = orderSummaryItemsCount;
    this.orderSummaryOptions = orderSummaryOptions;
    this.paymentMethodCv = paymentMethodCv;
    this.paymentMethodHeader = paymentMethodHeader;
    this.paymentSummaryCv = paymentSummaryCv;
    this.paymentSummaryView = paymentSummaryView;
    this.sbgAddCardCaret = sbgAddCardCaret;
    this.sbgAddCardIcon = sbgAddCardIcon;
    this.sbgAddPaymentCard = sbgAddPaymentCard;
    this.sbgBagCheckoutId = sbgBagCheckoutId;
    this.sbgBtnPay = sbgBtnPay;
    this.sbgDefaultCard = sbgDefaultCard;
    this.sbgPaymentCardParent = sbgPaymentCardParent;
    this.sbgProgressBar = sbgProgressBar;
    this.sbgProgressScrim = sbgProgressScrim;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbgCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbgCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container, while attach stays
    // false. Attaching is done below with addView, so bind still receives the layout's own root
    // rather than the parent, which is what inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_sbg_checkout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbgCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its ID for the error.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one. For example, if groceries_icon is present and items_arrow is missing, the exception
      // names items_arrow and nothing after it is searched.
      id = R.id.groceries_icon;
      ImageView groceriesIcon = rootView.findViewById(id);
      if (groceriesIcon == null) {
        break missingId;
      }

      id = R.id.items_arrow;
      ImageView itemsArrow = rootView.findViewById(id);
      if (itemsArrow == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.order_summary_cv;
      CardView orderSummaryCv = rootView.findViewById(id);
      if (orderSummaryCv == null) {
        break missingId;
      }

      id = R.id.order_summary_header;
      TextView orderSummaryHeader = rootView.findViewById(id);
      if (orderSummaryHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.order_summary_items_count;
      TextView orderSummaryItemsCount = rootView.findViewById(id);
      if (orderSummaryItemsCount == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.order_summary_options;
      ConstraintLayout orderSummaryOptions = rootView.findViewById(id);
      if (orderSummaryOptions == null) {
        break missingId;
      }

      id = R.id.payment_method_cv;
      CardView paymentMethodCv = rootView.findViewById(id);
      if (paymentMethodCv == null) {
        break missingId;
      }

      id = R.id.payment_method_header;
      TextView paymentMethodHeader = rootView.findViewById(id);
      if (paymentMethodHeader == null) {
        break missingId;
      }

      id = R.id.payment_summary_cv;
      CardView paymentSummaryCv = rootView.findViewById(id);
      if (paymentSummaryCv == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.payment_summary_view;
      SbgPaymentSummaryView paymentSummaryView = rootView.findViewById(id);
      if (paymentSummaryView == null) {
        break missingId;
      }

      id = R.id.sbg_add_card_caret;
      ImageView sbgAddCardCaret = rootView.findViewById(id);
      if (sbgAddCardCaret == null) {
        break missingId;
      }

      id = R.id.sbg_add_card_icon;
      ImageView sbgAddCardIcon = rootView.findViewById(id);
      if (sbgAddCardIcon == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_add_payment_card;
      TextView sbgAddPaymentCard = rootView.findViewById(id);
      if (sbgAddPaymentCard == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup or null check is made. A root that is not a
      // ScrollView fails this cast with ClassCastException before the remaining views are checked.
      ScrollView sbgBagCheckoutId = (ScrollView) rootView;

      id = com.bakersplus.mobile.R.id.sbg_btn_pay;
      Button sbgBtnPay = rootView.findViewById(id);
      if (sbgBtnPay == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_default_card;
      SbgCardSelector sbgDefaultCard = rootView.findViewById(id);
      if (sbgDefaultCard == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_payment_card_parent;
      LinearLayout sbgPaymentCardParent = rootView.findViewById(id);
      if (sbgPaymentCardParent == null) {
        break missingId;
      }

      id = R.id.sbg_progress_bar;
      ProgressBar sbgProgressBar = rootView.findViewById(id);
      if (sbgProgressBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.sbg_progress_scrim;
      ConstraintLayout sbgProgressScrim = rootView.findViewById(id);
      if (sbgProgressScrim == null) {
        break missingId;
      }

      // Reached only when all 19 lookups found a view. The root is cast to ScrollView again for
      // the rootView field.
      return new FragmentSbgCheckoutBinding((ScrollView) rootView, groceriesIcon, itemsArrow,
          loadingText, orderSummaryCv, orderSummaryHeader, orderSummaryItemsCount,
          orderSummaryOptions, paymentMethodCv, paymentMethodHeader, paymentSummaryCv,
          paymentSummaryView, sbgAddCardCaret, sbgAddCardIcon, sbgAddPaymentCard,
          sbgBagCheckoutId, sbgBtnPay, sbgDefaultCard, sbgPaymentCardParent, sbgProgressBar,
          sbgProgressScrim);
    }
    // Reached only through a break, so id still holds the ID of the lookup that returned null.
    // getResourceName turns it into a readable name of the form package:id/entry, and it throws
    // Resources.NotFoundException itself if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
