/*
 * Supplies a NavItem to Dagger by delegating to NavigationItemsModule with a
 * NewTaskLaunchStrategyFactory. get() resolves the launcher factory and hands it to the static
 * helper, which invokes the module's provides method and refuses a null result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideFamilyOfStoresFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideFamilyOfStoresFactory(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    // Each call re-resolves the provider and runs the module method again; no instance is
    // remembered between calls.
    return provideFamilyOfStores(module, launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideFamilyOfStoresFactory create(
      NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideFamilyOfStoresFactory(module, launcherFactoryProvider);
  }

  public static NavItem provideFamilyOfStores(NavigationItemsModule instance,
      NewTaskLaunchStrategyFactory launcherFactory) {
    // A null return from the module becomes a NullPointerException here, so the caller of get()
    // always receives an item.
    return Preconditions.checkNotNullFromProvides(instance.provideFamilyOfStores(launcherFactory));
  }
}
