package com.taltelin.mobile.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.shoppinglist.R;

public final class FreeformShoppingListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView findItems;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ProgressBar itemsProcessing;

  private FreeformShoppingListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView findItems, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView itemName, @NonNull ProgressBar itemsProcessing) {
    this.rootView = rootView;
    this.findItems = findItems;
    this.itemLayout = itemLayout;
    this.itemName = itemName;
    this.itemsProcessing = itemsProcessing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeformShoppingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeformShoppingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching; addView below attaches when
    // asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.freeform_shopping_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeformShoppingListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.find_items;
      TextView findItems = rootView.findViewById(id);
      if (findItems == null) {
        break missingId;
      }

      // The item layout is the root itself, so it has no lookup; a root of another type throws
      // ClassCastException here, after find_items was already found.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.items_processing;
      ProgressBar itemsProcessing = rootView.findViewById(id);
      if (itemsProcessing == null) {
        break missingId;
      }

      return new FreeformShoppingListItemBinding((ConstraintLayout) rootView, findItems,
          itemLayout, itemName, itemsProcessing);
    }
    // For example, if item_name is found but items_processing is not, id holds items_processing at
    // the break and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
