/*
 * Supplies a NavItem to Dagger by forwarding to NavigationItemsModule with a
 * BootstrapVisibilityPolicyFactory and a DeliBakeryLinkLaunchStrategy. get() resolves both
 * providers and passes them to the static helper, which calls the module's provides method and
 * rejects a null result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideDeliBakeryFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<BootstrapVisibilityPolicyFactory> factoryProvider;

  /**
   * This provider is typed to the concrete DeliBakeryLinkLaunchStrategy rather than a shared
   * launch strategy type.
   */
  private final Provider<DeliBakeryLinkLaunchStrategy> launchStrategyProvider;

  public NavigationItemsModule_ProvideDeliBakeryFactory(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<DeliBakeryLinkLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  @Override
  public NavItem get() {
    // Each call resolves both providers afresh and rebuilds the item through the module, since no
    // instance is kept here.
    return provideDeliBakery(module, factoryProvider.get(), launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideDeliBakeryFactory create(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<DeliBakeryLinkLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideDeliBakeryFactory(module, factoryProvider, launchStrategyProvider);
  }

  public static NavItem provideDeliBakery(NavigationItemsModule instance,
      BootstrapVisibilityPolicyFactory factory, DeliBakeryLinkLaunchStrategy launchStrategy) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideDeliBakery(factory, launchStrategy));
  }
}
