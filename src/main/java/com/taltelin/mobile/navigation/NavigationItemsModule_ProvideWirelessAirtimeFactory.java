/*
 * Supplies the wireless-airtime NavItem from a BootstrapVisibilityPolicyFactory and a
 * BootstrapCustomTabLaunchStrategy, both resolved through providers and handed to the module's
 * provideWirelessAirtime method. It takes the same visibility-factory dependency as the
 * vaccine-appointments factory but a different launch-strategy type.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideWirelessAirtimeFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<BootstrapVisibilityPolicyFactory> factoryProvider;

  private final Provider<BootstrapCustomTabLaunchStrategy> launchStrategyProvider;

  public NavigationItemsModule_ProvideWirelessAirtimeFactory(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<BootstrapCustomTabLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  /**
   * Resolves the visibility factory first, then the launch strategy, and asks the module for a new
   * item on each call with no caching.
   */
  @Override
  public NavItem get() {
    return provideWirelessAirtime(module, factoryProvider.get(), launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideWirelessAirtimeFactory create(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<BootstrapCustomTabLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideWirelessAirtimeFactory(module, factoryProvider, launchStrategyProvider);
  }

  /**
   * Fails with NullPointerException if the module returns null, so the graph never receives a null
   * NavItem.
   */
  public static NavItem provideWirelessAirtime(NavigationItemsModule instance,
      BootstrapVisibilityPolicyFactory factory,
      BootstrapCustomTabLaunchStrategy launchStrategy) {
    return Preconditions.checkNotNullFromProvides(instance.provideWirelessAirtime(factory, launchStrategy));
  }
}
