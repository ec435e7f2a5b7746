/*
 * Builds NavigationAnalyticsWrapper objects for Dagger from five dependencies: a
 * DefaultNavigationAnalytics, an Android Context, an AnalyticsManager, a ShoppingListRepository
 * and LAFSelectors. The factory holds only providers. get() resolves all five each time and
 * creates a new wrapper, so any sharing of the wrapper or its inputs comes from scoping elsewhere
 * in the graph. newInstance builds a wrapper from objects already in hand and runs no null check
 * on its arguments or result.
 */
package com.taltelin.mobile.navigation.analytics;

import android.content.Context;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository;
import com.taltelin.mobile.ui.navigation.analytics.DefaultNavigationAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationAnalyticsWrapper_Factory implements Factory<NavigationAnalyticsWrapper> {
  private final Provider<DefaultNavigationAnalytics> defaultNavigationAnalyticsProvider;

  /**
   * The Context comes from a provider like every other input, so which Context is passed is
   * decided by its binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public NavigationAnalyticsWrapper_Factory(
      Provider<DefaultNavigationAnalytics> defaultNavigationAnalyticsProvider,
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.defaultNavigationAnalyticsProvider = defaultNavigationAnalyticsProvider;
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public NavigationAnalyticsWrapper get() {
    // Providers are queried in parameter order, left to right; if an earlier one throws, the later
    // ones are never called.
    return newInstance(defaultNavigationAnalyticsProvider.get(), contextProvider.get(), analyticsManagerProvider.get(), shoppingListRepositoryProvider.get(), lafSelectorsProvider.get());
  }

  public static NavigationAnalyticsWrapper_Factory create(
      Provider<DefaultNavigationAnalytics> defaultNavigationAnalyticsProvider,
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new NavigationAnalyticsWrapper_Factory(defaultNavigationAnalyticsProvider, contextProvider, analyticsManagerProvider, shoppingListRepositoryProvider, lafSelectorsProvider);
  }

  /**
   * Arguments go to the wrapper's constructor in this exact order; all five types differ, so a
   * swapped pair would not compile.
   */
  public static NavigationAnalyticsWrapper newInstance(
      DefaultNavigationAnalytics defaultNavigationAnalytics, Context context,
      AnalyticsManager analyticsManager, ShoppingListRepository shoppingListRepository,
      LAFSelectors lafSelectors) {
    return new NavigationAnalyticsWrapper(defaultNavigationAnalytics, context, analyticsManager, shoppingListRepository, lafSelectors);
  }
}
