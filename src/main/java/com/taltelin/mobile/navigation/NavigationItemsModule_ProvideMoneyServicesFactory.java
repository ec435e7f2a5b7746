/*
 * Supplies Dagger with the NavItem built by NavigationItemsModule.provideMoneyServices. That
 * method receives a BootstrapVisibilityPolicyFactory and a BootstrapCustomTabLaunchStrategy, each
 * taken from its own provider. create() ties the module to both providers. Each get() resolves
 * them and goes through the static provideMoneyServices, which refuses a null result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideMoneyServicesFactory
    implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<BootstrapVisibilityPolicyFactory> factoryProvider;

  private final Provider<BootstrapCustomTabLaunchStrategy>
      launchStrategyProvider;

  public NavigationItemsModule_ProvideMoneyServicesFactory(
      NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<BootstrapCustomTabLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  @Override
  public NavItem get() {
    // Java evaluates arguments left to right, so the policy factory is fetched before the launch
    // strategy. Nothing is cached here: every call fetches both again and asks the module again.
    return provideMoneyServices(
        module, factoryProvider.get(), launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideMoneyServicesFactory create(
      NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<BootstrapCustomTabLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideMoneyServicesFactory(module, factoryProvider, launchStrategyProvider);
  }

  public static NavItem provideMoneyServices(NavigationItemsModule instance,
      BootstrapVisibilityPolicyFactory factory, BootstrapCustomTabLaunchStrategy launchStrategy) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this binding never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideMoneyServices(factory, launchStrategy));
  }
}
