/*
 * Binds a layout with an icon, a name text and an item-count text, and exposes its
 * ConstraintLayout root a second time as inStoreAddListLayout. Inflate builds the root detached,
 * adds it to the parent when asked, and calls bind. Bind finds the three children by ID in turn
 * and throws on the first miss. Otherwise it constructs the binding with every field set.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class InStoreShoppingListAddItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addItemIcon;

  @NonNull
  public final TextView inStoreAddItemName;

  @NonNull
  public final TextView inStoreAddItemNumItems;

  /**
   * The same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout inStoreAddListLayout;

  private InStoreShoppingListAddItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addItemIcon, @NonNull TextView inStoreAddItemName,
      @NonNull TextView inStoreAddItemNumItems,
      @NonNull ConstraintLayout inStoreAddListLayout) {
    this.rootView = rootView;
    this.addItemIcon = addItemIcon;
    this.inStoreAddItemName = inStoreAddItemName;
    this.inStoreAddItemNumItems = inStoreAddItemNumItems;
    this.inStoreAddListLayout = inStoreAddListLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreShoppingListAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreShoppingListAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here. Attaching is done separately, so attachToParent
    // true with a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.in_store_shopping_list_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreShoppingListAddItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is icon, then name, then count. For example, with the icon present and
      // the name missing, id becomes in_store_add_item_name and the count is never searched.
      ImageView addItemIcon = (ImageView) rootView.findViewById(R.id.add_item_icon);
      if (addItemIcon == null) {
        id = R.id.add_item_icon;
        break missingId;
      }

      TextView inStoreAddItemName = (TextView) rootView.findViewById(R.id.in_store_add_item_name);
      if (inStoreAddItemName == null) {
        id = R.id.in_store_add_item_name;
        break missingId;
      }

      TextView inStoreAddItemNumItems = (TextView) rootView.findViewById(R.id.in_store_add_item_num_items);
      if (inStoreAddItemNumItems == null) {
        id = R.id.in_store_add_item_num_items;
        break missingId;
      }

      // The layout root is reused rather than found by ID. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout inStoreAddListLayout = (ConstraintLayout) rootView;

      return new InStoreShoppingListAddItemBinding((ConstraintLayout) rootView, addItemIcon,
          inStoreAddItemName, inStoreAddItemNumItems, inStoreAddListLayout);
    }
    // Turns the recorded integer ID into its resource name, so the exception text identifies the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
