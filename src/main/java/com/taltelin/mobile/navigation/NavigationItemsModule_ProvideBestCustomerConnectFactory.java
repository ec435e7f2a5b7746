/*
 * Supplies the best customer connect NavItem by feeding three collaborators to
 * NavigationItemsModule.provideBestCustomerConnect: a BootstrapVisibilityPolicyFactory, a
 * BestCustomerConnectStrategy and a market visibility policy. get() resolves the three providers
 * on every call, in that order. It then passes the results, with the module fixed at construction,
 * to the static provideBestCustomerConnect.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideBestCustomerConnectFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider;

  private final Provider<BestCustomerConnectStrategy> launchStrategyProvider;

  private final Provider<InOcadoMarketVisibilityPolicy> inOcadoMarketVisibilityPolicyProvider;

  public NavigationItemsModule_ProvideBestCustomerConnectFactory(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider,
      Provider<BestCustomerConnectStrategy> launchStrategyProvider,
      Provider<InOcadoMarketVisibilityPolicy> inOcadoMarketVisibilityPolicyProvider) {
    this.module = module;
    this.visibilityFactoryProvider = visibilityFactoryProvider;
    this.launchStrategyProvider = launchStrategyProvider;
    this.inOcadoMarketVisibilityPolicyProvider = inOcadoMarketVisibilityPolicyProvider;
  }

  @Override
  public NavItem get() {
    // A provider that throws stops the call before the later providers run, because arguments are
    // evaluated left to right.
    return provideBestCustomerConnect(module, visibilityFactoryProvider.get(), launchStrategyProvider.get(), inOcadoMarketVisibilityPolicyProvider.get());
  }

  public static NavigationItemsModule_ProvideBestCustomerConnectFactory create(
      NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider,
      Provider<BestCustomerConnectStrategy> launchStrategyProvider,
      Provider<InOcadoMarketVisibilityPolicy> inOcadoMarketVisibilityPolicyProvider) {
    return new NavigationItemsModule_ProvideBestCustomerConnectFactory(module, visibilityFactoryProvider, launchStrategyProvider, inOcadoMarketVisibilityPolicyProvider);
  }

  /**
   * Lets callers that already hold all three collaborators build the item without going through
   * providers.
   */
  public static NavItem provideBestCustomerConnect(NavigationItemsModule instance,
      BootstrapVisibilityPolicyFactory visibilityFactory,
      BestCustomerConnectStrategy launchStrategy,
      InOcadoMarketVisibilityPolicy inOcadoMarketVisibilityPolicy) {
    // A null return from the module method becomes a NullPointerException here, so the injected
    // item is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideBestCustomerConnect(visibilityFactory, launchStrategy, inOcadoMarketVisibilityPolicy));
  }
}
