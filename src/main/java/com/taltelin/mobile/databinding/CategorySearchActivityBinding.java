/*
 * Wraps the category search screen's inflated layout, which has a drawer at its root, and holds
 * typed references to its app bar, toolbar, loading views, result container and bottom sheet
 * container. Both inflate overloads inflate the layout without attaching it and then call bind.
 * bind looks up every view by id and either builds the object or throws, naming the first id it
 * did not find. The nested toolbar search item is wrapped in its own binding rather than kept as a
 * plain view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.mobile.R;

public final class CategorySearchActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  /**
   * Same object as the root: bind casts the root view to DrawerLayout instead of looking it up, so
   * this field and getRoot refer to one view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final KdsLoadingIndicatorCircular loadingIcon;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the nested binding built from the toolbar_search_item view, so that view's children are
   * reached through this object rather than through findViewById.
   */
  @NonNull
  public final ToolbarProductSearchViewBinding toolbarSearchItem;

  private CategorySearchActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout bottomSheetContainer,
      @NonNull CoordinatorLayout contentContainerWrapper, @NonNull DrawerLayout drawerLayout,
      @NonNull ConstraintLayout loadingContainer, @NonNull KdsLoadingIndicatorCircular loadingIcon,
      @NonNull TextView loadingMessage, @NonNull FrameLayout resultContainer,
      @NonNull Toolbar toolbar, @NonNull ToolbarProductSearchViewBinding toolbarSearchItem) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheetContainer = bottomSheetContainer;
    this.contentContainerWrapper = contentContainerWrapper;
    this.drawerLayout = drawerLayout;
    this.loadingContainer = loadingContainer;
    this.loadingIcon = loadingIcon;
    this.loadingMessage = loadingMessage;
    this.resultContainer = resultContainer;
    this.toolbar = toolbar;
    this.toolbarSearchItem = toolbarSearchItem;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout parameters from the XML are not resolved
    // against any parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when asked to attach, then adds the view itself, so the
    // inflater always returns the layout root rather than the parent; if attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.category_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySearchActivityBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before calling findViewById and leaves the block at the first null, so
    // this order decides which id is reported when several are missing; findViewById searches the
    // root and all its descendants.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      // This id is written with a fully qualified package name instead of the imported R; the
      // lookup and the error report treat it no differently.
      id = com.bakersplus.mobile.R.id.bottom_sheet_container;
      FrameLayout bottomSheetContainer = rootView.findViewById(com.bakersplus.mobile.R.id.bottom_sheet_container);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.content_container_wrapper;
      CoordinatorLayout contentContainerWrapper = rootView.findViewById(com.bakersplus.mobile.R.id.content_container_wrapper);
      if (contentContainerWrapper == null) {
        break missingId;
      }

      // No lookup and no id update here, because the root itself is the drawer; if the layout root
      // is some other type, the cast throws ClassCastException instead of the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.loading_container;
      ConstraintLayout loadingContainer = rootView.findViewById(R.id.loading_container);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      KdsLoadingIndicatorCircular loadingIcon = rootView.findViewById(R.id.loading_icon);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.loading_message;
      TextView loadingMessage = rootView.findViewById(R.id.loading_message);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.result_container;
      FrameLayout resultContainer = rootView.findViewById(R.id.result_container);
      if (resultContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.bakersplus.mobile.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_search_item;
      View toolbarSearchItem = rootView.findViewById(R.id.toolbar_search_item);
      if (toolbarSearchItem == null) {
        break missingId;
      }
      // Runs only after the search item view was found, and the nested bind works on that view's
      // subtree.
      ToolbarProductSearchViewBinding binding_toolbarSearchItem = ToolbarProductSearchViewBinding.bind(toolbarSearchItem);

      return new CategorySearchActivityBinding((DrawerLayout) rootView, appBarLayout,
          bottomSheetContainer, contentContainerWrapper, drawerLayout, loadingContainer, loadingIcon,
          loadingMessage, resultContainer, toolbar, binding_toolbarSearchItem);
    }
    // Reached only through a break, so callers never receive a partly filled binding; the name has
    // the form package:type/name, so a missing loading_message gives a message ending in
    // id/loading_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
