/*
 * Supplies a NavItem to Dagger by forwarding to NavigationItemsModule with a
 * BannerizedCustomTabLaunchStrategy and a BootstrapVisibilityPolicyFactory. get() resolves both
 * providers and passes the results to the static helper, which calls the module's provides method
 * and throws if it returns null. The static create method is the entry point for building the
 * factory from the module and both providers.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideFloralLinkFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider;

  private final Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider;

  public NavigationItemsModule_ProvideFloralLinkFactory(NavigationItemsModule module,
      Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider) {
    this.module = module;
    this.launchStrategyProvider = launchStrategyProvider;
    this.visibilityFactoryProvider = visibilityFactoryProvider;
  }

  @Override
  public NavItem get() {
    // The launch strategy is resolved before the visibility factory, following the helper's
    // parameter order; both are fetched anew on every call.
    return provideFloralLink(module, launchStrategyProvider.get(), visibilityFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideFloralLinkFactory create(
      NavigationItemsModule module,
      Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider) {
    return new NavigationItemsModule_ProvideFloralLinkFactory(module, launchStrategyProvider, visibilityFactoryProvider);
  }

  public static NavItem provideFloralLink(NavigationItemsModule instance,
      BannerizedCustomTabLaunchStrategy launchStrategy,
      BootstrapVisibilityPolicyFactory visibilityFactory) {
    // checkNotNullFromProvides rejects a null item from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFloralLink(launchStrategy, visibilityFactory));
  }
}
