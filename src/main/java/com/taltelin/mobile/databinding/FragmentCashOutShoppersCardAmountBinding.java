/*
 * Binds the nine children of an amount-entry screen for a cash-out destination, under a
 * NestedScrollView root. The children are two stateful buttons, a card, an amount editor, an error
 * message, a divider, a constraint layout and two text views. The inflate overloads build the tree
 * from the layout resource and pass its root to bind. bind checks each child by ID in a fixed
 * order and either returns a fully populated binding or throws naming the first missing view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;
import com.taltelin.mobile.savings.common.view.viewholder.CashOutEditText;

public final class FragmentCashOutShoppersCardAmountBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts its argument to NestedScrollView to fill it, so the
   * layout's top element must be that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final KdsStatefulButton backToCashOutBtn;

  @NonNull
  public final CardView cardCashOutShoppersCard;

  /**
   * A CashOutEditText from the app's own classes; the binding only holds the reference.
   */
  @NonNull
  public final CashOutEditText cashOutCustomStepper;

  @NonNull
  public final KdsMessage cashOutShoppersCardAmountErrorMessage;

  @NonNull
  public final View cashOutTitleDivider;

  @NonNull
  public final KdsStatefulButton confirmSendToShoppersCardBtn;

  @NonNull
  public final ConstraintLayout enterShoppersCardAmountCl;

  @NonNull
  public final TextView savingsCashOutDescriptionTv;

  @NonNull
  public final TextView savingsCashOutTitleTv;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private FragmentCashOutShoppersCardAmountBinding(@NonNull NestedScrollView rootView,
      @NonNull KdsStatefulButton backToCashOutBtn, @NonNull CardView cardCashOutShoppersCard,
      @NonNull CashOutEditText cashOutCustomStepper,
      @NonNull KdsMessage cashOutShoppersCardAmountErrorMessage,
      @NonNull View cashOutTitleDivider,
      @NonNull KdsStatefulButton confirmSendToShoppersCardBtn,
      @NonNull ConstraintLayout enterShoppersCardAmountCl,
      @NonNull TextView savingsCashOutDescriptionTv, @NonNull TextView savingsCashOutTitleTv) {
    this.rootView = rootView;
    this.backToCashOutBtn = backToCashOutBtn;
    this.cardCashOutShoppersCard = cardCashOutShoppersCard;
    this.cashOutCustomStepper = cashOutCustomStepper;
    this.cashOutShoppersCardAmountErrorMessage = cashOutShoppersCardAmountErrorMessage;
    this.cashOutTitleDivider = cashOutTitleDivider;
    this.confirmSendToShoppersCardBtn = confirmSendToShoppersCardBtn;
    this.enterShoppersCardAmountCl = enterShoppersCardAmountCl;
    this.savingsCashOutDescriptionTv = savingsCashOutDescriptionTv;
    this.savingsCashOutTitleTv = savingsCashOutTitleTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashOutShoppersCardAmountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root gets no container layout params and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashOutShoppersCardAmountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a non-null parent only supplies layout params. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cash_out_shoppers_card_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashOutShoppersCardAmountBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a failed lookup breaks out, it still identifies
    // the missing view.
    int id;
    // A break anywhere inside skips the return and reaches the throw after the block; only when
    // all nine lookups succeed is the binding built.
    missingId: {
      id = com.bakersplus.mobile.R.id.back_to_cash_out_btn;
      KdsStatefulButton backToCashOutBtn = rootView.findViewById(com.bakersplus.mobile.R.id.back_to_cash_out_btn);
      if (backToCashOutBtn == null) {
        break missingId;
      }

      // Lookups use two R classes: the imported one and a fully qualified one from another
      // package. The ID reported on failure is whichever constant was stored in id.
      id = R.id.card_cash_out_shoppers_card;
      CardView cardCashOutShoppersCard = rootView.findViewById(R.id.card_cash_out_shoppers_card);
      if (cardCashOutShoppersCard == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_out_custom_stepper;
      CashOutEditText cashOutCustomStepper = rootView.findViewById(com.bakersplus.mobile.R.id.cash_out_custom_stepper);
      if (cashOutCustomStepper == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_out_shoppers_card_amount_error_message;
      KdsMessage cashOutShoppersCardAmountErrorMessage = rootView.findViewById(com.bakersplus.mobile.R.id.cash_out_shoppers_card_amount_error_message);
      if (cashOutShoppersCardAmountErrorMessage == null) {
        break missingId;
      }

      id = R.id.cash_out_title_divider;
      View cashOutTitleDivider = rootView.findViewById(R.id.cash_out_title_divider);
      if (cashOutTitleDivider == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.confirm_send_to_shoppers_card_btn;
      KdsStatefulButton confirmSendToShoppersCardBtn = rootView.findViewById(com.bakersplus.mobile.R.id.confirm_send_to_shoppers_card_btn);
      if (confirmSendToShoppersCardBtn == null) {
        break missingId;
      }

      // Checks stop at the first miss. For example, if this layout and both text views are
      // missing, only this ID appears in the message.
      id = R.id.enter_shoppers_card_amount_cl;
      ConstraintLayout enterShoppersCardAmountCl = rootView.findViewById(R.id.enter_shoppers_card_amount_cl);
      if (enterShoppersCardAmountCl == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.savings_cash_out_description_tv;
      TextView savingsCashOutDescriptionTv = rootView.findViewById(com.bakersplus.mobile.R.id.savings_cash_out_description_tv);
      if (savingsCashOutDescriptionTv == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.savings_cash_out_title_tv;
      TextView savingsCashOutTitleTv = rootView.findViewById(com.bakersplus.mobile.R.id.savings_cash_out_title_tv);
      if (savingsCashOutTitleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; another root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentCashOutShoppersCardAmountBinding((NestedScrollView) rootView,
          backToCashOutBtn, cardCashOutShoppersCard, cashOutCustomStepper,
          cashOutShoppersCardAmountErrorMessage, cashOutTitleDivider, confirmSendToShoppersCardBtn,
          enterShoppersCardAmountCl, savingsCashOutDescriptionTv, savingsCashOutTitleTv);
    }
    // getResourceName expands the numeric ID into its package:type/entry form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever gets a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
