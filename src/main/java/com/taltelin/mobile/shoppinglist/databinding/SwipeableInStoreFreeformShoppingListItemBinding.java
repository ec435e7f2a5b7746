/*
 * Holds direct references to the views of the swipeable in-store freeform item layout, whose root
 * is a FrameLayout. inflate builds the layout under an optional parent and passes it to bind,
 * which finds six required ids in a fixed order and throws at the first one missing. The embedded
 * in-store item layout is kept as its own binding, so its inner views are reached through
 * inStoreFreeformShoppingListItem.
 */
package com.taltelin.mobile.shoppinglist.databinding;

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

import com.taltelin.mobile.shoppinglist.R;

public final class SwipeableInStoreFreeformShoppingListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout checkboxContainer;

  /**
   * The embedded layout is held as a binding object, not as a raw view.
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
    // The root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeableInStoreFreeformShoppingListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and does not attach, so root is this
    // item's own view; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.swipeable_in_store_freeform_shopping_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeableInStoreFreeformShoppingListItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // id is assigned before every lookup, so after a break it names the first view not found; if
    // only list_view_cell is missing, the message reports that id.
    missingId: {
      id = R.id.checkbox_container;
      FrameLayout checkboxContainer = rootView.findViewById(id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.in_store_freeform_shopping_list_item;
      View inStoreFreeformShoppingListItem = rootView.findViewById(id);
      if (inStoreFreeformShoppingListItem == null) {
        break missingId;
      }
      // The embedded binding is created before the later lookups, so an exception from it stops
      // bind before item_checkbox is searched for.
      InStoreFreeformShoppingListItemBinding binding_inStoreFreeformShoppingListItem = InStoreFreeformShoppingListItemBinding.bind(inStoreFreeformShoppingListItem);

      id = R.id.item_checkbox;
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

      // Reached only after all six views are found; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new SwipeableInStoreFreeformShoppingListItemBinding((FrameLayout) rootView,
          checkboxContainer, binding_inStoreFreeformShoppingListItem, itemCheckbox,
          listLeaveBehind, listLeaveBehindImage, listViewCell);
    }
    // The full resource name makes the exception identify which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
