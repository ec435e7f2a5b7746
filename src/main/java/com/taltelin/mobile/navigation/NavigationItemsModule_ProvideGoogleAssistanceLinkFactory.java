/*
 * Supplies a NavItem to Dagger by forwarding to NavigationItemsModule with a
 * BootstrapVisibilityPolicyFactory and a BannerizedCustomTabLaunchStrategy. get() resolves both
 * providers and passes them to the static helper, which calls the module's provides method and
 * throws if the result is null. The static helper also serves code that already holds both
 * dependencies.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideGoogleAssistanceLinkFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<BootstrapVisibilityPolicyFactory> factoryProvider;

  private final Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider;

  public NavigationItemsModule_ProvideGoogleAssistanceLinkFactory(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  @Override
  public NavItem get() {
    // The visibility factory is resolved first and the launch strategy second, matching the
    // helper's parameters; both are fetched again on every call.
    return provideGoogleAssistanceLink(module, factoryProvider.get(), launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideGoogleAssistanceLinkFactory create(
      NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideGoogleAssistanceLinkFactory(module, factoryProvider, launchStrategyProvider);
  }

  public static NavItem provideGoogleAssistanceLink(NavigationItemsModule instance,
      BootstrapVisibilityPolicyFactory factory, BannerizedCustomTabLaunchStrategy launchStrategy) {
    // A null from the module is turned into a NullPointerException here instead of reaching the
    // menu.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleAssistanceLink(factory, launchStrategy));
  }
}
