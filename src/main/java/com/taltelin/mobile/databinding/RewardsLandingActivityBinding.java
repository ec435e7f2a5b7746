/*
 * Binds the rewards landing screen, whose root is a DrawerLayout. bind locates nine descendant
 * views: three launcher Buttons, a title TextView, a divider View, two LinearLayout containers, an
 * AppBarLayout and a CoordinatorLayout. It also exposes the root a second time as drawerLayout.
 * The IDs are read from three R classes; because id is assigned from the same constant each lookup
 * uses, a failure reports the resource name from that class.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class RewardsLandingActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button communityRewardsLauncher;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView loyaltyCardRewardsTitle;

  @NonNull
  public final Button loyaltyRewardsLauncher;

  @NonNull
  public final Button rewardsCenterLauncher;

  @NonNull
  public final LinearLayout rewardsContainer;

  @NonNull
  public final AppBarLayout rewardsLandingAppBar;

  @NonNull
  public final CoordinatorLayout rewardsLandingCoordinatorLayout;

  /**
   * Receives the root twice, as rootView and drawerLayout; when built by bind, both refer to the
   * same DrawerLayout instance.
   */
  private RewardsLandingActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull Button communityRewardsLauncher, @NonNull LinearLayout contentContainer,
      @NonNull View divider, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView loyaltyCardRewardsTitle, @NonNull Button loyaltyRewardsLauncher,
      @NonNull Button rewardsCenterLauncher, @NonNull LinearLayout rewardsContainer,
      @NonNull AppBarLayout rewardsLandingAppBar,
      @NonNull CoordinatorLayout rewardsLandingCoordinatorLayout) {
    this.rootView = rootView;
    this.communityRewardsLauncher = communityRewardsLauncher;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.drawerLayout = drawerLayout;
    this.loyaltyCardRewardsTitle = loyaltyCardRewardsTitle;
    this.loyaltyRewardsLauncher = loyaltyRewardsLauncher;
    this.rewardsCenterLauncher = rewardsCenterLauncher;
    this.rewardsContainer = rewardsContainer;
    this.rewardsLandingAppBar = rewardsLandingAppBar;
    this.rewardsLandingCoordinatorLayout = rewardsLandingCoordinatorLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsLandingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsLandingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView attaches afterward when attachToParent is true,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.rewards_landing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsLandingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing view, with id holding that view's
    // ID. For example, if content_container is absent, the message names it and the seven later
    // lookups are skipped.
    missingId: {
      id = com.bakersplus.mobile.R.id.community_rewards_launcher;
      Button communityRewardsLauncher = rootView.findViewById(com.bakersplus.mobile.R.id.community_rewards_launcher);
      if (communityRewardsLauncher == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      // divider is typed as a plain View and its ID comes from the design components' R class, not
      // the app's own.
      id = com.taltelin.design.R.id.divider;
      View divider = rootView.findViewById(com.taltelin.design.R.id.divider);
      if (divider == null) {
        break missingId;
      }

      // drawerLayout is the root cast directly, with no lookup and no null check; a root of
      // another type throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = com.bakersplus.mobile.R.id.loyalty_card_rewards_title;
      TextView loyaltyCardRewardsTitle = rootView.findViewById(com.bakersplus.mobile.R.id.loyalty_card_rewards_title);
      if (loyaltyCardRewardsTitle == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.loyalty_rewards_launcher;
      Button loyaltyRewardsLauncher = rootView.findViewById(com.bakersplus.mobile.R.id.loyalty_rewards_launcher);
      if (loyaltyRewardsLauncher == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.rewards_center_launcher;
      Button rewardsCenterLauncher = rootView.findViewById(com.bakersplus.mobile.R.id.rewards_center_launcher);
      if (rewardsCenterLauncher == null) {
        break missingId;
      }

      id = R.id.rewards_container;
      LinearLayout rewardsContainer = rootView.findViewById(R.id.rewards_container);
      if (rewardsContainer == null) {
        break missingId;
      }

      id = R.id.rewards_landing_app_bar;
      AppBarLayout rewardsLandingAppBar = rootView.findViewById(R.id.rewards_landing_app_bar);
      if (rewardsLandingAppBar == null) {
        break missingId;
      }

      id = R.id.rewards_landing_coordinator_layout;
      CoordinatorLayout rewardsLandingCoordinatorLayout = rootView.findViewById(R.id.rewards_landing_coordinator_layout);
      if (rewardsLandingCoordinatorLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed.
      return new RewardsLandingActivityBinding((DrawerLayout) rootView, communityRewardsLauncher,
          contentContainer, divider, drawerLayout, loyaltyCardRewardsTitle, loyaltyRewardsLauncher,
          rewardsCenterLauncher, rewardsContainer, rewardsLandingAppBar,
          rewardsLandingCoordinatorLayout);
    }
    // getResourceName yields the package:type/name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
