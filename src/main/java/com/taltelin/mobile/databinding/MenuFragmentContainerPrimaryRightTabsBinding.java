/*
 * Binds the tabbed primary-right menu container layout. Its DrawerLayout root holds a toolbar
 * container, a tab strip, a ViewStub for tab content, and a content frame split into a left pane,
 * a divider and a right pane. Callers either inflate, which creates the tree and then binds it, or
 * pass an existing tree to bind. bind checks the seven children one by one and throws, naming the
 * first absent ID, so every field of a returned instance is non-null.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.R;

public final class MenuFragmentContainerPrimaryRightTabsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Same view as the root, taken by a cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout leftPane;

  @NonNull
  public final View paneDivider;

  @NonNull
  public final FrameLayout rightPane;

  /**
   * Holds the stub itself. A ViewStub removes itself from the hierarchy once it is inflated, so
   * the inflated content must be taken from the result of inflating it, not from this field.
   */
  @NonNull
  public final ViewStub tabContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CoordinatorLayout toolbarContainer;

  private MenuFragmentContainerPrimaryRightTabsBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout leftPane, @NonNull View paneDivider, @NonNull FrameLayout rightPane,
      @NonNull ViewStub tabContent, @NonNull TabLayout tabs,
      @NonNull CoordinatorLayout toolbarContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.drawerLayout = drawerLayout;
    this.leftPane = leftPane;
    this.paneDivider = paneDivider;
    this.rightPane = rightPane;
    this.tabContent = tabContent;
    this.tabs = tabs;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentContainerPrimaryRightTabsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentContainerPrimaryRightTabsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.menu_fragment_container_primary_right_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentContainerPrimaryRightTabsBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds that view's ID.
    int id;
    // Labeled block: a null lookup breaks out to the throw with id still naming the view that was
    // just searched for.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      // A cast of the root, not a search, so a root that is not a DrawerLayout fails here with
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.left_pane;
      FrameLayout leftPane = rootView.findViewById(R.id.left_pane);
      if (leftPane == null) {
        break missingId;
      }

      id = R.id.pane_divider;
      View paneDivider = rootView.findViewById(R.id.pane_divider);
      if (paneDivider == null) {
        break missingId;
      }

      id = R.id.right_pane;
      FrameLayout rightPane = rootView.findViewById(R.id.right_pane);
      if (rightPane == null) {
        break missingId;
      }

      id = R.id.tab_content;
      // This only succeeds while the stub is still in the tree, so bind must run before the stub
      // is inflated.
      ViewStub tabContent = rootView.findViewById(R.id.tab_content);
      if (tabContent == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.tabs;
      // The generic findViewById inserts a cast here, so a view with this ID that is not a
      // TabLayout throws ClassCastException instead of causing a break.
      TabLayout tabs = rootView.findViewById(com.bakersplus.mobile.R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      CoordinatorLayout toolbarContainer = rootView.findViewById(R.id.toolbar_container);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new MenuFragmentContainerPrimaryRightTabsBinding((DrawerLayout) rootView,
          contentContainer, drawerLayout, leftPane, paneDivider, rightPane, tabContent, tabs,
          toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the tab strip is missing, the message ends in id/tabs, because id was last
    // set just before that lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
