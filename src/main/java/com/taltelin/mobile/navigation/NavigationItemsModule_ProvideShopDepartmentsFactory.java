/*
 * Supplies the shop-departments NavItem to Dagger. It resolves a ShopDepartmentsLaunchStrategy
 * from its provider and passes it to the module's provideShopDepartments method. Nothing is cached
 * here, so each get() call goes back to the module.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideShopDepartmentsFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<ShopDepartmentsLaunchStrategy> launchStrategyProvider;

  public NavigationItemsModule_ProvideShopDepartmentsFactory(NavigationItemsModule module,
      Provider<ShopDepartmentsLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  /**
   * The strategy is fetched on every call, so whether instances are shared depends on how that
   * provider is bound, not on this class.
   */
  @Override
  public NavItem get() {
    return provideShopDepartments(module, launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideShopDepartmentsFactory create(NavigationItemsModule module,
      Provider<ShopDepartmentsLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideShopDepartmentsFactory(module, launchStrategyProvider);
  }

  /**
   * Static, so callers that already hold a strategy can make the same null-checked call; a null
   * from the module becomes a NullPointerException.
   */
  public static NavItem provideShopDepartments(NavigationItemsModule instance,
      ShopDepartmentsLaunchStrategy launchStrategy) {
    return Preconditions.checkNotNullFromProvides(instance.provideShopDepartments(launchStrategy));
  }
}
