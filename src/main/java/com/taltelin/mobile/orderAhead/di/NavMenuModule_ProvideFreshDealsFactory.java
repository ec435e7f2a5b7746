/*
 * Dagger factory that exposes the fresh-deals NavMenuItem built by
 * NavMenuModule.provideFreshDeals. It passes that method a FeatureToggleVisibilityPolicyFactory
 * taken from a provider on each get(). The module instance is held directly, not through a
 * provider.
 */
package com.taltelin.mobile.orderAhead.di;

import com.taltelin.mobile.navigation.FeatureToggleVisibilityPolicyFactory;
import com.taltelin.mobile.orderAhead.navigation.NavMenuItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavMenuModule_ProvideFreshDealsFactory implements Factory<NavMenuItem> {
  private final NavMenuModule module;

  private final Provider<FeatureToggleVisibilityPolicyFactory> visibilityFactoryProvider;

  public NavMenuModule_ProvideFreshDealsFactory(NavMenuModule module,
      Provider<FeatureToggleVisibilityPolicyFactory> visibilityFactoryProvider) {
    this.module = module;
    this.visibilityFactoryProvider = visibilityFactoryProvider;
  }

  @Override
  public NavMenuItem get() {
    return provideFreshDeals(module, visibilityFactoryProvider.get());
  }

  public static NavMenuModule_ProvideFreshDealsFactory create(NavMenuModule module,
      Provider<FeatureToggleVisibilityPolicyFactory> visibilityFactoryProvider) {
    return new NavMenuModule_ProvideFreshDealsFactory(module, visibilityFactoryProvider);
  }

  public static NavMenuItem provideFreshDeals(NavMenuModule instance,
      FeatureToggleVisibilityPolicyFactory visibilityFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null menu item fails here at injection time rather than later in the menu.
    return Preconditions.checkNotNullFromProvides(instance.provideFreshDeals(visibilityFactory));
  }
}
