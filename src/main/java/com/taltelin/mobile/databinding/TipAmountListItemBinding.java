/*
 * Binds a tip list item whose RelativeLayout root is exposed twice, as the root and as
 * viewContainer. It also exposes a save button, a text input layout with its edit text, a radio
 * button and a display text. inflate builds the layout and delegates to bind. bind finds the five
 * children by id in a fixed order, casts the root, and returns them all, or throws naming the
 * first child not found. The stored references are final, so each binding stays tied to the one
 * view tree it was built from.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltelin.mobile.R;

@SuppressWarnings("PMD.DataClass")
public final class TipAmountListItemBinding implements ViewBinding {
  /**
   * This is the same object as viewContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonTipAmountSave;

  @NonNull
  public final TextInputEditText edittextTipAmount;

  @NonNull
  public final RadioButton radiobuttonTipAmountSelected;

  /**
   * This field and edittextTipAmount are looked up separately by id; bind does not check that one
   * contains the other.
   */
  @NonNull
  public final TextInputLayout textinputTipAmount;

  @NonNull
  public final TextView textviewTipAmountDisplayed;

  @NonNull
  public final RelativeLayout viewContainer;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private TipAmountListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonTipAmountSave, @NonNull TextInputEditText edittextTipAmount,
      @NonNull RadioButton radiobuttonTipAmountSelected, @NonNull TextInputLayout textinputTipAmount,
      @NonNull TextView textviewTipAmountDisplayed, @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.buttonTipAmountSave = buttonTipAmountSave;
    this.edittextTipAmount = edittextTipAmount;
    this.radiobuttonTipAmountSelected = radiobuttonTipAmountSelected;
    this.textinputTipAmount = textinputTipAmount;
    this.textviewTipAmountDisplayed = textviewTipAmountDisplayed;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipAmountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipAmountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; addView below requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tip_amount_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipAmountListItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The order is save button, edit text, radio button, input layout, display text; if the edit
      // text and the display text are both absent, the edit text is reported because its check
      // comes first.
      id = R.id.button_tip_amount_save;
      Button buttonTipAmountSave = rootView.findViewById(id);
      if (buttonTipAmountSave == null) {
        break missingId;
      }

      id = R.id.edittext_tip_amount;
      TextInputEditText edittextTipAmount = rootView.findViewById(id);
      if (edittextTipAmount == null) {
        break missingId;
      }

      id = R.id.radiobutton_tip_amount_selected;
      RadioButton radiobuttonTipAmountSelected = rootView.findViewById(id);
      if (radiobuttonTipAmountSelected == null) {
        break missingId;
      }

      id = R.id.textinput_tip_amount;
      TextInputLayout textinputTipAmount = rootView.findViewById(id);
      if (textinputTipAmount == null) {
        break missingId;
      }

      id = R.id.textview_tip_amount_displayed;
      TextView textviewTipAmountDisplayed = rootView.findViewById(id);
      if (textviewTipAmountDisplayed == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new TipAmountListItemBinding((RelativeLayout) rootView, buttonTipAmountSave,
          edittextTipAmount, radiobuttonTipAmountSelected, textinputTipAmount,
          textviewTipAmountDisplayed, viewContainer);
    }
    // id still holds the identifier from the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
