/*
 * Supplies the cart NavItem from NavigationItemsModule.provideCart using three collaborators: a
 * CartLaunchStrategy, an InverseModalityVisibilityPolicyFactory and a CartBadgeStrategy. get()
 * resolves the three providers on each call, in that order. It passes the results with the stored
 * module to the static provideCart, which checks the result for null.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideCartFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  /**
   * This provider yields a CartLaunchStrategy, not a factory, despite the field name; its value is
   * passed as the module method's first argument.
   */
  private final Provider<CartLaunchStrategy> launcherFactoryProvider;

  private final Provider<InverseModalityVisibilityPolicyFactory> visibilityFactoryProvider;

  private final Provider<CartBadgeStrategy> badgeStrategyProvider;

  public NavigationItemsModule_ProvideCartFactory(NavigationItemsModule module,
      Provider<CartLaunchStrategy> launcherFactoryProvider,
      Provider<InverseModalityVisibilityPolicyFactory> visibilityFactoryProvider,
      Provider<CartBadgeStrategy> badgeStrategyProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
    this.visibilityFactoryProvider = visibilityFactoryProvider;
    this.badgeStrategyProvider = badgeStrategyProvider;
  }

  @Override
  public NavItem get() {
    return provideCart(module, launcherFactoryProvider.get(), visibilityFactoryProvider.get(), badgeStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideCartFactory create(NavigationItemsModule module,
      Provider<CartLaunchStrategy> launcherFactoryProvider,
      Provider<InverseModalityVisibilityPolicyFactory> visibilityFactoryProvider,
      Provider<CartBadgeStrategy> badgeStrategyProvider) {
    return new NavigationItemsModule_ProvideCartFactory(module, launcherFactoryProvider, visibilityFactoryProvider, badgeStrategyProvider);
  }

  public static NavItem provideCart(NavigationItemsModule instance,
      CartLaunchStrategy launcherFactory,
      InverseModalityVisibilityPolicyFactory visibilityFactory,
      CartBadgeStrategy badgeStrategy) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null item is handed to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideCart(launcherFactory, visibilityFactory, badgeStrategy));
  }
}
