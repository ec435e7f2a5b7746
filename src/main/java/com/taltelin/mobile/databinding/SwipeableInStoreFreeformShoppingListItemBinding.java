/*
 * Holds typed references to the views of a swipeable list row whose root is a FrameLayout. Besides
 * plain views, it wraps one included layout in its own binding, so callers reach that part's inner
 * views through a nested object. The inflate overloads pass the new root to bind. bind checks
 * every child by id, stopping at the first absent one, before calling the private constructor.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SwipeableInStoreFreeformShoppingListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout checkboxContainer;

  /**
   * A binding object rather than a view; bind builds it from the view with the included layout's
   * id, so that layout's fields are reached through it.
   */
  @NonNull
  public final InStoreFreeformShoppingListItemBinding inStoreFreeformShoppingListItem;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final LinearLayout listLeaveBehind;

  @NonNull
  public final ImageView listLeaveBehindImage;

  @NonNull
  public final LinearLayout listViewCell;

  /**
   * Private, so instances come only from bind after all its checks.
   */
  private SwipeableInStoreFreeformShoppingListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout checkboxContainer,
      @NonNull InStoreFreeformShoppingListItemBinding inStoreFreeformShoppingListItem,
      @NonNull CheckBox itemCheckbox, @NonNull LinearLayout listLeaveBehind,
      @NonNull ImageView listLeaveBehindImage, @NonNull LinearLayout listViewCell) {
    this.rootView = rootView;
    this.checkboxContainer = checkboxContainer;
    this.inStoreFreeformShoppingListItem = inStoreFreeformShoppingListItem;
    this.itemCheckbox = itemCheckbox;
    this.listLeaveBehind = listLeaveBehind;
    this.listLeaveBehindImage = listLeaveBehindImage;
    this.listViewCell = listViewCell;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeableInStoreFreeformShoppingListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeableInStoreFreeformShoppingListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the row root; with attachToParent true it must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.swipeable_in_store_freeform_shopping_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeableInStoreFreeformShoppingListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.checkbox_container;
      FrameLayout checkboxContainer = rootView.findViewById(id);
      if (checkboxContainer == null) {
        break missingId;
      }

      // The included view is checked for null here, like the others, and then handed to the nested
      // binding's bind, which runs before the remaining lookups below.
      id = R.id.in_store_freeform_shopping_list_item;
      View inStoreFreeformShoppingListItem = rootView.findViewById(id);
      if (inStoreFreeformShoppingListItem == null) {
        break missingId;
      }
      InStoreFreeformShoppingListItemBinding binding_inStoreFreeformShoppingListItem = InStoreFreeformShoppingListItemBinding.bind(inStoreFreeformShoppingListItem);

      id = com.bakersplus.mobile.R.id.item_checkbox;
      CheckBox itemCheckbox = rootView.findViewById(id);
      if (itemCheckbox == null) {
        break missingId;
      }

      id = R.id.list_leave_behind;
      LinearLayout listLeaveBehind = rootView.findViewById(id);
      if (listLeaveBehind == null) {
        break missingId;
      }

      id = R.id.list_leave_behind_image;
      ImageView listLeaveBehindImage = rootView.findViewById(id);
      if (listLeaveBehindImage == null) {
        break missingId;
      }

      id = R.id.list_view_cell;
      LinearLayout listViewCell = rootView.findViewById(id);
      if (listViewCell == null) {
        break missingId;
      }

      // Only the root is cast; a non-FrameLayout root passes every lookup and then fails here with
      // a ClassCastException.
      return new SwipeableInStoreFreeformShoppingListItemBinding((FrameLayout) rootView,
          checkboxContainer, binding_inStoreFreeformShoppingListItem, itemCheckbox, listLeaveBehind,
          listLeaveBehindImage, listViewCell);
    }
    // The name comes from whichever id was stored last, for example list_leave_behind_image if
    // that lookup returned null after the earlier ones succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
