/*
 * Dagger factory that exposes the recent-orders NavMenuItem built by
 * NavMenuModule.provideRecentOrders. It fetches a fresh FeatureToggleVisibilityPolicyFactory from
 * its provider for every get(), while the module itself is stored as a plain reference.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.navigation.FeatureToggleVisibilityPolicyFactory;
import com.taltelin.mobile.orderAhead.navigation.NavMenuItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavMenuModule_ProvideRecentOrdersFactory implements Factory<NavMenuItem> {
  private final NavMenuModule module;

  private final Provider<FeatureToggleVisibilityPolicyFactory> visibilityFactoryProvider;

  public NavMenuModule_ProvideRecentOrdersFactory(NavMenuModule module,
      Provider<FeatureToggleVisibilityPolicyFactory> visibilityFactoryProvider) {
    this.module = module;
    this.visibilityFactoryProvider = visibilityFactoryProvider;
  }

  @Override
  public NavMenuItem get() {
    return provideRecentOrders(module, visibilityFactoryProvider.get());
  }

  public static NavMenuModule_ProvideRecentOrdersFactory create(NavMenuModule module,
      Provider<FeatureToggleVisibilityPolicyFactory> visibilityFactoryProvider) {
    return new NavMenuModule_ProvideRecentOrdersFactory(module, visibilityFactoryProvider);
  }

  public static NavMenuItem provideRecentOrders(NavMenuModule instance,
      FeatureToggleVisibilityPolicyFactory visibilityFactory) {
    // A null returned by the module method makes checkNotNullFromProvides throw a
    // NullPointerException, so this factory never hands out a null menu item.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentOrders(visibilityFactory));
  }
}
