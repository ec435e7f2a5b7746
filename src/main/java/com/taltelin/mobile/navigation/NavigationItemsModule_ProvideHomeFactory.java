/*
 * Supplies a NavItem to Dagger by delegating to NavigationItemsModule with a HomeLaunchStrategy.
 * get() resolves the strategy and passes it to the static helper, which calls the module's
 * provides method and rejects a null result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideHomeFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<HomeLaunchStrategy> launchStrategyProvider;

  public NavigationItemsModule_ProvideHomeFactory(NavigationItemsModule module,
      Provider<HomeLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  @Override
  public NavItem get() {
    // No visibility policy is passed here, only the launch strategy; the provider is asked again
    // on every call.
    return provideHome(module, launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideHomeFactory create(NavigationItemsModule module,
      Provider<HomeLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideHomeFactory(module, launchStrategyProvider);
  }

  public static NavItem provideHome(NavigationItemsModule instance,
      HomeLaunchStrategy launchStrategy) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHome(launchStrategy));
  }
}
