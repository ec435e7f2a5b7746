/*
 * Supplies CouponWebServiceAdapter instances to Dagger. The six providers stored by the
 * constructor are queried on every get() call, and their results are passed, in a fixed order, to
 * the adapter's constructor through newInstance. create is the static way to build the factory
 * from those providers, while newInstance builds an adapter directly from ready objects with no
 * provider involved.
 */
package com.taltelin.mobile.digitalcoupons.service.ws;

import android.content.Context;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponWebServiceAdapter_Factory implements Factory<CouponWebServiceAdapter> {
  /**
   * Each dependency is held as a provider rather than as a value, so it is resolved only when
   * get() runs, once per call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<CouponService> apiProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  /**
   * Only stores the providers and calls none of them, so the factory can be built before any
   * dependency is available.
   */
  public CouponWebServiceAdapter_Factory(Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<CouponService> apiProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.bannerProvider = bannerProvider;
    this.apiProvider = apiProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public CouponWebServiceAdapter get() {
    // Calls all six providers each time. Whether the adapter receives shared or fresh objects
    // depends on how each provider is scoped, not on this factory.
    return newInstance(contextProvider.get(), configurationComponentProvider.get(), userManagerComponentProvider.get(), bannerProvider.get(), apiProvider.get(), preferencesManagerProvider.get());
  }

  public static CouponWebServiceAdapter_Factory create(Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<CouponService> apiProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider) {
    return new CouponWebServiceAdapter_Factory(contextProvider, configurationComponentProvider, userManagerComponentProvider, bannerProvider, apiProvider, preferencesManagerProvider);
  }

  /**
   * Performs no injection after construction. The argument order must match the adapter's
   * constructor, context first and preferences manager last.
   */
  public static CouponWebServiceAdapter newInstance(Context context,
      ConfigurationComponent configurationComponent,
      TaltelinUserManagerComponent userManagerComponent, TaltelinBanner banner, CouponService api,
      TaltelinPreferencesManager preferencesManager) {
    return new CouponWebServiceAdapter(context, configurationComponent, userManagerComponent, banner, api, preferencesManager);
  }
}
