/*
 * Dagger factory for SubComActionExecutor, whose single dependency is the display-alert analytics
 * wrapper. create wraps its provider, get resolves it, and newInstance builds the executor.
 */
package com.taltelin.mobile.shoppinglist.action;

import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubComActionExecutor_Factory implements Factory<SubComActionExecutor> {
  private final Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider;

  public SubComActionExecutor_Factory(
      Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider) {
    this.displayAlertAnalyticsWrapperProvider = displayAlertAnalyticsWrapperProvider;
  }

  @Override
  public SubComActionExecutor get() {
    // Resolves the wrapper on every call and returns a new executor each time.
    return newInstance(displayAlertAnalyticsWrapperProvider.get());
  }

  public static SubComActionExecutor_Factory create(
      Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider) {
    return new SubComActionExecutor_Factory(displayAlertAnalyticsWrapperProvider);
  }

  /**
   * Lets a caller with a wrapper in hand build the executor without a provider.
   */
  public static SubComActionExecutor newInstance(
      DisplayAlertAnalyticsWrapper displayAlertAnalyticsWrapper) {
    return new SubComActionExecutor(displayAlertAnalyticsWrapper);
  }
}
