/*
 * Wraps the inflated cash-out confirmation layout and keeps direct references to its two stateful
 * buttons and two text views, so callers skip repeated lookups. Both inflate overloads end in
 * bind, and bind can also be called on a view the caller already holds. bind finds each child by
 * ID once and passes them to the private constructor. The fields are final, so a binding stays
 * tied to the view tree it was built from.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

public final class FragmentCashOutShoppersCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsStatefulButton backToCashOutBtn;

  @NonNull
  public final TextView confirmCashOutShoppersCardDisclaimerTv;

  @NonNull
  public final TextView confirmCashOutTitleTv;

  @NonNull
  public final KdsStatefulButton confirmSendToShoppersCardBtn;

  private FragmentCashOutShoppersCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsStatefulButton backToCashOutBtn,
      @NonNull TextView confirmCashOutShoppersCardDisclaimerTv,
      @NonNull TextView confirmCashOutTitleTv,
      @NonNull KdsStatefulButton confirmSendToShoppersCardBtn) {
    this.rootView = rootView;
    this.backToCashOutBtn = backToCashOutBtn;
    this.confirmCashOutShoppersCardDisclaimerTv = confirmCashOutShoppersCardDisclaimerTv;
    this.confirmCashOutTitleTv = confirmCashOutTitleTv;
    this.confirmSendToShoppersCardBtn = confirmSendToShoppersCardBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashOutShoppersCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to take layout params from, and the root stays
    // detached until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashOutShoppersCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent but
    // leaves attaching to the step below, so bind gets the layout root and not the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_cash_out_shoppers_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashOutShoppersCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found; views after it are never searched.
    missingId: {
      id = com.bakersplus.mobile.R.id.back_to_cash_out_btn;
      KdsStatefulButton backToCashOutBtn = rootView.findViewById(com.bakersplus.mobile.R.id.back_to_cash_out_btn);
      if (backToCashOutBtn == null) {
        break missingId;
      }

      id = R.id.confirm_cash_out_shoppers_card_disclaimer_tv;
      TextView confirmCashOutShoppersCardDisclaimerTv = rootView.findViewById(R.id.confirm_cash_out_shoppers_card_disclaimer_tv);
      if (confirmCashOutShoppersCardDisclaimerTv == null) {
        break missingId;
      }

      id = R.id.confirm_cash_out_title_tv;
      TextView confirmCashOutTitleTv = rootView.findViewById(R.id.confirm_cash_out_title_tv);
      if (confirmCashOutTitleTv == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.confirm_send_to_shoppers_card_btn;
      KdsStatefulButton confirmSendToShoppersCardBtn = rootView.findViewById(com.bakersplus.mobile.R.id.confirm_send_to_shoppers_card_btn);
      if (confirmSendToShoppersCardBtn == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCashOutShoppersCardBinding((ConstraintLayout) rootView, backToCashOutBtn,
          confirmCashOutShoppersCardDisclaimerTv, confirmCashOutTitleTv, confirmSendToShoppersCardBtn);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
