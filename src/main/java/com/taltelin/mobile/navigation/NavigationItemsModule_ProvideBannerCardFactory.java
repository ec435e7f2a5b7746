/*
 * Supplies the banner card NavItem by combining an AuthenticatedVisibilityPolicy and a
 * LoyaltyCardLaunchStrategy in NavigationItemsModule.provideBannerCard. get() resolves both
 * providers on each call and passes them, with the stored module, to the static provideBannerCard.
 * That static method also lets callers that hold the two objects build the item directly.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideBannerCardFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<AuthenticatedVisibilityPolicy> authenticatedVisibilityPolicyProvider;

  private final Provider<LoyaltyCardLaunchStrategy> launchStrategyProvider;

  public NavigationItemsModule_ProvideBannerCardFactory(NavigationItemsModule module,
      Provider<AuthenticatedVisibilityPolicy> authenticatedVisibilityPolicyProvider,
      Provider<LoyaltyCardLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.authenticatedVisibilityPolicyProvider = authenticatedVisibilityPolicyProvider;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  @Override
  public NavItem get() {
    // Arguments are evaluated left to right, so the policy provider is asked before the launch
    // strategy provider.
    return provideBannerCard(module, authenticatedVisibilityPolicyProvider.get(), launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideBannerCardFactory create(NavigationItemsModule module,
      Provider<AuthenticatedVisibilityPolicy> authenticatedVisibilityPolicyProvider,
      Provider<LoyaltyCardLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideBannerCardFactory(module, authenticatedVisibilityPolicyProvider, launchStrategyProvider);
  }

  public static NavItem provideBannerCard(NavigationItemsModule instance,
      AuthenticatedVisibilityPolicy authenticatedVisibilityPolicy,
      LoyaltyCardLaunchStrategy launchStrategy) {
    // Rejects a null item from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBannerCard(authenticatedVisibilityPolicy, launchStrategy));
  }
}
