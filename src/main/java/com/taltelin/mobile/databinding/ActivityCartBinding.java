/*
 * Binds the activity_cart layout, whose root is a DrawerLayout, to typed fields. inflate builds
 * the tree, and bind looks up the app bar, the content frame and a ConstraintLayout container
 * directly. The bottom toolbar and the bottom navigation are found as plain views and passed to
 * their own binding classes' bind. The result holds those nested bindings rather than the raw
 * views, and the root appears both as getRoot and as drawerLayout.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.databinding.MainBottomNavBinding;

/**
 * ViewBinding Class representing activity_cart.xml.
 */
public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout cartAppBar;

  /**
   * Binding created by CartBottomToolbarBinding.bind from the view found under
   * cart_bottom_toolbar, not the view itself.
   */
  @NonNull
  public final CartBottomToolbarBinding cartBottomToolbar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout fullContainer;

  @NonNull
  public final MainBottomNavBinding mainBottomNav;

  private ActivityCartBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout cartAppBar,
      @NonNull CartBottomToolbarBinding cartBottomToolbar,
      @NonNull FrameLayout contentContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull ConstraintLayout fullContainer, @NonNull MainBottomNavBinding mainBottomNav) {
    this.rootView = rootView;
    this.cartAppBar = cartAppBar;
    this.cartBottomToolbar = cartBottomToolbar;
    this.contentContainer = contentContainer;
    this.drawerLayout = drawerLayout;
    this.fullContainer = fullContainer;
    this.mainBottomNav = mainBottomNav;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's DrawerLayout root and not
    // parent; addView attaches it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // id is updated before each lookup and the checks run in field order, so the exception names
    // the first missing view; e.g. with the app bar present but cart_bottom_toolbar absent, the
    // message reports cart_bottom_toolbar and the later lookups never run.
    missingId: {
      id = R.id.cart_app_bar;
      AppBarLayout cartAppBar = rootView.findViewById(id);
      if (cartAppBar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cart_bottom_toolbar;
      View cartBottomToolbar = rootView.findViewById(id);
      if (cartBottomToolbar == null) {
        break missingId;
      }
      // The nested bind runs only after its view was found and before the remaining lookups, so
      // anything it throws surfaces ahead of any later missing ID here.
      CartBottomToolbarBinding binding_cartBottomToolbar = CartBottomToolbarBinding.bind(cartBottomToolbar);

      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root itself serves as drawerLayout, so no lookup or null check is needed; a root that
      // is not a DrawerLayout fails at this cast.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.full_container;
      ConstraintLayout fullContainer = rootView.findViewById(id);
      if (fullContainer == null) {
        break missingId;
      }

      id = R.id.main_bottom_nav;
      View mainBottomNav = rootView.findViewById(id);
      if (mainBottomNav == null) {
        break missingId;
      }
      MainBottomNavBinding binding_mainBottomNav = MainBottomNavBinding.bind(mainBottomNav);

      return new ActivityCartBinding((DrawerLayout) rootView, cartAppBar,
          binding_cartBottomToolbar, contentContainer, drawerLayout, fullContainer,
          binding_mainBottomNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
