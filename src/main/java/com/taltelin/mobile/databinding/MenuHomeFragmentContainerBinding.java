/*
 * Binds the home menu container layout. Its DrawerLayout root contains an app bar, a MotionLayout,
 * a scroll view with its refresh image, a content frame, a bottom sheet frame and two included
 * layouts. inflate creates the tree and hands it to bind. bind looks up nine children in a fixed
 * order and throws, naming the first missing ID. The two included layouts are not stored as raw
 * views but wrapped in their own binding classes, so callers reach their children through those
 * nested bindings.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.home.views.RefreshNestedScrollView;
import com.taltelin.mobile.ui.databinding.MainBottomNavBinding;

public final class MenuHomeFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MotionLayout homeScreenMotionLayout;

  /**
   * Nested binding for an included layout; its child views are reached through this object, not
   * through fields on this class.
   */
  @NonNull
  public final CommonBottomBarBinding inStoreQuickOptionsContainer;

  @NonNull
  public final MainBottomNavBinding mainBottomNav;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final RefreshNestedScrollView refreshScrollView;

  private MenuHomeFragmentContainerBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout bottomSheetContainer,
      @NonNull FrameLayout contentContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull MotionLayout homeScreenMotionLayout,
      @NonNull CommonBottomBarBinding inStoreQuickOptionsContainer,
      @NonNull MainBottomNavBinding mainBottomNav, @NonNull ImageView refreshImage,
      @NonNull RefreshNestedScrollView refreshScrollView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheetContainer = bottomSheetContainer;
    this.contentContainer = contentContainer;
    this.drawerLayout = drawerLayout;
    this.homeScreenMotionLayout = homeScreenMotionLayout;
    this.inStoreQuickOptionsContainer = inStoreQuickOptionsContainer;
    this.mainBottomNav = mainBottomNav;
    this.refreshImage = refreshImage;
    this.refreshScrollView = refreshScrollView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHomeFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHomeFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.menu_home_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHomeFragmentContainerBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds that view's ID.
    int id;
    // Labeled block: any null lookup breaks out past the return, leaving id set to the view that
    // was not found.
    missingId: {
      id = com.bakersplus.mobile.R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(com.bakersplus.mobile.R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.bottom_sheet_container;
      FrameLayout bottomSheetContainer = rootView.findViewById(com.bakersplus.mobile.R.id.bottom_sheet_container);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.home_screen_motion_layout;
      MotionLayout homeScreenMotionLayout = rootView.findViewById(R.id.home_screen_motion_layout);
      if (homeScreenMotionLayout == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.in_store_quick_options_container;
      // Found as a plain View because only its presence is checked here; the nested binding takes
      // it from there.
      View inStoreQuickOptionsContainer = rootView.findViewById(com.bakersplus.mobile.R.id.in_store_quick_options_container);
      if (inStoreQuickOptionsContainer == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a non-null view, and any
      // exception it throws passes straight out without reaching this method's own throw.
      CommonBottomBarBinding binding_inStoreQuickOptionsContainer = CommonBottomBarBinding.bind(inStoreQuickOptionsContainer);

      id = R.id.main_bottom_nav;
      View mainBottomNav = rootView.findViewById(R.id.main_bottom_nav);
      if (mainBottomNav == null) {
        break missingId;
      }
      // Same pattern as the other include: bind the found view into its own binding before moving
      // on to the next lookup.
      MainBottomNavBinding binding_mainBottomNav = MainBottomNavBinding.bind(mainBottomNav);

      id = R.id.refresh_image;
      ImageView refreshImage = rootView.findViewById(R.id.refresh_image);
      if (refreshImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.refresh_scroll_view;
      // The generic findViewById casts to the custom scroll view type, so a view with this ID of
      // any other class throws ClassCastException rather than breaking out.
      RefreshNestedScrollView refreshScrollView = rootView.findViewById(com.bakersplus.mobile.R.id.refresh_scroll_view);
      if (refreshScrollView == null) {
        break missingId;
      }

      return new MenuHomeFragmentContainerBinding((DrawerLayout) rootView, appBarLayout,
          bottomSheetContainer, contentContainer, drawerLayout, homeScreenMotionLayout,
          binding_inStoreQuickOptionsContainer, binding_mainBottomNav, refreshImage,
          refreshScrollView);
    }
    // For example, if the refresh image is missing, id holds its ID and the message ends in
    // id/refresh_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
