/*
 * Binds the card_shopping_list_sort layout, a FrameLayout root holding one RadioButton, so callers
 * reach the button through a typed field instead of looking it up each time. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds the button once and stores
 * both references, and getRoot returns the FrameLayout so it can be placed in a parent.
 */
package com.taltelin.mobile.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.shoppinglist.R;

public final class CardShoppingListSortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton sortRadioButton;

  private CardShoppingListSortBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton sortRadioButton) {
    this.rootView = rootView;
    this.sortRadioButton = sortRadioButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardShoppingListSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardShoppingListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater takes layout params from it
    // without adding the view; the addView below does the attaching, and attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.card_shopping_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardShoppingListSortBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.sort_radio_button;
      RadioButton sortRadioButton = rootView.findViewById(id);
      if (sortRadioButton == null) {
        break missingId;
      }

      // The cast runs only after the button is found, so a root that is not a FrameLayout fails
      // here with ClassCastException rather than with the missing-view error.
      return new CardShoppingListSortBinding((FrameLayout) rootView, sortRadioButton);
    }
    // Reached only through the break, so id still holds sort_radio_button and the message ends
    // with that resource's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
