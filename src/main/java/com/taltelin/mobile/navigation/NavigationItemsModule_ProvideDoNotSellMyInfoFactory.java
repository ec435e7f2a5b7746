/*
 * Supplies a NavItem to Dagger by forwarding to NavigationItemsModule with a
 * BannerizedCustomTabLaunchStrategy and a BootstrapVisibilityPolicyFactory. get() resolves both
 * providers and passes them to the static helper, which calls the module's provides method and
 * throws if that method returns null.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideDoNotSellMyInfoFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider;

  private final Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider;

  public NavigationItemsModule_ProvideDoNotSellMyInfoFactory(NavigationItemsModule module,
      Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider) {
    this.module = module;
    this.launchStrategyProvider = launchStrategyProvider;
    this.visibilityFactoryProvider = visibilityFactoryProvider;
  }

  @Override
  public NavItem get() {
    // Here the launch strategy comes before the visibility factory, the reverse of the classes
    // that take the visibility factory first; the two types differ, so a swap would fail to
    // compile.
    return provideDoNotSellMyInfo(module, launchStrategyProvider.get(), visibilityFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideDoNotSellMyInfoFactory create(
      NavigationItemsModule module,
      Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider) {
    return new NavigationItemsModule_ProvideDoNotSellMyInfoFactory(module, launchStrategyProvider, visibilityFactoryProvider);
  }

  public static NavItem provideDoNotSellMyInfo(NavigationItemsModule instance,
      BannerizedCustomTabLaunchStrategy launchStrategy,
      BootstrapVisibilityPolicyFactory visibilityFactory) {
    // A null from the module fails fast here with NullPointerException rather than reaching
    // callers of get().
    return Preconditions.checkNotNullFromProvides(instance.provideDoNotSellMyInfo(launchStrategy, visibilityFactory));
  }
}
