/*
 * Builds BannerDeepLinkDispatcher objects for Dagger from five providers held in fields. Each
 * get() call asks every provider for a value, in constructor-parameter order, and passes the
 * values to newInstance. newInstance calls the dispatcher constructor directly, so callers that
 * already hold the dependencies can skip the providers. create only wraps the providers in a new
 * factory. Nothing is cached here, so whether dispatchers are shared depends on how the providers
 * are scoped.
 */
package com.taltelin.mobile.deeplink;

import android.content.Context;

import com.taltelin.deeplink.DeepLinkRegistry;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.ui.navigation.Navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * One field per constructor dependency of the dispatcher; the fields are set once and never
 * reassigned.
 */
public final class BannerDeepLinkDispatcher_Factory implements Factory<BannerDeepLinkDispatcher> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigation> navigationProvider;

  private final Provider<DeepLinkRegistry> registryProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<WebBrowserDeepLinkLauncher> webLauncherProvider;

  public BannerDeepLinkDispatcher_Factory(Provider<Context> contextProvider,
      Provider<Navigation> navigationProvider,
      Provider<DeepLinkRegistry> registryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<WebBrowserDeepLinkLauncher> webLauncherProvider) {
    this.contextProvider = contextProvider;
    this.navigationProvider = navigationProvider;
    this.registryProvider = registryProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.webLauncherProvider = webLauncherProvider;
  }

  @Override
  public BannerDeepLinkDispatcher get() {
    // Each call pulls fresh values from all five providers before construction. If any provider
    // throws, no dispatcher is built and the exception reaches the caller.
    return newInstance(contextProvider.get(), navigationProvider.get(), registryProvider.get(), configurationComponentProvider.get(), webLauncherProvider.get());
  }

  public static BannerDeepLinkDispatcher_Factory create(Provider<Context> contextProvider,
      Provider<Navigation> navigationProvider,
      Provider<DeepLinkRegistry> registryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<WebBrowserDeepLinkLauncher> webLauncherProvider) {
    return new BannerDeepLinkDispatcher_Factory(contextProvider, navigationProvider, registryProvider, configurationComponentProvider, webLauncherProvider);
  }

  public static BannerDeepLinkDispatcher newInstance(Context context, Navigation navigation,
      DeepLinkRegistry registry, ConfigurationComponent configurationComponent,
      WebBrowserDeepLinkLauncher webLauncher) {
    // Argument order must match the BannerDeepLinkDispatcher constructor exactly, because the
    // context, navigation, registry, configuration and launcher values are passed positionally.
    return new BannerDeepLinkDispatcher(context, navigation, registry, configurationComponent, webLauncher);
  }
}
