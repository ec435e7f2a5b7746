/*
 * Supplies the store-locator NavItem to Dagger. get() pulls a NewTaskLaunchStrategyFactory from
 * its provider, hands it to the module's provideStoreLocator method and returns whatever that
 * method builds.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideStoreLocatorFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideStoreLocatorFactory(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    return provideStoreLocator(module, launcherFactoryProvider.get());
  }

  /**
   * Like the constructor, this only stores the provider and never calls it, so the dependency is
   * resolved lazily at the first get().
   */
  public static NavigationItemsModule_ProvideStoreLocatorFactory create(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideStoreLocatorFactory(module, launcherFactoryProvider);
  }

  /**
   * Rejects a null result from the module with a NullPointerException rather than passing it on to
   * the graph.
   */
  public static NavItem provideStoreLocator(NavigationItemsModule instance,
      NewTaskLaunchStrategyFactory launcherFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoreLocator(launcherFactory));
  }
}
