/*
 * Supplies Dagger with the NavItem from NavigationItemsModule.provideMyPurchases, built from a
 * single NewTaskLaunchStrategyFactory. create() ties the module to that factory's provider. get()
 * resolves the provider and calls the static provideMyPurchases, and that static method keeps a
 * null from the module from reaching callers.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideMyPurchasesFactory
    implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<NewTaskLaunchStrategyFactory>
      launcherFactoryProvider;

  public NavigationItemsModule_ProvideMyPurchasesFactory(
      NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    // There is no caching in this class: each get() asks the provider again and calls the module
    // again.
    return provideMyPurchases(module, launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideMyPurchasesFactory create(
      NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideMyPurchasesFactory(module, launcherFactoryProvider);
  }

  public static NavItem provideMyPurchases(NavigationItemsModule instance,
      NewTaskLaunchStrategyFactory launcherFactory) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMyPurchases(launcherFactory));
  }
}
