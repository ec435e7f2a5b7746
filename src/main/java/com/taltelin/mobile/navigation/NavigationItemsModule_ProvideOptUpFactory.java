/*
 * Supplies Dagger with the NavItem that NavigationItemsModule.provideOptUp builds. Its inputs are
 * a BootstrapVisibilityPolicyFactory and an ExternalAppLaunchStrategyFactory, each from a
 * provider. create() ties the module to both providers. Each get() resolves them and routes
 * through the static provideOptUp, which refuses a null result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideOptUpFactory
    implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<BootstrapVisibilityPolicyFactory> factoryProvider;

  private final Provider<ExternalAppLaunchStrategyFactory>
      launcherFactoryProvider;

  public NavigationItemsModule_ProvideOptUpFactory(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<ExternalAppLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    // Left-to-right evaluation fetches the visibility factory before the launcher factory. Because
    // nothing is stored here, every call fetches both again and asks the module again.
    return provideOptUp(module, factoryProvider.get(), launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideOptUpFactory create(
      NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<ExternalAppLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideOptUpFactory(module, factoryProvider, launcherFactoryProvider);
  }

  public static NavItem provideOptUp(NavigationItemsModule instance,
      BootstrapVisibilityPolicyFactory factory,
      ExternalAppLaunchStrategyFactory launcherFactory) {
    // A null from the module method is turned into a NullPointerException, so the binding never
    // yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideOptUp(factory, launcherFactory));
  }
}
