/*
 * Binds the activity_in_store_map layout under a ConstraintLayout root. Its children are an app
 * bar, a toolbar, a progress bar, a content frame, a fragment container and an included bottom
 * navigation layout. bind resolves each child by id in a fixed order. The included layout is bound
 * through its own binding class instead of being stored as a plain view. Both inflate methods
 * create the tree and then make the same bind call.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.databinding.MainBottomNavBinding;

public final class ActivityInStoreMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A binding for the included layout, not a view; its root is the view found under
   * bottom_nav_fragment_container.
   */
  @NonNull
  public final MainBottomNavBinding bottomNavFragmentContainer;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInStoreMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull MainBottomNavBinding bottomNavFragmentContainer,
      @NonNull ProgressBar loadingIndicator, @NonNull FrameLayout mainContent,
      @NonNull FragmentContainerView mapFragment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomNavFragmentContainer = bottomNavFragmentContainer;
    this.loadingIndicator = loadingIndicator;
    this.mainContent = mainContent;
    this.mapFragment = mapFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInStoreMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInStoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned root is this layout's own view; a non-null parent is
    // required only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_in_store_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInStoreMapBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.bottom_nav_fragment_container;
      // Looked up as a plain View because only its presence is checked here; typing its children
      // is left to the nested binding.
      View bottomNavFragmentContainer = rootView.findViewById(id);
      if (bottomNavFragmentContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // a missing loadingIndicator or any later view.
      MainBottomNavBinding binding_bottomNavFragmentContainer = MainBottomNavBinding.bind(bottomNavFragmentContainer);

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = (ProgressBar) rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = (FrameLayout) rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.mapFragment;
      // Only the container view is captured; this binding does not resolve which fragment it
      // hosts.
      FragmentContainerView mapFragment = (FragmentContainerView) rootView.findViewById(id);
      if (mapFragment == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityInStoreMapBinding((ConstraintLayout) rootView, appBarLayout,
          binding_bottomNavFragmentContainer, loadingIndicator, mainContent, mapFragment, toolbar);
    }
    // id is still set by the failed lookup. For example, when the views before mapFragment were
    // found, it holds mapFragment's id and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
