/*
 * Binds the nine children of an email-confirmation cash-out screen whose root is a
 * NestedScrollView. The layout is inflated from its resource and given to bind, or an existing
 * tree is passed to bind directly. bind looks up eight children by ID in a fixed order. For the
 * scroll-view field, it reuses the root itself instead of searching for a child. The result is
 * either a binding with every field set or a NullPointerException naming the first missing view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.design.components.input.KdsEmailInput;
import com.taltelin.mobile.R;

public final class FragmentCashOutPaypalEmailConfirmBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind fills it by casting, so the layout's top element must be a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final KdsStatefulButton backToCashOutAmountBtn;

  @NonNull
  public final ConstraintLayout cashOutPaypalEmailConfirmHeaderCl;

  @NonNull
  public final TextView cashOutPaypalEmailConfirmHeaderTv;

  @NonNull
  public final KdsEmailInput cashOutPaypalEmailConfirmInput;

  /**
   * The same object as rootView. bind stores the root here instead of finding a child, so this
   * field and getRoot() always refer to one view.
   */
  @NonNull
  public final NestedScrollView cashOutPaypalEmailConfirmSv;

  @NonNull
  public final View cashOutPaypalEmailConfirmTitleDivider;

  @NonNull
  public final KdsEmailInput cashOutPaypalEmailInput;

  @NonNull
  public final KdsMessage paypalTransferInfoMessage;

  /**
   * Typed as LinearLayout even though its ID names a button. The view found at that ID must be a
   * LinearLayout or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout sendToPayPalBtn;

  /**
   * Private, so bind, which has confirmed every argument is non-null, is the only way to create an
   * instance.
   */
  private FragmentCashOutPaypalEmailConfirmBinding(@NonNull NestedScrollView rootView,
      @NonNull KdsStatefulButton backToCashOutAmountBtn,
      @NonNull ConstraintLayout cashOutPaypalEmailConfirmHeaderCl,
      @NonNull TextView cashOutPaypalEmailConfirmHeaderTv,
      @NonNull KdsEmailInput cashOutPaypalEmailConfirmInput,
      @NonNull NestedScrollView cashOutPaypalEmailConfirmSv,
      @NonNull View cashOutPaypalEmailConfirmTitleDivider,
      @NonNull KdsEmailInput cashOutPaypalEmailInput,
      @NonNull KdsMessage paypalTransferInfoMessage, @NonNull LinearLayout sendToPayPalBtn) {
    this.rootView = rootView;
    this.backToCashOutAmountBtn = backToCashOutAmountBtn;
    this.cashOutPaypalEmailConfirmHeaderCl = cashOutPaypalEmailConfirmHeaderCl;
    this.cashOutPaypalEmailConfirmHeaderTv = cashOutPaypalEmailConfirmHeaderTv;
    this.cashOutPaypalEmailConfirmInput = cashOutPaypalEmailConfirmInput;
    this.cashOutPaypalEmailConfirmSv = cashOutPaypalEmailConfirmSv;
    this.cashOutPaypalEmailConfirmTitleDivider = cashOutPaypalEmailConfirmTitleDivider;
    this.cashOutPaypalEmailInput = cashOutPaypalEmailInput;
    this.paypalTransferInfoMessage = paypalTransferInfoMessage;
    this.sendToPayPalBtn = sendToPayPalBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashOutPaypalEmailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so no layout params come from a container and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashOutPaypalEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater only reads layout params from the parent; attaching,
    // if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_cash_out_paypal_email_confirm, parent, false);
    // Calling addView requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashOutPaypalEmailConfirmBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Breaking out skips the return and reaches the throw after the block. Reaching the return
    // means every lookup succeeded.
    missingId: {
      id = com.bakersplus.mobile.R.id.back_to_cash_out_amount_btn;
      KdsStatefulButton backToCashOutAmountBtn = rootView.findViewById(com.bakersplus.mobile.R.id.back_to_cash_out_amount_btn);
      if (backToCashOutAmountBtn == null) {
        break missingId;
      }

      id = R.id.cash_out_paypal_email_confirm_header_cl;
      ConstraintLayout cashOutPaypalEmailConfirmHeaderCl = rootView.findViewById(R.id.cash_out_paypal_email_confirm_header_cl);
      if (cashOutPaypalEmailConfirmHeaderCl == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_out_paypal_email_confirm_header_tv;
      TextView cashOutPaypalEmailConfirmHeaderTv = rootView.findViewById(com.bakersplus.mobile.R.id.cash_out_paypal_email_confirm_header_tv);
      if (cashOutPaypalEmailConfirmHeaderTv == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_out_paypal_email_confirm_input;
      KdsEmailInput cashOutPaypalEmailConfirmInput = rootView.findViewById(com.bakersplus.mobile.R.id.cash_out_paypal_email_confirm_input);
      if (cashOutPaypalEmailConfirmInput == null) {
        break missingId;
      }

      // No lookup happens here: the root is taken as this scroll view, so there is no null check
      // and id keeps the previous input's ID. The cast runs before the remaining lookups, so a
      // root of another type throws ClassCastException even if later children are missing.
      NestedScrollView cashOutPaypalEmailConfirmSv = (NestedScrollView) rootView;

      id = R.id.cash_out_paypal_email_confirm_title_divider;
      View cashOutPaypalEmailConfirmTitleDivider = rootView.findViewById(R.id.cash_out_paypal_email_confirm_title_divider);
      if (cashOutPaypalEmailConfirmTitleDivider == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_out_paypal_email_input;
      KdsEmailInput cashOutPaypalEmailInput = rootView.findViewById(com.bakersplus.mobile.R.id.cash_out_paypal_email_input);
      if (cashOutPaypalEmailInput == null) {
        break missingId;
      }

      // This ID and some others come from the imported R, while the rest use a fully qualified R
      // from another package. The error reports whichever constant was stored.
      id = R.id.paypal_transfer_info_message;
      KdsMessage paypalTransferInfoMessage = rootView.findViewById(R.id.paypal_transfer_info_message);
      if (paypalTransferInfoMessage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.send_to_pay_pal_btn;
      LinearLayout sendToPayPalBtn = rootView.findViewById(com.bakersplus.mobile.R.id.send_to_pay_pal_btn);
      if (sendToPayPalBtn == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, once as rootView and once as the scroll-view
      // field.
      return new FragmentCashOutPaypalEmailConfirmBinding((NestedScrollView) rootView,
          backToCashOutAmountBtn, cashOutPaypalEmailConfirmHeaderCl,
          cashOutPaypalEmailConfirmHeaderTv, cashOutPaypalEmailConfirmInput,
          cashOutPaypalEmailConfirmSv, cashOutPaypalEmailConfirmTitleDivider,
          cashOutPaypalEmailInput, paypalTransferInfoMessage, sendToPayPalBtn);
    }
    // Converts the stored ID to its full resource name for the message. For example, a miss at the
    // divider lookup names an entry ending in cash_out_paypal_email_confirm_title_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
