/*
 * Creates WebBrowserDeepLinkLauncher instances for Dagger. Each get() pulls an AnalyticsManager
 * from the stored provider and passes it to the launcher constructor through newInstance. create
 * only wraps the provider, and this factory keeps no instance between calls.
 */
package com.taltelin.mobile.deeplink;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebBrowserDeepLinkLauncher_Factory implements Factory<WebBrowserDeepLinkLauncher> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public WebBrowserDeepLinkLauncher_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public WebBrowserDeepLinkLauncher get() {
    return newInstance(analyticsManagerProvider.get());
  }

  public static WebBrowserDeepLinkLauncher_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new WebBrowserDeepLinkLauncher_Factory(analyticsManagerProvider);
  }

  public static WebBrowserDeepLinkLauncher newInstance(AnalyticsManager analyticsManager) {
    return new WebBrowserDeepLinkLauncher(analyticsManager);
  }
}
