/*
 * Supplies the weekly-ads NavItem to Dagger by fetching a WeeklyAdsLaunchStrategy and passing it
 * to the module's provideWeeklyAds method.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideWeeklyAdsFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<WeeklyAdsLaunchStrategy> launchStrategyProvider;

  public NavigationItemsModule_ProvideWeeklyAdsFactory(NavigationItemsModule module,
      Provider<WeeklyAdsLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  /**
   * Builds a fresh result on every call; this class keeps no instance between calls.
   */
  @Override
  public NavItem get() {
    return provideWeeklyAds(module, launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideWeeklyAdsFactory create(NavigationItemsModule module,
      Provider<WeeklyAdsLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideWeeklyAdsFactory(module, launchStrategyProvider);
  }

  /**
   * Static, so the same null-checked call can be made with a strategy already in hand; a null from
   * the module becomes a NullPointerException.
   */
  public static NavItem provideWeeklyAds(NavigationItemsModule instance,
      WeeklyAdsLaunchStrategy launchStrategy) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeeklyAds(launchStrategy));
  }
}
