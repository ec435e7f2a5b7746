/*
 * Binds the cash_out_input layout, a ConstraintLayout root with a currency TextView, two
 * ImageButtons, an EditText and two LinearLayouts. inflate builds the tree and bind resolves six
 * child IDs in a fixed order before building the holder. All six IDs come from the fully qualified
 * R class rather than the imported one. The first ID missing from the tree ends the lookups, and a
 * NullPointerException reports it by name.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CashOutInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cashOutCurrencyIndicator;

  @NonNull
  public final ImageButton cashOutDecrementButton;

  /**
   * Typed as EditText, so the view with this ID must be an EditText or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText cashOutEditText;

  @NonNull
  public final LinearLayout cashOutEditTextButtonLl;

  @NonNull
  public final ImageButton cashOutIncrementButton;

  @NonNull
  public final LinearLayout digitContainer;

  private CashOutInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cashOutCurrencyIndicator, @NonNull ImageButton cashOutDecrementButton,
      @NonNull EditText cashOutEditText, @NonNull LinearLayout cashOutEditTextButtonLl,
      @NonNull ImageButton cashOutIncrementButton, @NonNull LinearLayout digitContainer) {
    this.rootView = rootView;
    this.cashOutCurrencyIndicator = cashOutCurrencyIndicator;
    this.cashOutDecrementButton = cashOutDecrementButton;
    this.cashOutEditText = cashOutEditText;
    this.cashOutEditTextButtonLl = cashOutEditTextButtonLl;
    this.cashOutIncrementButton = cashOutIncrementButton;
    this.digitContainer = digitContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashOutInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and the caller must add
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashOutInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout parameters; addView
    // below attaches the root and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cash_out_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashOutInputBinding bind(@NonNull View rootView) {
    // Every lookup below reads from the fully qualified R class. If one of those values differs
    // from the ID that the inflated layout assigns, findViewById returns null. If none match, the
    // message names cash_out_currency_indicator, because it is checked first.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.cash_out_currency_indicator;
      TextView cashOutCurrencyIndicator = rootView.findViewById(id);
      if (cashOutCurrencyIndicator == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_out_decrement_button;
      ImageButton cashOutDecrementButton = rootView.findViewById(id);
      if (cashOutDecrementButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_out_edit_text;
      EditText cashOutEditText = rootView.findViewById(id);
      if (cashOutEditText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_out_edit_text_button_ll;
      LinearLayout cashOutEditTextButtonLl = rootView.findViewById(id);
      if (cashOutEditTextButtonLl == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cash_out_increment_button;
      ImageButton cashOutIncrementButton = rootView.findViewById(id);
      if (cashOutIncrementButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.digit_container;
      LinearLayout digitContainer = rootView.findViewById(id);
      if (digitContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null. The cast requires the layout root to be
      // a ConstraintLayout.
      return new CashOutInputBinding((ConstraintLayout) rootView, cashOutCurrencyIndicator,
          cashOutDecrementButton, cashOutEditText, cashOutEditTextButtonLl, cashOutIncrementButton,
          digitContainer);
    }
    // getResourceName yields the full package:type/entry name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
