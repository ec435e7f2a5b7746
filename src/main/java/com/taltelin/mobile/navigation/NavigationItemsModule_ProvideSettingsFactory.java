/*
 * Supplies Dagger with the NavItem from NavigationItemsModule.provideSettings, built from one
 * NewTaskLaunchStrategyFactory. create() ties the module to the factory's provider. Each get()
 * fetches the factory and goes through the static provideSettings, which keeps a null from the
 * module from reaching callers.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideSettingsFactory
    implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<NewTaskLaunchStrategyFactory>
      launcherFactoryProvider;

  public NavigationItemsModule_ProvideSettingsFactory(
      NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    // This class caches nothing, so every call asks the provider again and has the module build
    // the item again.
    return provideSettings(module, launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideSettingsFactory create(
      NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideSettingsFactory(module, launcherFactoryProvider);
  }

  public static NavItem provideSettings(NavigationItemsModule instance,
      NewTaskLaunchStrategyFactory launcherFactory) {
    // A null returned by the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSettings(launcherFactory));
  }
}
