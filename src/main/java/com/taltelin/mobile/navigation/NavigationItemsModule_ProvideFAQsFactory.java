/*
 * Supplies a NavItem to Dagger by delegating to NavigationItemsModule with a
 * NewTaskLaunchStrategyFactory. get() resolves the factory from its provider and passes it to the
 * static helper, which calls the module's provides method and rejects a null result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideFAQsFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideFAQsFactory(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    // The provider is asked again on every call and nothing is cached, so each call yields
    // whatever the module builds then.
    return provideFAQs(module, launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideFAQsFactory create(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideFAQsFactory(module, launcherFactoryProvider);
  }

  public static NavItem provideFAQs(NavigationItemsModule instance,
      NewTaskLaunchStrategyFactory launcherFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFAQs(launcherFactory));
  }
}
