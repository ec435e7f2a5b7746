/*
 * Gives typed access to the money entry layout: a done button, an edit text and a text input
 * layout inside a ConstraintLayout root. inflate loads the layout and hands the root to bind,
 * which finds the three children by id and throws naming the first one missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltelin.mobile.R;

public final class MoneyEntryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button moneyEntryDoneButton;

  /**
   * The editable text field; its content is read and written through this field.
   */
  @NonNull
  public final TextInputEditText moneyEntryEdittext;

  /**
   * Held apart from the edit text, so hint and error state set on the layout are reached through
   * this field.
   */
  @NonNull
  public final TextInputLayout moneyEntryTextInput;

  /**
   * Private, so all three views and the root come from a successful bind and are never null.
   */
  private MoneyEntryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button moneyEntryDoneButton, @NonNull TextInputEditText moneyEntryEdittext,
      @NonNull TextInputLayout moneyEntryTextInput) {
    this.rootView = rootView;
    this.moneyEntryDoneButton = moneyEntryDoneButton;
    this.moneyEntryEdittext = moneyEntryEdittext;
    this.moneyEntryTextInput = moneyEntryTextInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent makes LayoutInflater ignore layout_ attributes on the root tag.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ConstraintLayout root itself rather than parent, which bind
    // then casts.
    View root = inflater.inflate(R.layout.money_entry_view, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups run in order: button, edit text, then input layout.
   */
  @NonNull
  public static MoneyEntryViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.money_entry_done_button;
      Button moneyEntryDoneButton = rootView.findViewById(com.bakersplus.mobile.R.id.money_entry_done_button);
      if (moneyEntryDoneButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.money_entry_edittext;
      TextInputEditText moneyEntryEdittext = rootView.findViewById(com.bakersplus.mobile.R.id.money_entry_edittext);
      if (moneyEntryEdittext == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.money_entry_text_input;
      TextInputLayout moneyEntryTextInput = rootView.findViewById(com.bakersplus.mobile.R.id.money_entry_text_input);
      if (moneyEntryTextInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new MoneyEntryViewBinding((ConstraintLayout) rootView, moneyEntryDoneButton,
          moneyEntryEdittext, moneyEntryTextInput);
    }
    // id holds the first missing view's id; if only the input layout is absent, that is the id
    // named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
