/*
 * Supplies Dagger with the NavItem from NavigationItemsModule.provideSaleItems, built from a
 * single NewTaskLaunchStrategyFactory. create() ties the module to that factory's provider. get()
 * resolves the provider and passes the factory through the static provideSaleItems, which stops a
 * null result from leaving the module.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideSaleItemsFactory
    implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<NewTaskLaunchStrategyFactory>
      launcherFactoryProvider;

  public NavigationItemsModule_ProvideSaleItemsFactory(
      NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    // Nothing is cached here: each get() asks the provider again and has the module build the item
    // again.
    return provideSaleItems(module, launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideSaleItemsFactory create(
      NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideSaleItemsFactory(module, launcherFactoryProvider);
  }

  public static NavItem provideSaleItems(NavigationItemsModule instance,
      NewTaskLaunchStrategyFactory launcherFactory) {
    // A null from the module method turns into a NullPointerException rather than a null NavItem.
    return Preconditions.checkNotNullFromProvides(instance.provideSaleItems(launcherFactory));
  }
}
