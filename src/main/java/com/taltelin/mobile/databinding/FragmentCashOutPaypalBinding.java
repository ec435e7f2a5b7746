/*
 * Gives typed access to the six children of a cash-out screen with a ScrollView root: two email
 * inputs, two text views and two stateful buttons. The inflate overloads build the tree from the
 * layout resource and then hand the root to bind. bind finds each child by ID in a fixed order and
 * either constructs the binding or throws with the resource name of the first child it could not
 * find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.design.components.input.KdsEmailInput;
import com.taltelin.mobile.R;

public final class FragmentCashOutPaypalBinding implements ViewBinding {
  /**
   * Typed as ScrollView. bind casts its argument to this class, so a root of any other type fails
   * with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final KdsStatefulButton backToCashOutBtn;

  @NonNull
  public final KdsEmailInput cashOutPaypalEmailConfirmInput;

  @NonNull
  public final KdsEmailInput cashOutPaypalEmailInput;

  @NonNull
  public final TextView cashOutPaypalInfo;

  @NonNull
  public final TextView cashOutTitleTv;

  @NonNull
  public final KdsStatefulButton confirmSendToPaypalBtn;

  private FragmentCashOutPaypalBinding(@NonNull ScrollView rootView,
      @NonNull KdsStatefulButton backToCashOutBtn,
      @NonNull KdsEmailInput cashOutPaypalEmailConfirmInput,
      @NonNull KdsEmailInput cashOutPaypalEmailInput, @NonNull TextView cashOutPaypalInfo,
      @NonNull TextView cashOutTitleTv, @NonNull KdsStatefulButton confirmSendToPaypalBtn) {
    this.rootView = rootView;
    this.backToCashOutBtn = backToCashOutBtn;
    this.cashOutPaypalEmailConfirmInput = cashOutPaypalEmailConfirmInput;
    this.cashOutPaypalEmailInput = cashOutPaypalEmailInput;
    this.cashOutPaypalInfo = cashOutPaypalInfo;
    this.cashOutTitleTv = cashOutTitleTv;
    this.confirmSendToPaypalBtn = confirmSendToPaypalBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashOutPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither given layout params from a parent nor attached; the caller adds
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashOutPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params. Adding to the parent happens
    // separately below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cash_out_paypal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashOutPaypalBinding bind(@NonNull View rootView) {
    int id;
    // On any break, control skips the return and reaches the exception with id holding the ID of
    // the lookup that just failed.
    missingId: {
      id = com.bakersplus.mobile.R.id.back_to_cash_out_btn;
      KdsStatefulButton backToCashOutBtn = rootView.findViewById(com.bakersplus.mobile.R.id.back_to_cash_out_btn);
      if (backToCashOutBtn == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_out_paypal_email_confirm_input;
      KdsEmailInput cashOutPaypalEmailConfirmInput = rootView.findViewById(com.bakersplus.mobile.R.id.cash_out_paypal_email_confirm_input);
      if (cashOutPaypalEmailConfirmInput == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_out_paypal_email_input;
      KdsEmailInput cashOutPaypalEmailInput = rootView.findViewById(com.bakersplus.mobile.R.id.cash_out_paypal_email_input);
      if (cashOutPaypalEmailInput == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_out_paypal_info;
      TextView cashOutPaypalInfo = rootView.findViewById(com.bakersplus.mobile.R.id.cash_out_paypal_info);
      if (cashOutPaypalInfo == null) {
        break missingId;
      }

      // This lookup uses the imported R class, while the other five here use a fully qualified R
      // from another package. The reported name follows whichever constant was stored in id.
      id = R.id.cash_out_title_tv;
      TextView cashOutTitleTv = rootView.findViewById(R.id.cash_out_title_tv);
      if (cashOutTitleTv == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.confirm_send_to_paypal_btn;
      KdsStatefulButton confirmSendToPaypalBtn = rootView.findViewById(com.bakersplus.mobile.R.id.confirm_send_to_paypal_btn);
      if (confirmSendToPaypalBtn == null) {
        break missingId;
      }

      // All six children are non-null at this point; the cast requires the root to be a
      // ScrollView.
      return new FragmentCashOutPaypalBinding((ScrollView) rootView, backToCashOutBtn,
          cashOutPaypalEmailConfirmInput, cashOutPaypalEmailInput, cashOutPaypalInfo,
          cashOutTitleTv, confirmSendToPaypalBtn);
    }
    // Resolves the failed ID to its package:type/entry name so the message identifies which view
    // is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
