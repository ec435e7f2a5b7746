/*
 * Wraps the shopping_list_sort_option_row layout, whose root is a single CheckBox, in a binding.
 * inflate builds the view and hands it to bind, which only casts the root because the layout has
 * no child views to look up.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

import java.util.Objects;

public final class ShoppingListSortOptionRowBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  /**
   * Refers to the same CheckBox as rootView, because the row's root view is the checkbox itself.
   */
  @NonNull
  public final CheckBox shoppingListSortOptionCheckbox;

  private ShoppingListSortOptionRowBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox shoppingListSortOptionCheckbox) {
    this.rootView = rootView;
    this.shoppingListSortOptionCheckbox = shoppingListSortOptionCheckbox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListSortOptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListSortOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopping_list_sort_option_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListSortOptionRowBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException carrying the message "rootView". A root that
    // is not a CheckBox gets past this check and fails at the cast below with ClassCastException
    // instead.
    Objects.requireNonNull(rootView, "rootView");

    CheckBox shoppingListSortOptionCheckbox = (CheckBox) rootView;

    return new ShoppingListSortOptionRowBinding((CheckBox) rootView,
        shoppingListSortOptionCheckbox);
  }
}
