/*
 * Supplies Dagger with the NavItem that NavigationItemsModule.provideMyAccount builds from a
 * NewTaskLaunchStrategyFactory. create() ties the module to the launcher factory's provider. Each
 * get() fetches that factory and passes it through the static provideMyAccount, which stops a null
 * result from leaving the module.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideMyAccountFactory
    implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideMyAccountFactory(
      NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    // This class keeps no instance, so each call asks the provider again and has the module build
    // the item again.
    return provideMyAccount(module, launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideMyAccountFactory create(
      NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideMyAccountFactory(module, launcherFactoryProvider);
  }

  public static NavItem provideMyAccount(NavigationItemsModule instance,
      NewTaskLaunchStrategyFactory launcherFactory) {
    // A null return from the module becomes a NullPointerException here instead of a null NavItem.
    return Preconditions.checkNotNullFromProvides(instance.provideMyAccount(launcherFactory));
  }
}
