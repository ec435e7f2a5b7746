/*
 * Holds direct references to the views of the swipeable freeform list item layout, so callers
 * avoid repeated lookups. Callers get an instance from inflate, which builds the layout and then
 * binds it, or from bind, when the view already exists; both paths end in bind. bind looks up each
 * required id under the given root in a fixed order and stops at the first id it cannot find,
 * throwing with that id's resource name. The nested item layout is wrapped in its own binding, so
 * its child views are reached through freeFormShoppingListItemLayout rather than through this
 * class.
 */
package com.taltelin.mobile.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.shoppinglist.R;

public final class SwipeableFreeformListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout checkboxContainer;

  @NonNull
  public final KdsDivider freeFormErrorMessageSeparator;

  /**
   * The included item layout is stored as its own binding object rather than as a plain view.
   */
  @NonNull
  public final FreeformShoppingListItemBinding freeFormShoppingListItemLayout;

  @NonNull
  public final TextView freeFromSimilarItemsErrorMessage;

  @NonNull
  public final CheckBox itemCheckbox;

  @NonNull
  public final LinearLayout listLeaveBehind;

  @NonNull
  public final ImageView listLeaveBehindImage;

  @NonNull
  public final LinearLayout listViewCell;

  @NonNull
  public final LinearLayout swipeableFreeFormContainer;

  private SwipeableFreeformListItemBinding(@NonNull CardView rootView,
      @NonNull FrameLayout checkboxContainer, @NonNull KdsDivider freeFormErrorMessageSeparator,
      @NonNull FreeformShoppingListItemBinding freeFormShoppingListItemLayout,
      @NonNull TextView freeFromSimilarItemsErrorMessage, @NonNull CheckBox itemCheckbox,
      @NonNull LinearLayout listLeaveBehind, @NonNull ImageView listLeaveBehindImage,
      @NonNull LinearLayout listViewCell, @NonNull LinearLayout swipeableFreeFormContainer) {
    this.rootView = rootView;
    this.checkboxContainer = checkboxContainer;
    this.freeFormErrorMessageSeparator = freeFormErrorMessageSeparator;
    this.freeFormShoppingListItemLayout = freeFormShoppingListItemLayout;
    this.freeFromSimilarItemsErrorMessage = freeFromSimilarItemsErrorMessage;
    this.itemCheckbox = itemCheckbox;
    this.listLeaveBehind = listLeaveBehind;
    this.listLeaveBehindImage = listLeaveBehindImage;
    this.listViewCell = listViewCell;
    this.swipeableFreeFormContainer = swipeableFreeFormContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeableFreeformListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeableFreeformListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false makes the
    // inflater return the item root itself rather than the parent; attaching is done by hand
    // below. A true attachToParent requires a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.swipeable_freeform_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeableFreeformListItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Each lookup sets id before it searches, so on a break the variable holds exactly the missing
    // id; for example, if every view before the item checkbox is found but item_checkbox is
    // absent, id equals R.id.item_checkbox when control reaches the throw.
    missingId: {
      id = R.id.checkbox_container;
      FrameLayout checkboxContainer = rootView.findViewById(id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.free_form_error_message_separator;
      KdsDivider freeFormErrorMessageSeparator = rootView.findViewById(id);
      if (freeFormErrorMessageSeparator == null) {
        break missingId;
      }

      id = R.id.free_form_shopping_list_item_layout;
      View freeFormShoppingListItemLayout = rootView.findViewById(id);
      if (freeFormShoppingListItemLayout == null) {
        break missingId;
      }
      // The included layout is bound here, in order, so any exception from that bind surfaces
      // before the remaining ids are checked.
      FreeformShoppingListItemBinding binding_freeFormShoppingListItemLayout = FreeformShoppingListItemBinding.bind(freeFormShoppingListItemLayout);

      id = R.id.free_from_similar_items_error_message;
      TextView freeFromSimilarItemsErrorMessage = rootView.findViewById(id);
      if (freeFromSimilarItemsErrorMessage == null) {
        break missingId;
      }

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

      id = R.id.swipeable_free_form_container;
      LinearLayout swipeableFreeFormContainer = rootView.findViewById(id);
      if (swipeableFreeFormContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a CardView.
      return new SwipeableFreeformListItemBinding((CardView) rootView, checkboxContainer,
          freeFormErrorMessageSeparator, binding_freeFormShoppingListItemLayout,
          freeFromSimilarItemsErrorMessage, itemCheckbox, listLeaveBehind, listLeaveBehindImage,
          listViewCell, swipeableFreeFormContainer);
    }
    // getResourceName gives the full package:type/entry name, so the message names the layout id
    // that was absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
