/*
 * Supplies a NavItem to Dagger by delegating to NavigationItemsModule with a
 * NewTaskLaunchStrategyFactory. get() resolves the launcher factory from its provider and passes
 * it to the static helper, which calls the module's provides method and rejects a null result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideGiftCardFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideGiftCardFactory(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    // Every call resolves the provider again and asks the module for a new item; this class keeps
    // no instance.
    return provideGiftCard(module, launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideGiftCardFactory create(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideGiftCardFactory(module, launcherFactoryProvider);
  }

  public static NavItem provideGiftCard(NavigationItemsModule instance,
      NewTaskLaunchStrategyFactory launcherFactory) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideGiftCard(launcherFactory));
  }
}
