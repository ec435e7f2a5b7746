/*
 * Binds the views of the shopping_list_sort layout, whose root is a DrawerLayout, to typed fields
 * so callers need no findViewById calls of their own. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up the app bar, the coordinator layout and the recycler by id
 * and builds the binding, or throws naming the first one it could not find. Callers that already
 * hold an inflated tree can call bind directly.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class ShoppingListSortBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView: the layout's root is itself the drawer, so bind casts the root once
   * and stores it in both fields.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppBarLayout shoppingListAppBar;

  @NonNull
  public final CoordinatorLayout shoppingListCoordinatorLayout;

  @NonNull
  public final RecyclerView shoppingListSortRecycler;

  private ShoppingListSortBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull AppBarLayout shoppingListAppBar,
      @NonNull CoordinatorLayout shoppingListCoordinatorLayout,
      @NonNull RecyclerView shoppingListSortRecycler) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.shoppingListAppBar = shoppingListAppBar;
    this.shoppingListCoordinatorLayout = shoppingListCoordinatorLayout;
    this.shoppingListSortRecycler = shoppingListSortRecycler;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ShoppingListSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating with attach false lets the inflater build layout
    // params from parent without adding the view. Adding happens only below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.shopping_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListSortBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // The cast needs the layout root to be a DrawerLayout; any other root type fails here with
      // ClassCastException before any lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.shopping_list_app_bar;
      AppBarLayout shoppingListAppBar = rootView.findViewById(id);
      if (shoppingListAppBar == null) {
        break missingId;
      }

      id = R.id.shopping_list_coordinator_layout;
      CoordinatorLayout shoppingListCoordinatorLayout = rootView.findViewById(id);
      if (shoppingListCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.shopping_list_sort_recycler;
      RecyclerView shoppingListSortRecycler = rootView.findViewById(id);
      if (shoppingListSortRecycler == null) {
        break missingId;
      }

      return new ShoppingListSortBinding((DrawerLayout) rootView, drawerLayout, shoppingListAppBar,
          shoppingListCoordinatorLayout, shoppingListSortRecycler);
    }
    // Reached only through a break, so id is the first lookup that came back null. For example, a
    // missing recycler reports shopping_list_sort_recycler's resource name after the app bar and
    // coordinator were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
