/*
 * Binds the savings_center_activity layout, rooted in a CoordinatorLayout, which holds an app bar,
 * a frame container and an included bottom navigation layout. bind finds the three children by id
 * and wraps the included one in its own binding. It throws a NullPointerException naming the first
 * id that is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.databinding.MainBottomNavBinding;

public final class SavingsCenterActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the included layout's own binding, not as a View.
   */
  @NonNull
  public final MainBottomNavBinding mainBottomNav;

  @NonNull
  public final AppBarLayout savingsCenterAppBar;

  @NonNull
  public final FrameLayout savingsCenterContainer;

  private SavingsCenterActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MainBottomNavBinding mainBottomNav, @NonNull AppBarLayout savingsCenterAppBar,
      @NonNull FrameLayout savingsCenterContainer) {
    this.rootView = rootView;
    this.mainBottomNav = mainBottomNav;
    this.savingsCenterAppBar = savingsCenterAppBar;
    this.savingsCenterContainer = savingsCenterContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavingsCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavingsCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root.
    // Attachment happens in the following check and needs a non-null parent.
    View root = inflater.inflate(R.layout.savings_center_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavingsCenterActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.main_bottom_nav;
      // Only presence is checked here; turning the included view into a binding is left to
      // MainBottomNavBinding.bind on the next line.
      View mainBottomNav = rootView.findViewById(id);
      if (mainBottomNav == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside the included layout's binding
      // surfaces before this layout's app bar and container are checked.
      MainBottomNavBinding binding_mainBottomNav = MainBottomNavBinding.bind(mainBottomNav);

      id = com.bakersplus.mobile.R.id.savings_center_app_bar;
      AppBarLayout savingsCenterAppBar = rootView.findViewById(id);
      if (savingsCenterAppBar == null) {
        break missingId;
      }

      id = R.id.savings_center_container;
      FrameLayout savingsCenterContainer = rootView.findViewById(id);
      if (savingsCenterContainer == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new SavingsCenterActivityBinding((CoordinatorLayout) rootView, binding_mainBottomNav,
          savingsCenterAppBar, savingsCenterContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
