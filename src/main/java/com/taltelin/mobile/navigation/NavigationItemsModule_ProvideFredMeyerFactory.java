/*
 * Supplies a NavItem to Dagger by delegating to NavigationItemsModule with only a
 * CustomTabLaunchStrategy and no visibility policy factory. get() resolves the strategy and passes
 * it to the static helper, which calls the module's provides method and rejects a null result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.CustomTabLaunchStrategy;
import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideFredMeyerFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<CustomTabLaunchStrategy> launchStrategyProvider;

  public NavigationItemsModule_ProvideFredMeyerFactory(NavigationItemsModule module,
      Provider<CustomTabLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  @Override
  public NavItem get() {
    // The provider is queried on every call and the module method runs each time; nothing is
    // cached here.
    return provideFredMeyer(module, launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideFredMeyerFactory create(NavigationItemsModule module,
      Provider<CustomTabLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideFredMeyerFactory(module, launchStrategyProvider);
  }

  public static NavItem provideFredMeyer(NavigationItemsModule instance,
      CustomTabLaunchStrategy launchStrategy) {
    // A null from the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFredMeyer(launchStrategy));
  }
}
