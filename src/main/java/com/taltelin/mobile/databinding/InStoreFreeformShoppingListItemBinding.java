/*
 * Binds the in_store_freeform_shopping_list_item layout: a LinearLayout root, also exposed as
 * itemLayout, holding an item name TextView and a nested LinearLayout named nameLayout. Both
 * inflate methods hand the new view to bind. bind casts the root, then looks up the two children
 * by id and reports the first one missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class InStoreFreeformShoppingListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout nameLayout;

  private InStoreFreeformShoppingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TextView itemName,
      @NonNull LinearLayout nameLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemName = itemName;
    this.nameLayout = nameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InStoreFreeformShoppingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InStoreFreeformShoppingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here. addView below is called only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.in_store_freeform_shopping_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InStoreFreeformShoppingListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast is the first step in the block, before id is ever assigned. A root that is not a
      // LinearLayout throws ClassCastException here, so the missing-view path only ever sees the
      // ids set below.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = com.bakersplus.mobile.R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      // findViewById checks the view it is called on before its descendants. It returns the first
      // match by id, whatever its depth.
      id = R.id.name_layout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      return new InStoreFreeformShoppingListItemBinding((LinearLayout) rootView, itemLayout,
          itemName, nameLayout);
    }
    // Reached only by a break, with id holding the item name or name layout id, whichever was not
    // found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
