/*
 * Supplies Dagger with the NavItem from NavigationItemsModule.provideRecipes, which takes only a
 * BannerizedCustomTabLaunchStrategy. create() ties the module to that strategy's provider. Each
 * get() resolves the strategy and calls the static provideRecipes, which keeps a null from the
 * module from reaching callers.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideRecipesFactory
    implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<BannerizedCustomTabLaunchStrategy>
      launchStrategyProvider;

  public NavigationItemsModule_ProvideRecipesFactory(
      NavigationItemsModule module,
      Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  @Override
  public NavItem get() {
    // This class holds no cached item, so every call fetches the strategy again and asks the
    // module again.
    return provideRecipes(module, launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideRecipesFactory create(
      NavigationItemsModule module,
      Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideRecipesFactory(module, launchStrategyProvider);
  }

  public static NavItem provideRecipes(NavigationItemsModule instance,
      BannerizedCustomTabLaunchStrategy launchStrategy) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRecipes(launchStrategy));
  }
}
