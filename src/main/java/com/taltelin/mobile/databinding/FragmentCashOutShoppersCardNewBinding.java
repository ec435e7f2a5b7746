/*
 * Binds the newer cash-out confirmation layout, whose root is a NestedScrollView, to seven final
 * references: the root plus six children, among them an info message, a plain divider view and a
 * title text view. A caller gets a binding through either inflate overload or through bind
 * directly, and every path builds it in bind. bind looks up the six children in a fixed order and
 * fails on the first one that is missing. No child is optional: a binding exists only when all six
 * were found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

public final class FragmentCashOutShoppersCardNewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final KdsStatefulButton backToCashOutBtn;

  @NonNull
  public final KdsMessage cashOutShoppersCardInfoMessageDisclaimer;

  @NonNull
  public final View cashOutTitleDivider;

  @NonNull
  public final TextView confirmCashOutShoppersCardDisclaimerTv;

  @NonNull
  public final KdsStatefulButton confirmSendToShoppersCardBtn;

  @NonNull
  public final TextView savingsCashOutTitleTv;

  private FragmentCashOutShoppersCardNewBinding(@NonNull NestedScrollView rootView,
      @NonNull KdsStatefulButton backToCashOutBtn,
      @NonNull KdsMessage cashOutShoppersCardInfoMessageDisclaimer,
      @NonNull View cashOutTitleDivider, @NonNull TextView confirmCashOutShoppersCardDisclaimerTv,
      @NonNull KdsStatefulButton confirmSendToShoppersCardBtn,
      @NonNull TextView savingsCashOutTitleTv) {
    this.rootView = rootView;
    this.backToCashOutBtn = backToCashOutBtn;
    this.cashOutShoppersCardInfoMessageDisclaimer = cashOutShoppersCardInfoMessageDisclaimer;
    this.cashOutTitleDivider = cashOutTitleDivider;
    this.confirmCashOutShoppersCardDisclaimerTv = confirmCashOutShoppersCardDisclaimerTv;
    this.confirmSendToShoppersCardBtn = confirmSendToShoppersCardBtn;
    this.savingsCashOutTitleTv = savingsCashOutTitleTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashOutShoppersCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form returns a detached root, which the caller must place in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashOutShoppersCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to make layout params; attachment happens below, so the
    // returned binding always wraps the layout's own root. A null parent with attachToParent true
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cash_out_shoppers_card_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashOutShoppersCardNewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so breaking out carries the ID of the missing view to the
    // throw after the block.
    missingId: {
      id = com.bakersplus.mobile.R.id.back_to_cash_out_btn;
      KdsStatefulButton backToCashOutBtn = rootView.findViewById(com.bakersplus.mobile.R.id.back_to_cash_out_btn);
      if (backToCashOutBtn == null) {
        break missingId;
      }

      id = R.id.cash_out_shoppers_card_info_message_disclaimer;
      KdsMessage cashOutShoppersCardInfoMessageDisclaimer = rootView.findViewById(R.id.cash_out_shoppers_card_info_message_disclaimer);
      if (cashOutShoppersCardInfoMessageDisclaimer == null) {
        break missingId;
      }

      id = R.id.cash_out_title_divider;
      // The divider is typed as plain View, so any view with this ID passes; only its absence
      // fails.
      View cashOutTitleDivider = rootView.findViewById(R.id.cash_out_title_divider);
      if (cashOutTitleDivider == null) {
        break missingId;
      }

      id = R.id.confirm_cash_out_shoppers_card_disclaimer_tv;
      TextView confirmCashOutShoppersCardDisclaimerTv = rootView.findViewById(R.id.confirm_cash_out_shoppers_card_disclaimer_tv);
      if (confirmCashOutShoppersCardDisclaimerTv == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.confirm_send_to_shoppers_card_btn;
      KdsStatefulButton confirmSendToShoppersCardBtn = rootView.findViewById(com.bakersplus.mobile.R.id.confirm_send_to_shoppers_card_btn);
      if (confirmSendToShoppersCardBtn == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.savings_cash_out_title_tv;
      TextView savingsCashOutTitleTv = rootView.findViewById(com.bakersplus.mobile.R.id.savings_cash_out_title_tv);
      if (savingsCashOutTitleTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView and throws ClassCastException for
      // any other root type.
      return new FragmentCashOutShoppersCardNewBinding((NestedScrollView) rootView, backToCashOutBtn,
          cashOutShoppersCardInfoMessageDisclaimer, cashOutTitleDivider,
          confirmCashOutShoppersCardDisclaimerTv, confirmSendToShoppersCardBtn, savingsCashOutTitleTv);
    }
    // Reached only by a break, with id holding the failed lookup; the resource name makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
