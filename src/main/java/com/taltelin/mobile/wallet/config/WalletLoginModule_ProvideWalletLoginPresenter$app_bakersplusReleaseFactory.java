/*
 * Produces the wallet login presenter by delegating to a method on a WalletLoginModule instance.
 * The constructor stores the module and seven Providers. Each get() pulls one value from every
 * Provider, passes them with the module to the static helper, and the helper calls the module
 * method and rejects a null result. The factory caches nothing, so whether repeated get() calls
 * yield the same presenter depends on the module method and on any scoping wrapped around this
 * factory.
 */
package com.taltelin.mobile.wallet.config;

import android.content.Context;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.oauth.service.OAuthServiceManager;
import com.taltelin.mobile.store.StoreManagerComponent;
import com.taltelin.mobile.wallet.ui.WalletLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletLoginModule_ProvideWalletLoginPresenter$app_bakersplusReleaseFactory implements Factory<WalletLoginContract.Presenter> {
  /**
   * The presenter is built by an instance method, so the module object must be held here and
   * handed to the static helper.
   */
  private final WalletLoginModule module;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<OAuthServiceManager> oAuthServiceManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<TaltelinPreferencesManager> preferencesProvider;

  private final Provider<StoreManagerComponent> storeManagerComponentProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Context> contextProvider;

  public WalletLoginModule_ProvideWalletLoginPresenter$app_bakersplusReleaseFactory(
      WalletLoginModule module, Provider<TaltelinBanner> bannerProvider,
      Provider<OAuthServiceManager> oAuthServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinPreferencesManager> preferencesProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.bannerProvider = bannerProvider;
    this.oAuthServiceManagerProvider = oAuthServiceManagerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.storeManagerComponentProvider = storeManagerComponentProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WalletLoginContract.Presenter get() {
    // Providers are resolved left to right in parameter order. If one throws, the later Providers
    // are never called and no presenter is built.
    return provideWalletLoginPresenter$app_bakersplusRelease(module, bannerProvider.get(), oAuthServiceManagerProvider.get(), customerProfileRepositoryProvider.get(), preferencesProvider.get(), storeManagerComponentProvider.get(), analyticsManagerProvider.get(), contextProvider.get());
  }

  /**
   * Static creation point that matches the constructor argument for argument. Callers wire this
   * factory through create rather than through new.
   */
  public static WalletLoginModule_ProvideWalletLoginPresenter$app_bakersplusReleaseFactory create(
      WalletLoginModule module, Provider<TaltelinBanner> bannerProvider,
      Provider<OAuthServiceManager> oAuthServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinPreferencesManager> preferencesProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Context> contextProvider) {
    return new WalletLoginModule_ProvideWalletLoginPresenter$app_bakersplusReleaseFactory(module, bannerProvider, oAuthServiceManagerProvider, customerProfileRepositoryProvider, preferencesProvider, storeManagerComponentProvider, analyticsManagerProvider, contextProvider);
  }

  /**
   * Usable without a factory instance when all dependencies are already resolved, for example when
   * building the presenter directly with concrete arguments.
   */
  public static WalletLoginContract.Presenter provideWalletLoginPresenter$app_bakersplusRelease(
      WalletLoginModule instance, TaltelinBanner banner, OAuthServiceManager oAuthServiceManager,
      CustomerProfileRepository customerProfileRepository,
      TaltelinPreferencesManager preferencesManager, StoreManagerComponent storeManagerComponent,
      AnalyticsManager analyticsManager, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // missing presenter therefore fails here, at creation time, instead of later when the fragment
    // first uses it.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletLoginPresenter$app_bakersplusRelease(banner, oAuthServiceManager, customerProfileRepository, preferencesManager, storeManagerComponent, analyticsManager, context));
  }
}
