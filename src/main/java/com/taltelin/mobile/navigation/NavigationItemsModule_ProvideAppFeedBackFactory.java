/*
 * Supplies the app feedback NavItem from NavigationItemsModule.provideAppFeedBack, which takes a
 * BootstrapVisibilityPolicyFactory and a NewTaskLaunchStrategyFactory. get() resolves both
 * providers on each call, the visibility factory first and then the launcher factory, and passes
 * them to the static provideAppFeedBack in that same order.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideAppFeedBackFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<BootstrapVisibilityPolicyFactory> factoryProvider;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideAppFeedBackFactory(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    // If the first provider throws, the second is never resolved, because Java evaluates arguments
    // left to right.
    return provideAppFeedBack(module, factoryProvider.get(), launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideAppFeedBackFactory create(
      NavigationItemsModule module, Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideAppFeedBackFactory(module, factoryProvider, launcherFactoryProvider);
  }

  public static NavItem provideAppFeedBack(NavigationItemsModule instance,
      BootstrapVisibilityPolicyFactory factory, NewTaskLaunchStrategyFactory launcherFactory) {
    // checkNotNullFromProvides throws a NullPointerException on a null return, so every NavItem
    // handed out is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppFeedBack(factory, launcherFactory));
  }
}
