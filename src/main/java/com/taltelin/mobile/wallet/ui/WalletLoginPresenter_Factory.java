/*
 * Creates WalletLoginPresenter by calling its constructor directly with seven dependencies:
 * banner, OAuth service manager, customer profile repository, preferences, store manager
 * component, analytics and an Android Context. get() resolves every Provider once per call and
 * forwards the values to newInstance. Unlike the module-based presenter factory, this one needs no
 * module instance and performs no null check, since a constructor cannot return null.
 */
package com.taltelin.mobile.wallet.ui;

import android.content.Context;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.oauth.service.OAuthServiceManager;
import com.taltelin.mobile.store.StoreManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletLoginPresenter_Factory implements Factory<WalletLoginPresenter> {
  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<OAuthServiceManager> oAuthServiceManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<TaltelinPreferencesManager> preferencesProvider;

  private final Provider<StoreManagerComponent> storeManagerComponentProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Context> contextProvider;

  public WalletLoginPresenter_Factory(Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<OAuthServiceManager> oAuthServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinPreferencesManager> preferencesProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Context> contextProvider) {
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.oAuthServiceManagerProvider = oAuthServiceManagerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.storeManagerComponentProvider = storeManagerComponentProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WalletLoginPresenter get() {
    // Providers are resolved in constructor parameter order. A failure in one stops the remaining
    // Providers from being called.
    return newInstance(taltelinBannerProvider.get(), oAuthServiceManagerProvider.get(), customerProfileRepositoryProvider.get(), preferencesProvider.get(), storeManagerComponentProvider.get(), analyticsManagerProvider.get(), contextProvider.get());
  }

  /**
   * Static construction entry that mirrors the constructor's parameter list.
   */
  public static WalletLoginPresenter_Factory create(
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<OAuthServiceManager> oAuthServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinPreferencesManager> preferencesProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Context> contextProvider) {
    return new WalletLoginPresenter_Factory(taltelinBannerProvider, oAuthServiceManagerProvider, customerProfileRepositoryProvider, preferencesProvider, storeManagerComponentProvider, analyticsManagerProvider, contextProvider);
  }

  /**
   * Builds a presenter from already-resolved values, bypassing the Providers entirely.
   */
  public static WalletLoginPresenter newInstance(TaltelinBanner taltelinBanner,
      OAuthServiceManager oAuthServiceManager,
      CustomerProfileRepository customerProfileRepository,
      TaltelinPreferencesManager preferencesManager, StoreManagerComponent storeManagerComponent,
      AnalyticsManager analyticsManager, Context context) {
    return new WalletLoginPresenter(taltelinBanner, oAuthServiceManager, customerProfileRepository, preferencesManager, storeManagerComponent, analyticsManager, context);
  }
}
