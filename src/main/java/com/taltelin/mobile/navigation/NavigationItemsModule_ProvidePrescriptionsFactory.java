/*
 * Supplies Dagger with the NavItem from NavigationItemsModule.providePrescriptions. Its three
 * inputs are a BootstrapVisibilityPolicyFactory, a PharmacyLaunchStrategy and a further visibility
 * policy, each from a provider. create() stores the module and the providers in parameter order.
 * Each get() resolves them and goes through the static providePrescriptions, which refuses a null
 * item. The constructor, create() and the static method list the dependencies in the same order,
 * so adding or reordering one means editing all three together.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.pharmacy.home.PharmacyLaunchStrategy;
import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvidePrescriptionsFactory
    implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<BootstrapVisibilityPolicyFactory> factoryProvider;

  /**
   * Gives the PharmacyLaunchStrategy, the second argument to the module method.
   */
  private final Provider<PharmacyLaunchStrategy> launchStrategyProvider;

  /**
   * Gives the policy passed as the third argument, alongside the bootstrap visibility factory.
   */
  private final Provider<InOcadoMarketVisibilityPolicy>
      inOcadoMarketVisibilityPolicyProvider;

  public NavigationItemsModule_ProvidePrescriptionsFactory(
      NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<PharmacyLaunchStrategy> launchStrategyProvider,
      Provider<InOcadoMarketVisibilityPolicy>
          inOcadoMarketVisibilityPolicyProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.launchStrategyProvider = launchStrategyProvider;
    this.inOcadoMarketVisibilityPolicyProvider = inOcadoMarketVisibilityPolicyProvider;
  }

  @Override
  public NavItem get() {
    // Arguments are evaluated left to right, so the three providers are asked in the order listed.
    // Every call resolves them again and has the module build the item again.
    return providePrescriptions(module, factoryProvider.get(), launchStrategyProvider.get(), inOcadoMarketVisibilityPolicyProvider.get());
  }

  public static NavigationItemsModule_ProvidePrescriptionsFactory create(
      NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<PharmacyLaunchStrategy> launchStrategyProvider,
      Provider<InOcadoMarketVisibilityPolicy>
          inOcadoMarketVisibilityPolicyProvider) {
    return new NavigationItemsModule_ProvidePrescriptionsFactory(module, factoryProvider, launchStrategyProvider, inOcadoMarketVisibilityPolicyProvider);
  }

  public static NavItem providePrescriptions(NavigationItemsModule instance,
      BootstrapVisibilityPolicyFactory factory, PharmacyLaunchStrategy launchStrategy,
      InOcadoMarketVisibilityPolicy inOcadoMarketVisibilityPolicy) {
    // A null from the module becomes a NullPointerException instead of reaching Dagger.
    return Preconditions.checkNotNullFromProvides(instance.providePrescriptions(factory, launchStrategy, inOcadoMarketVisibilityPolicy));
  }
}
