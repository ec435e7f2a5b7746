/*
 * Supplies a NavItem to Dagger by forwarding to NavigationItemsModule with a
 * BootstrapVisibilityPolicyFactory and a BannerizedCustomTabLaunchStrategy. get() resolves both
 * providers and hands the results to the static helper, which calls the module's provides method
 * and rejects null. The static helper also lets code that already holds both dependencies get the
 * item without going through providers.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideCovidVaccineSchedulerFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<BootstrapVisibilityPolicyFactory> factoryProvider;

  private final Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider;

  public NavigationItemsModule_ProvideCovidVaccineSchedulerFactory(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  @Override
  public NavItem get() {
    // Both providers are queried on every call, the visibility factory first and the launch
    // strategy second, matching the helper's parameter order; nothing is stored between calls.
    return provideCovidVaccineScheduler(module, factoryProvider.get(), launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideCovidVaccineSchedulerFactory create(
      NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideCovidVaccineSchedulerFactory(module, factoryProvider, launchStrategyProvider);
  }

  public static NavItem provideCovidVaccineScheduler(NavigationItemsModule instance,
      BootstrapVisibilityPolicyFactory factory, BannerizedCustomTabLaunchStrategy launchStrategy) {
    // A null from the module throws NullPointerException here instead of travelling on as an empty
    // menu entry.
    return Preconditions.checkNotNullFromProvides(instance.provideCovidVaccineScheduler(factory, launchStrategy));
  }
}
