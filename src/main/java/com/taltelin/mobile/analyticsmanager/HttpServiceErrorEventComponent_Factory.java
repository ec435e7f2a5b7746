/*
 * Builds HttpServiceErrorEventComponent objects for Dagger from a held AnalyticsManager provider.
 * create wraps a provider in a factory, and newInstance builds the component from a manager
 * already in hand.
 */
package com.taltelin.mobile.analyticsmanager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpServiceErrorEventComponent_Factory implements Factory<HttpServiceErrorEventComponent> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public HttpServiceErrorEventComponent_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public HttpServiceErrorEventComponent get() {
    // The provider is asked on each get, so every call returns a new component. Whether the
    // manager is shared depends on the provider's scope.
    return newInstance(analyticsManagerProvider.get());
  }

  public static HttpServiceErrorEventComponent_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HttpServiceErrorEventComponent_Factory(analyticsManagerProvider);
  }

  public static HttpServiceErrorEventComponent newInstance(
      AnalyticsManager analyticsManager) {
    return new HttpServiceErrorEventComponent(analyticsManager);
  }
}
