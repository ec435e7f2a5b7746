/*
 * Binds a tip row layout: a ConstraintLayout root holding a radio button, a text view and a
 * MoneyEntryView. inflate builds the tree from the row layout and passes the root to bind. bind
 * finds the three children by id in order and either returns them together or throws, naming the
 * first one missing. The object only holds references and adds no behaviour to the views.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.checkout.tipping.MoneyEntryView;

@SuppressWarnings("PMD.DataClass")
public final class TipAmountItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radiobuttonTipAmountSelected;

  @NonNull
  public final TextView textviewTipAmountDisplayed;

  /**
   * findViewById's generic result is cast to this custom type, so a view of another class under
   * this id makes bind throw a ClassCastException.
   */
  @NonNull
  public final MoneyEntryView tipAmountEntry;

  /**
   * Private, so only bind constructs an instance, after all three lookups succeed.
   */
  private TipAmountItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radiobuttonTipAmountSelected,
      @NonNull TextView textviewTipAmountDisplayed, @NonNull MoneyEntryView tipAmountEntry) {
    this.rootView = rootView;
    this.radiobuttonTipAmountSelected = radiobuttonTipAmountSelected;
    this.textviewTipAmountDisplayed = textviewTipAmountDisplayed;
    this.tipAmountEntry = tipAmountEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipAmountItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipAmountItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tip_amount_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipAmountItemRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run radio button, text, entry; when more than one is absent, this order decides
      // which id the message names.
      id = R.id.radiobutton_tip_amount_selected;
      RadioButton radiobuttonTipAmountSelected = rootView.findViewById(id);
      if (radiobuttonTipAmountSelected == null) {
        break missingId;
      }

      id = R.id.textview_tip_amount_displayed;
      TextView textviewTipAmountDisplayed = rootView.findViewById(id);
      if (textviewTipAmountDisplayed == null) {
        break missingId;
      }

      id = R.id.tip_amount_entry;
      MoneyEntryView tipAmountEntry = rootView.findViewById(id);
      if (tipAmountEntry == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast is the only check of its type.
      return new TipAmountItemRowBinding((ConstraintLayout) rootView, radiobuttonTipAmountSelected,
          textviewTipAmountDisplayed, tipAmountEntry);
    }
    // id is the one whose lookup returned null, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
