/*
 * Supplies Dagger with the NavItem from NavigationItemsModule.provideRewards. It combines an
 * AuthenticatedVisibilityPolicy with a RewardsLaunchStrategy, each from its own provider. create()
 * stores the module and both providers. Each get() resolves them and delegates to the static
 * provideRewards, which refuses a null item.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideRewardsFactory
    implements Factory<NavItem> {
  private final NavigationItemsModule module;

  /**
   * Gives the policy passed first to the module method.
   */
  private final Provider<AuthenticatedVisibilityPolicy>
      authenticatedVisibilityPolicyProvider;

  /**
   * Gives the RewardsLaunchStrategy passed second.
   */
  private final Provider<RewardsLaunchStrategy> launchStrategyProvider;

  public NavigationItemsModule_ProvideRewardsFactory(
      NavigationItemsModule module,
      Provider<AuthenticatedVisibilityPolicy> authenticatedVisibilityPolicyProvider,
      Provider<RewardsLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.authenticatedVisibilityPolicyProvider = authenticatedVisibilityPolicyProvider;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  @Override
  public NavItem get() {
    // Left-to-right evaluation asks for the policy before the launch strategy. Each call repeats
    // both lookups and the module call, because this class stores nothing.
    return provideRewards(module, authenticatedVisibilityPolicyProvider.get(), launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideRewardsFactory create(
      NavigationItemsModule module,
      Provider<AuthenticatedVisibilityPolicy> authenticatedVisibilityPolicyProvider,
      Provider<RewardsLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideRewardsFactory(module, authenticatedVisibilityPolicyProvider, launchStrategyProvider);
  }

  public static NavItem provideRewards(NavigationItemsModule instance,
      AuthenticatedVisibilityPolicy authenticatedVisibilityPolicy,
      RewardsLaunchStrategy launchStrategy) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRewards(authenticatedVisibilityPolicy, launchStrategy));
  }
}
