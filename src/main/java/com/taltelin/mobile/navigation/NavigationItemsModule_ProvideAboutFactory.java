/*
 * Supplies the About NavItem by giving a NewTaskLaunchStrategyFactory to
 * NavigationItemsModule.provideAbout. get() fetches the launcher factory from its provider each
 * time and hands it, with the module stored at construction, to the static provideAbout.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideAboutFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideAboutFactory(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    // Only the launcher factory is resolved per call; the module is the same instance every time.
    return provideAbout(module, launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideAboutFactory create(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideAboutFactory(module, launcherFactoryProvider);
  }

  public static NavItem provideAbout(NavigationItemsModule instance,
      NewTaskLaunchStrategyFactory launcherFactory) {
    // A null item from the module method raises a NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAbout(launcherFactory));
  }
}
