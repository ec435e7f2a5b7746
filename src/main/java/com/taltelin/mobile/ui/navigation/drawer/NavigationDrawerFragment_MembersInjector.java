/*
 * Sets the dependencies of a NavigationDrawerFragment: the Android injector through
 * BaseFragment_MembersInjector, then its view-model factory, navigation analytics and banner. The
 * four providers are held from construction. Each injectMembers call asks every one of them for a
 * value, so whether the fragment receives shared or fresh objects depends on how each provider is
 * scoped. The static inject methods let each field be set separately.
 */
package com.taltelin.mobile.ui.navigation.drawer;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.mobile.ui.navigation.analytics.NavigationAnalytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NavigationAnalytics> navigationAnalyticsProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public NavigationDrawerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NavigationAnalytics> navigationAnalyticsProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigationAnalyticsProvider = navigationAnalyticsProvider;
    this.bannerProvider = bannerProvider;
  }

  /**
   * Only forwards to the constructor. No provider is called until injectMembers runs.
   */
  public static MembersInjector<NavigationDrawerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NavigationAnalytics> navigationAnalyticsProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new NavigationDrawerFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigationAnalyticsProvider, bannerProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    // The order is fixed. If an earlier provider's get throws, the later fields keep their
    // previous values, so a failure can leave the fragment partly injected.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigationAnalytics(instance, navigationAnalyticsProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.ui.navigation.drawer.NavigationDrawerFragment.viewModelFactory")
  public static void injectViewModelFactory(NavigationDrawerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.ui.navigation.drawer.NavigationDrawerFragment.navigationAnalytics")
  public static void injectNavigationAnalytics(NavigationDrawerFragment instance,
      NavigationAnalytics navigationAnalytics) {
    instance.navigationAnalytics = navigationAnalytics;
  }

  /**
   * Writes the field directly, so banner must stay non-private and in this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.ui.navigation.drawer.NavigationDrawerFragment.banner")
  public static void injectBanner(NavigationDrawerFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
