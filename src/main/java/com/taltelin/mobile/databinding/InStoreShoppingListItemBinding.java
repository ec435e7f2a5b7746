/*
 * Binds a row layout of an icon plus list-name and item-count texts under a ConstraintLayout root.
 * Inflate detaches the inflated root, optionally adds it to a parent, and passes it to bind. Bind
 * checks each child by ID in order and throws for the first missing one, so a returned binding
 * never holds a null view.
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

public final class InStoreShoppingListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView existingListIcon;

  @NonNull
  public final TextView inStoreExistingListName;

  @NonNull
  public final TextView inStoreExistingNumItems;

  private InStoreShoppingListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView existingListIcon, @NonNull TextView inStoreExistingListName,
      @NonNull TextView inStoreExistingNumItems) {
    this.rootView = rootView;
    this.existingListIcon = existingListIcon;
    this.inStoreExistingListName = inStoreExistingListName;
    this.inStoreExistingNumItems = inStoreExistingNumItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreShoppingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreShoppingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root that bind expects.
    // The parent contributes only layout params.
    View root = inflater.inflate(R.layout.in_store_shopping_list_item, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreShoppingListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a row missing both the icon and the name text reports
      // existing_list_icon.
      ImageView existingListIcon = (ImageView) rootView.findViewById(R.id.existing_list_icon);
      if (existingListIcon == null) {
        id = R.id.existing_list_icon;
        break missingId;
      }

      TextView inStoreExistingListName = (TextView) rootView.findViewById(R.id.in_store_existing_list_name);
      if (inStoreExistingListName == null) {
        id = R.id.in_store_existing_list_name;
        break missingId;
      }

      TextView inStoreExistingNumItems = (TextView) rootView.findViewById(R.id.in_store_existing_num_items);
      if (inStoreExistingNumItems == null) {
        id = R.id.in_store_existing_num_items;
        break missingId;
      }

      // The root is cast only after all three children are found. A non-ConstraintLayout root
      // throws ClassCastException here.
      return new InStoreShoppingListItemBinding((ConstraintLayout) rootView, existingListIcon,
          inStoreExistingListName, inStoreExistingNumItems);
    }
    // Only the first missing ID in lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
