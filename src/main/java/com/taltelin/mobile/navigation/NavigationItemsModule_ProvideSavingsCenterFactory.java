/*
 * Supplies Dagger with the NavItem from NavigationItemsModule.provideSavingsCenter. Its inputs are
 * a BootstrapVisibilityPolicyFactory and a NewTaskLaunchStrategyFactory, each from its own
 * provider. create() stores the module and both providers. Each get() resolves them and routes
 * through the static provideSavingsCenter, which refuses a null item.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideSavingsCenterFactory
    implements Factory<NavItem> {
  private final NavigationItemsModule module;

  /**
   * Gives the visibility factory, the first argument to the module method.
   */
  private final Provider<BootstrapVisibilityPolicyFactory>
      visibilityFactoryProvider;

  /**
   * Gives the launcher factory, the second argument.
   */
  private final Provider<NewTaskLaunchStrategyFactory>
      launcherFactoryProvider;

  public NavigationItemsModule_ProvideSavingsCenterFactory(
      NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.visibilityFactoryProvider = visibilityFactoryProvider;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    // The visibility factory is fetched before the launcher factory. Each call repeats both
    // lookups and the module call, since no instance is kept.
    return provideSavingsCenter(module, visibilityFactoryProvider.get(), launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideSavingsCenterFactory create(
      NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideSavingsCenterFactory(module, visibilityFactoryProvider, launcherFactoryProvider);
  }

  public static NavItem provideSavingsCenter(NavigationItemsModule instance,
      BootstrapVisibilityPolicyFactory visibilityFactory,
      NewTaskLaunchStrategyFactory launcherFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSavingsCenter(visibilityFactory, launcherFactory));
  }
}
