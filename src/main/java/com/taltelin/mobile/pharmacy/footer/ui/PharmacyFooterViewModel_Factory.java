/*
 * Builds PharmacyFooterViewModel instances for dependency injection, holding one provider per
 * constructor argument. On each get it asks every provider for a value and passes them to the
 * constructor in the order context, pharmacy util, banner, configuration component, banner
 * analytics. Nothing is cached here, so each get yields a new view model, while whether the
 * providers hand back shared objects depends on how they are bound. The static create is an
 * alternative to the constructor, and newInstance builds the view model from values already at
 * hand without any providers.
 */
package com.taltelin.mobile.pharmacy.footer.ui;

import android.content.Context;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.pharmacy.util.PharmacyUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PharmacyFooterViewModel_Factory implements Factory<PharmacyFooterViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  public PharmacyFooterViewModel_Factory(Provider<Context> contextProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider) {
    // Providers are stored unopened, so no dependency is created until get is called.
    this.contextProvider = contextProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.bannerProvider = bannerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
  }

  @Override
  public PharmacyFooterViewModel get() {
    // A provider that throws makes get throw as well, and no view model is built.
    return newInstance(contextProvider.get(), pharmacyUtilProvider.get(), bannerProvider.get(), configurationComponentProvider.get(), bannerAnalyticsProvider.get());
  }

  public static PharmacyFooterViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider) {
    return new PharmacyFooterViewModel_Factory(contextProvider, pharmacyUtilProvider, bannerProvider, configurationComponentProvider, bannerAnalyticsProvider);
  }

  public static PharmacyFooterViewModel newInstance(Context context, PharmacyUtil pharmacyUtil,
      TaltelinBanner banner, ConfigurationComponent configurationComponent,
      BannerAnalytics bannerAnalytics) {
    return new PharmacyFooterViewModel(context, pharmacyUtil, banner, configurationComponent, bannerAnalytics);
  }
}
