/*
 * Supplies the vaccine-appointments NavItem from two dependencies, a
 * BootstrapVisibilityPolicyFactory and a BannerizedCustomTabLaunchStrategy. Both are drawn from
 * providers and passed to the module's provideVaccineAppointments method. The static method lets
 * callers that already hold both objects build the item without going through providers.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideVaccineAppointmentsFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<BootstrapVisibilityPolicyFactory> factoryProvider;

  private final Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider;

  public NavigationItemsModule_ProvideVaccineAppointmentsFactory(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  /**
   * The policy factory provider is queried before the launch strategy provider, because Java
   * evaluates arguments left to right; both are fetched again on every call.
   */
  @Override
  public NavItem get() {
    return provideVaccineAppointments(module, factoryProvider.get(), launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideVaccineAppointmentsFactory create(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideVaccineAppointmentsFactory(module, factoryProvider, launchStrategyProvider);
  }

  /**
   * A null return from the module throws NullPointerException here, so the graph never sees a null
   * item.
   */
  public static NavItem provideVaccineAppointments(NavigationItemsModule instance,
      BootstrapVisibilityPolicyFactory factory, BannerizedCustomTabLaunchStrategy launchStrategy) {
    return Preconditions.checkNotNullFromProvides(instance.provideVaccineAppointments(factory, launchStrategy));
  }
}
