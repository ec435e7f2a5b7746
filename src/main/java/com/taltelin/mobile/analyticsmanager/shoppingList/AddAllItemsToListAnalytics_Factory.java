/*
 * Builds AddAllItemsToListAnalytics objects for Dagger from a held AnalyticsManager provider.
 * create wraps a provider in a factory, and newInstance builds the object from a manager already
 * in hand.
 */
package com.taltelin.mobile.analyticsmanager.shoppingList;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAllItemsToListAnalytics_Factory implements Factory<AddAllItemsToListAnalytics> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AddAllItemsToListAnalytics_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AddAllItemsToListAnalytics get() {
    // Each get resolves the provider again and calls the constructor, so every call yields a new
    // object. Whether the AnalyticsManager is shared depends on the provider's scope.
    return newInstance(analyticsManagerProvider.get());
  }

  public static AddAllItemsToListAnalytics_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AddAllItemsToListAnalytics_Factory(analyticsManagerProvider);
  }

  public static AddAllItemsToListAnalytics newInstance(AnalyticsManager analyticsManager) {
    return new AddAllItemsToListAnalytics(analyticsManager);
  }
}
