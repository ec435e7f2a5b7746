/*
 * Binds the base_search_activity layout: a DrawerLayout root holding an app bar, a toolbar with an
 * embedded search view, fragment containers for categories, results and a bottom sheet, and a
 * loading overlay. inflate creates the view tree and delegates to bind. bind finds each child by
 * ID in field order, stops at the first absent one and throws, or else builds the binding with
 * every field set. The view under toolbar_search_item is wrapped by
 * ToolbarProductSearchViewBinding.bind, so its children are reached through that nested binding
 * rather than through this class.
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

/**
 * The type Base search activity binding.
 */
public final class BaseSearchActivityBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same DrawerLayout instance as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final FrameLayout categoriesFragmentContainer;

  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final KdsLoadingIndicatorCircular loadingIcon;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final FrameLayout resultsFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested binding over the included search view, not the view itself; the view found under
   * toolbar_search_item is what it is built from.
   */
  @NonNull
  public final ToolbarProductSearchViewBinding toolbarSearchItem;

  /**
   * Private, so bind is the only path here, and it supplies every argument non-null.
   */
  private BaseSearchActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout bottomSheetContainer,
      @NonNull FrameLayout categoriesFragmentContainer,
      @NonNull CoordinatorLayout contentContainerWrapper, @NonNull DrawerLayout drawerLayout,
      @NonNull ConstraintLayout loadingContainer,
      @NonNull KdsLoadingIndicatorCircular loadingIcon, @NonNull TextView loadingMessage,
      @NonNull FrameLayout resultsFragmentContainer, @NonNull Toolbar toolbar,
      @NonNull ToolbarProductSearchViewBinding toolbarSearchItem) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheetContainer = bottomSheetContainer;
    this.categoriesFragmentContainer = categoriesFragmentContainer;
    this.contentContainerWrapper = contentContainerWrapper;
    this.drawerLayout = drawerLayout;
    this.loadingContainer = loadingContainer;
    this.loadingIcon = loadingIcon;
    this.loadingMessage = loadingMessage;
    this.resultsFragmentContainer = resultsFragmentContainer;
    this.toolbar = toolbar;
    this.toolbarSearchItem = toolbarSearchItem;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Gets base search activity binding.
   *
   * @param inflater the inflater
   * @return the base search activity binding
   */
  @NonNull
  public static BaseSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gets base search activity binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the base search activity binding
   */
  @NonNull
  public static BaseSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent
    // while leaving the add to the step below.
    View root = inflater.inflate(R.layout.base_search_activity, parent, false);
    // attachToParent set to true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind base search activity binding.
   *
   * @param rootView the root view
   * @return the base search activity binding
   */
  @NonNull
  public static BaseSearchActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw after the block can report which ID failed.
    int id;
    // The first missing view breaks out of this block, and every lookup after it is skipped.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.bottom_sheet_container;
      FrameLayout bottomSheetContainer = rootView.findViewById(id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.categoriesFragmentContainer;
      FrameLayout categoriesFragmentContainer = rootView.findViewById(id);
      if (categoriesFragmentContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.content_container_wrapper;
      CoordinatorLayout contentContainerWrapper = rootView.findViewById(id);
      if (contentContainerWrapper == null) {
        break missingId;
      }

      // Not looked up: the root is the drawer, and the cast throws ClassCastException for any
      // other root type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.loading_container;
      ConstraintLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      KdsLoadingIndicatorCircular loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.loading_message;
      TextView loadingMessage = rootView.findViewById(id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.resultsFragmentContainer;
      FrameLayout resultsFragmentContainer = rootView.findViewById(id);
      if (resultsFragmentContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_search_item;
      // Fetched as a plain View because it is the root of an included layout, which the next step
      // binds separately.
      View toolbarSearchItem = rootView.findViewById(id);
      if (toolbarSearchItem == null) {
        break missingId;
      }
      // This method checks only that the include's root exists; the included layout's children are
      // reached through the nested binding built here.
      ToolbarProductSearchViewBinding binding_toolbarSearchItem = ToolbarProductSearchViewBinding.bind(toolbarSearchItem);

      // rootView is passed twice, cast to DrawerLayout, as both the private root and the public
      // drawerLayout field.
      return new BaseSearchActivityBinding((DrawerLayout) rootView, appBarLayout,
          bottomSheetContainer, categoriesFragmentContainer, contentContainerWrapper, drawerLayout,
          loadingContainer, loadingIcon, loadingMessage, resultsFragmentContainer, toolbar,
          binding_toolbarSearchItem);
    }
    // For example, if loading_icon is absent, id still holds that ID, so the message names it in
    // the form package:id/loading_icon, and loading_message and the views after it are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
