/*
 * Supplies a NavItem to Dagger by forwarding to NavigationItemsModule with a
 * BootstrapVisibilityPolicyFactory and a plain CustomTabLaunchStrategy. get() resolves both
 * providers and passes them to the static helper, which calls the module's provides method and
 * rejects null. The launch strategy here is the shared CustomTabLaunchStrategy type, not the
 * bannerized one.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.CustomTabLaunchStrategy;
import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideLittleClinicFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<BootstrapVisibilityPolicyFactory> factoryProvider;

  private final Provider<CustomTabLaunchStrategy> launchStrategyProvider;

  public NavigationItemsModule_ProvideLittleClinicFactory(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<CustomTabLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  @Override
  public NavItem get() {
    // The visibility factory is resolved before the launch strategy, matching the helper's
    // parameter order; both are fetched anew on every call.
    return provideLittleClinic(module, factoryProvider.get(), launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideLittleClinicFactory create(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<CustomTabLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideLittleClinicFactory(module, factoryProvider, launchStrategyProvider);
  }

  public static NavItem provideLittleClinic(NavigationItemsModule instance,
      BootstrapVisibilityPolicyFactory factory, CustomTabLaunchStrategy launchStrategy) {
    // A null from the module throws NullPointerException here rather than being returned by get().
    return Preconditions.checkNotNullFromProvides(instance.provideLittleClinic(factory, launchStrategy));
  }
}
