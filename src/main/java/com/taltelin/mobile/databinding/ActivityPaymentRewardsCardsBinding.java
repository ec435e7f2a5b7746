/*
 * Wraps the activity_payment_rewards_cards layout, whose root is a DrawerLayout, so callers reach
 * its app bar, content FrameLayout, drawer and included nav drawer through final fields. Both
 * inflate overloads end in bind, which finds each child by id and throws a NullPointerException
 * naming the first id it cannot find; the private constructor just stores what bind found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.databinding.NavDrawerBinding;

public final class ActivityPaymentRewardsCardsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * it up by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavDrawerBinding navigationDrawer;

  private ActivityPaymentRewardsCardsBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout contentContainer,
      @NonNull DrawerLayout drawerLayout, @NonNull NavDrawerBinding navigationDrawer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainer = contentContainer;
    this.drawerLayout = drawerLayout;
    this.navigationDrawer = navigationDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentRewardsCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentRewardsCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies its layout params; attaching, if asked for, happens once in the next step.
    View root = inflater.inflate(R.layout.activity_payment_rewards_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentRewardsCardsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, and id always holds
    // the last id tried: if content_container is missing, id is still R.id.content_container and
    // the message names that entry.
    missingId: {
      id = com.bakersplus.mobile.R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(com.bakersplus.mobile.R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigation_drawer;
      View navigationDrawer = rootView.findViewById(R.id.navigation_drawer);
      if (navigationDrawer == null) {
        break missingId;
      }
      NavDrawerBinding binding_navigationDrawer = NavDrawerBinding.bind(navigationDrawer);

      return new ActivityPaymentRewardsCardsBinding((DrawerLayout) rootView, appBarLayout,
          contentContainer, drawerLayout, binding_navigationDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
