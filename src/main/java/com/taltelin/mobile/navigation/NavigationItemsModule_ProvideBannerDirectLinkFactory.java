/*
 * Supplies the banner direct link NavItem from NavigationItemsModule.provideBannerDirectLink,
 * given a BannerizedCustomTabLaunchStrategy and a BootstrapVisibilityPolicyFactory. get() resolves
 * the launch strategy first and the visibility factory second on each call, matching the order the
 * module method takes them.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideBannerDirectLinkFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  /**
   * These are held as providers rather than values, so each get() call asks the graph for them
   * again.
   */
  private final Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider;

  private final Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider;

  public NavigationItemsModule_ProvideBannerDirectLinkFactory(NavigationItemsModule module,
      Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider) {
    this.module = module;
    this.launchStrategyProvider = launchStrategyProvider;
    this.visibilityFactoryProvider = visibilityFactoryProvider;
  }

  @Override
  public NavItem get() {
    return provideBannerDirectLink(module, launchStrategyProvider.get(), visibilityFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideBannerDirectLinkFactory create(
      NavigationItemsModule module,
      Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider) {
    return new NavigationItemsModule_ProvideBannerDirectLinkFactory(module, launchStrategyProvider, visibilityFactoryProvider);
  }

  public static NavItem provideBannerDirectLink(NavigationItemsModule instance,
      BannerizedCustomTabLaunchStrategy launchStrategy,
      BootstrapVisibilityPolicyFactory visibilityFactory) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get() never see a null item.
    return Preconditions.checkNotNullFromProvides(instance.provideBannerDirectLink(launchStrategy, visibilityFactory));
  }
}
