/*
 * Binds the primary-left menu container layout, which has a DrawerLayout root holding a toolbar, a
 * coordinator wrapper and a LinearLayout content area. That content area is split into a left
 * pane, a divider view and a right pane. inflate creates the tree and passes it to bind, and bind
 * resolves the six child views in a fixed order. It stops at the first view that is absent and
 * builds the binding only when all six are found. The drawerLayout field and the root are the same
 * view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class MenuFragmentContainerPrimaryLeftBinding implements ViewBinding {
  /**
   * Returned by getRoot; like every field it is final and set once in the private constructor,
   * which only bind calls.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout leftPane;

  @NonNull
  public final View paneDivider;

  @NonNull
  public final FrameLayout rightPane;

  @NonNull
  public final Toolbar toolbar;

  private MenuFragmentContainerPrimaryLeftBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull CoordinatorLayout contentContainerWrapper,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout leftPane,
      @NonNull View paneDivider, @NonNull FrameLayout rightPane, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentContainerWrapper = contentContainerWrapper;
    this.drawerLayout = drawerLayout;
    this.leftPane = leftPane;
    this.paneDivider = paneDivider;
    this.rightPane = rightPane;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentContainerPrimaryLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root gets no parent layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentContainerPrimaryLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_fragment_container_primary_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentContainerPrimaryLeftBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds that view's ID.
    int id;
    // Labeled block: each failed lookup jumps past the return to the throw while id names the
    // missing view, so the order of checks decides which ID is reported when several are absent.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      // The IDs here come from two different R classes, and all of them are looked up under the
      // same rootView.
      id = com.bakersplus.mobile.R.id.content_container_wrapper;
      CoordinatorLayout contentContainerWrapper = rootView.findViewById(com.bakersplus.mobile.R.id.content_container_wrapper);
      if (contentContainerWrapper == null) {
        break missingId;
      }

      // The root is cast rather than searched, so no null check is needed, but a root that is not
      // a DrawerLayout throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.left_pane;
      FrameLayout leftPane = rootView.findViewById(R.id.left_pane);
      if (leftPane == null) {
        break missingId;
      }

      id = R.id.pane_divider;
      // Typed as a plain View, so any view class with this ID passes the lookup.
      View paneDivider = rootView.findViewById(R.id.pane_divider);
      if (paneDivider == null) {
        break missingId;
      }

      id = R.id.right_pane;
      FrameLayout rightPane = rootView.findViewById(R.id.right_pane);
      if (rightPane == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.bakersplus.mobile.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new MenuFragmentContainerPrimaryLeftBinding((DrawerLayout) rootView, contentContainer,
          contentContainerWrapper, drawerLayout, leftPane, paneDivider, rightPane, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing left pane, for example, is reported as a NullPointerException whose message ends
    // in id/left_pane; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
