/*
 * Holds typed references to the views of an amount-entry screen whose root is a NestedScrollView,
 * so callers reach each child without repeated lookups. Callers get an instance from one of the
 * inflate overloads, which build the tree from the layout resource and pass its root to bind. bind
 * can also be called directly on a tree that is already inflated. bind looks up the eleven
 * required children in a fixed order and either returns a binding holding all of them or throws,
 * naming the first one not found. The field references never change after construction.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentCashOutPaypalAmountBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it receives, so the layout's top
   * element must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final KdsStatefulButton backToCashOutBtn;

  @NonNull
  public final CardView cardCashOutPaypalAmountCard;

  @NonNull
  public final KdsMessage cashOutPaypalAmountErrorMessage;

  @NonNull
  public final ImageView cashOutPaypalAmountHeader;

  @NonNull
  public final ConstraintLayout cashOutPaypalAmountHeaderCl;

  @NonNull
  public final KdsMessage cashOutPaypalAmountInfoMessage;

  /**
   * A CashOutEditText from the app's own view classes; the binding only stores the reference and
   * calls nothing on it.
   */
  @NonNull
  public final CashOutEditText cashOutPaypalAmountStepper;

  @NonNull
  public final TextView cashOutPaypalAmountSubHeader;

  @NonNull
  public final View cashOutPaypalAmountTitleDivider;

  @NonNull
  public final KdsStatefulButton continueCashOutPaypalBtn;

  @NonNull
  public final ConstraintLayout enterPaypalAmountCl;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentCashOutPaypalAmountBinding(@NonNull NestedScrollView rootView,
      @NonNull KdsStatefulButton backToCashOutBtn, @NonNull CardView cardCashOutPaypalAmountCard,
      @NonNull KdsMessage cashOutPaypalAmountErrorMessage,
      @NonNull ImageView cashOutPaypalAmountHeader,
      @NonNull ConstraintLayout cashOutPaypalAmountHeaderCl,
      @NonNull KdsMessage cashOutPaypalAmountInfoMessage,
      @NonNull CashOutEditText cashOutPaypalAmountStepper,
      @NonNull TextView cashOutPaypalAmountSubHeader, @NonNull View cashOutPaypalAmountTitleDivider,
      @NonNull KdsStatefulButton continueCashOutPaypalBtn,
      @NonNull ConstraintLayout enterPaypalAmountCl) {
    this.rootView = rootView;
    this.backToCashOutBtn = backToCashOutBtn;
    this.cardCashOutPaypalAmountCard = cardCashOutPaypalAmountCard;
    this.cashOutPaypalAmountErrorMessage = cashOutPaypalAmountErrorMessage;
    this.cashOutPaypalAmountHeader = cashOutPaypalAmountHeader;
    this.cashOutPaypalAmountHeaderCl = cashOutPaypalAmountHeaderCl;
    this.cashOutPaypalAmountInfoMessage = cashOutPaypalAmountInfoMessage;
    this.cashOutPaypalAmountStepper = cashOutPaypalAmountStepper;
    this.cashOutPaypalAmountSubHeader = cashOutPaypalAmountSubHeader;
    this.cashOutPaypalAmountTitleDivider = cashOutPaypalAmountTitleDivider;
    this.continueCashOutPaypalBtn = continueCashOutPaypalBtn;
    this.enterPaypalAmountCl = enterPaypalAmountCl;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentCashOutPaypalAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashOutPaypalAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false. This lets the inflater build layout params
    // from the parent while the step below handles attaching. With a null parent, no params are
    // generated.
    View root = inflater.inflate(R.layout.fragment_cash_out_paypal_amount, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashOutPaypalAmountBinding bind(@NonNull View rootView) {
    // id is set before each lookup. If that lookup fails and the block is left, id still holds the
    // resource ID of the view that was not found.
    int id;
    // Each break out of this labeled block skips the constructor call and falls through to the
    // exception below. Reaching the return means all eleven children were found.
    missingId: {
      // Some IDs here come from a fully qualified R class in another package and the rest from the
      // imported R. Whichever constant is assigned to id is the one reported if that view is
      // missing.
      id = com.bakersplus.mobile.R.id.back_to_cash_out_btn;
      KdsStatefulButton backToCashOutBtn = rootView.findViewById(com.bakersplus.mobile.R.id.back_to_cash_out_btn);
      // Lookups run in declaration order and stop at the first miss. For example, if both the
      // header image and the title divider are absent, only the header's ID is reported.
      if (backToCashOutBtn == null) {
        break missingId;
      }

      id = R.id.card_cash_out_paypal_amount_card;
      CardView cardCashOutPaypalAmountCard = rootView.findViewById(R.id.card_cash_out_paypal_amount_card);
      if (cardCashOutPaypalAmountCard == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_out_paypal_amount_error_message;
      KdsMessage cashOutPaypalAmountErrorMessage = rootView.findViewById(com.bakersplus.mobile.R.id.cash_out_paypal_amount_error_message);
      if (cashOutPaypalAmountErrorMessage == null) {
        break missingId;
      }

      id = R.id.cash_out_paypal_amount_header;
      ImageView cashOutPaypalAmountHeader = rootView.findViewById(R.id.cash_out_paypal_amount_header);
      if (cashOutPaypalAmountHeader == null) {
        break missingId;
      }

      id = R.id.cash_out_paypal_amount_header_cl;
      ConstraintLayout cashOutPaypalAmountHeaderCl = rootView.findViewById(R.id.cash_out_paypal_amount_header_cl);
      if (cashOutPaypalAmountHeaderCl == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_out_paypal_amount_info_message;
      KdsMessage cashOutPaypalAmountInfoMessage = rootView.findViewById(com.bakersplus.mobile.R.id.cash_out_paypal_amount_info_message);
      if (cashOutPaypalAmountInfoMessage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_out_paypal_amount_stepper;
      CashOutEditText cashOutPaypalAmountStepper = rootView.findViewById(com.bakersplus.mobile.R.id.cash_out_paypal_amount_stepper);
      if (cashOutPaypalAmountStepper == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_out_paypal_amount_sub_header;
      TextView cashOutPaypalAmountSubHeader = rootView.findViewById(com.bakersplus.mobile.R.id.cash_out_paypal_amount_sub_header);
      if (cashOutPaypalAmountSubHeader == null) {
        break missingId;
      }

      id = R.id.cash_out_paypal_amount_title_divider;
      View cashOutPaypalAmountTitleDivider = rootView.findViewById(R.id.cash_out_paypal_amount_title_divider);
      if (cashOutPaypalAmountTitleDivider == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.continue_cash_out_paypal_btn;
      KdsStatefulButton continueCashOutPaypalBtn = rootView.findViewById(com.bakersplus.mobile.R.id.continue_cash_out_paypal_btn);
      if (continueCashOutPaypalBtn == null) {
        break missingId;
      }

      id = R.id.enter_paypal_amount_cl;
      ConstraintLayout enterPaypalAmountCl = rootView.findViewById(R.id.enter_paypal_amount_cl);
      if (enterPaypalAmountCl == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a NestedScrollView. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentCashOutPaypalAmountBinding((NestedScrollView) rootView, backToCashOutBtn,
          cardCashOutPaypalAmountCard, cashOutPaypalAmountErrorMessage, cashOutPaypalAmountHeader,
          cashOutPaypalAmountHeaderCl, cashOutPaypalAmountInfoMessage, cashOutPaypalAmountStepper,
          cashOutPaypalAmountSubHeader, cashOutPaypalAmountTitleDivider, continueCashOutPaypalBtn,
          enterPaypalAmountCl);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view. For example, a miss at the card lookup yields a name ending in
    // id/card_cash_out_paypal_amount_card.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
