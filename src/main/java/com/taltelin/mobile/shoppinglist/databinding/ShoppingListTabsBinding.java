/*
 * Binds the shopping_list_tabs layout, whose root is a DrawerLayout, to typed fields for its app
 * bar, coordinator layout, content and fragment containers, bottom bar and border. Three included
 * parts are wrapped in their own bindings: cart details via ShoppingListCartDetailBinding, the
 * toolbar via ToolbarShoppingListBinding and the bottom navigation via MainBottomNavBinding. bind
 * walks the ids in field order, binding each included part as soon as it is found, and builds the
 * object only when all are present; otherwise it throws a NullPointerException naming the missing
 * id.
 */
package com.taltelin.mobile.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.shoppinglist.R;
import com.taltelin.mobile.ui.databinding.MainBottomNavBinding;
import com.taltelin.mobile.ui.navigation.bottom.BottomBar;

public final class ShoppingListTabsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Kept as a plain View; bind applies no narrower type, so any view class with this id is
   * accepted.
   */
  @NonNull
  public final View bottomBarBorder;

  @NonNull
  public final ShoppingListCartDetailBinding cartDetails;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Same object as getRoot(); no lookup is made for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Its binding type comes from the shared ui databinding package rather than this one.
   */
  @NonNull
  public final MainBottomNavBinding mainBottomNav;

  @NonNull
  public final FragmentContainerView mainContainerNav;

  @NonNull
  public final AppBarLayout shoppingListAppBar;

  @NonNull
  public final BottomBar shoppingListBottomBar;

  @NonNull
  public final CoordinatorLayout shoppingListCoordinatorLayout;

  @NonNull
  public final ToolbarShoppingListBinding toolbarShoppingList;

  private ShoppingListTabsBinding(@NonNull DrawerLayout rootView, @NonNull View bottomBarBorder,
      @NonNull ShoppingListCartDetailBinding cartDetails, @NonNull FrameLayout contentContainer,
      @NonNull DrawerLayout drawerLayout, @NonNull MainBottomNavBinding mainBottomNav,
      @NonNull FragmentContainerView mainContainerNav, @NonNull AppBarLayout shoppingListAppBar,
      @NonNull BottomBar shoppingListBottomBar,
      @NonNull CoordinatorLayout shoppingListCoordinatorLayout,
      @NonNull ToolbarShoppingListBinding toolbarShoppingList) {
    this.rootView = rootView;
    this.bottomBarBorder = bottomBarBorder;
    this.cartDetails = cartDetails;
    this.contentContainer = contentContainer;
    this.drawerLayout = drawerLayout;
    this.mainBottomNav = mainBottomNav;
    this.mainContainerNav = mainContainerNav;
    this.shoppingListAppBar = shoppingListAppBar;
    this.shoppingListBottomBar = shoppingListBottomBar;
    this.shoppingListCoordinatorLayout = shoppingListCoordinatorLayout;
    this.toolbarShoppingList = toolbarShoppingList;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopping_list_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListTabsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_bar_border;
      View bottomBarBorder = rootView.findViewById(id);
      if (bottomBarBorder == null) {
        break missingId;
      }

      id = R.id.cart_details;
      // Found as a plain View and passed to ShoppingListCartDetailBinding.bind, which casts it to
      // ConstraintLayout and checks its five children.
      View cartDetails = rootView.findViewById(id);
      if (cartDetails == null) {
        break missingId;
      }
      // A missing child of cart details throws from this nested call, so it is reported before any
      // later outer id, even one that is also missing; for example, without both added_all_to_cart
      // and content_container, the message names added_all_to_cart.
      ShoppingListCartDetailBinding binding_cartDetails = ShoppingListCartDetailBinding.bind(cartDetails);

      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout throws ClassCastException here, after the earlier
      // lookups have succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_bottom_nav;
      View mainBottomNav = rootView.findViewById(id);
      if (mainBottomNav == null) {
        break missingId;
      }
      // Bound as soon as it is found, so any error from this nested bind comes before the
      // main_container_nav lookup.
      MainBottomNavBinding binding_mainBottomNav = MainBottomNavBinding.bind(mainBottomNav);

      id = R.id.main_container_nav;
      FragmentContainerView mainContainerNav = rootView.findViewById(id);
      if (mainContainerNav == null) {
        break missingId;
      }

      id = R.id.shopping_list_app_bar;
      AppBarLayout shoppingListAppBar = rootView.findViewById(id);
      if (shoppingListAppBar == null) {
        break missingId;
      }

      id = R.id.shopping_list_bottom_bar;
      BottomBar shoppingListBottomBar = rootView.findViewById(id);
      if (shoppingListBottomBar == null) {
        break missingId;
      }

      id = R.id.shopping_list_coordinator_layout;
      CoordinatorLayout shoppingListCoordinatorLayout = rootView.findViewById(id);
      if (shoppingListCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_shopping_list;
      View toolbarShoppingList = rootView.findViewById(id);
      if (toolbarShoppingList == null) {
        break missingId;
      }
      ToolbarShoppingListBinding binding_toolbarShoppingList = ToolbarShoppingListBinding.bind(toolbarShoppingList);

      // drawerLayout and the rootView cast refer to the same DrawerLayout, so getRoot() and the
      // drawerLayout field return one object.
      return new ShoppingListTabsBinding((DrawerLayout) rootView, bottomBarBorder,
          binding_cartDetails, contentContainer, drawerLayout, binding_mainBottomNav,
          mainContainerNav, shoppingListAppBar, shoppingListBottomBar, shoppingListCoordinatorLayout,
          binding_toolbarShoppingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
