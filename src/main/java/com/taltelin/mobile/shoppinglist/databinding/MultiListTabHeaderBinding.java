/*
 * Binds the multi_list_tab_header layout, whose LinearLayout root holds a TabLayout, an
 * ImageButton, a ConstraintLayout and a TextView found by id. bind can also be called on a view
 * found inside a larger layout, as ShoppingListFragmentBinding does for its multiListTabContainer,
 * so the root passed in need not come from inflate. Any missing child stops bind with a
 * NullPointerException naming its id.
 */
package com.taltelin.mobile.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.shoppinglist.R;

public final class MultiListTabHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout createNewList;

  @NonNull
  public final ImageButton incrementButton;

  @NonNull
  public final TabLayout listTabs;

  /**
   * Same object as the root returned by getRoot(); the constructor receives rootView twice.
   */
  @NonNull
  public final LinearLayout shoppingListTabs;

  @NonNull
  public final TextView tvAddToList;

  private MultiListTabHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout createNewList, @NonNull ImageButton incrementButton,
      @NonNull TabLayout listTabs, @NonNull LinearLayout shoppingListTabs,
      @NonNull TextView tvAddToList) {
    this.rootView = rootView;
    this.createNewList = createNewList;
    this.incrementButton = incrementButton;
    this.listTabs = listTabs;
    this.shoppingListTabs = shoppingListTabs;
    this.tvAddToList = tvAddToList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiListTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiListTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_list_tab_header, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiListTabHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.create_new_list;
      ConstraintLayout createNewList = rootView.findViewById(id);
      if (createNewList == null) {
        break missingId;
      }

      id = R.id.incrementButton;
      ImageButton incrementButton = rootView.findViewById(id);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.list_tabs;
      TabLayout listTabs = rootView.findViewById(id);
      if (listTabs == null) {
        break missingId;
      }

      // No lookup is made here: the root itself is used, and the cast fails with
      // ClassCastException if the layout root is not a LinearLayout, before tv_add_to_list is
      // checked.
      LinearLayout shoppingListTabs = (LinearLayout) rootView;

      id = R.id.tv_add_to_list;
      TextView tvAddToList = rootView.findViewById(id);
      if (tvAddToList == null) {
        break missingId;
      }

      return new MultiListTabHeaderBinding((LinearLayout) rootView, createNewList, incrementButton,
          listTabs, shoppingListTabs, tvAddToList);
    }
    // Since shoppingListTabs takes no id, id here always names a real lookup: the last one
    // assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
