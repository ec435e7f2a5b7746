/*
 * Builds CustomerProfileService objects from ten dependencies. The constructor and create only
 * store a provider for each one. Each get call asks all ten providers for values, in constructor
 * order, and hands them to newInstance, which calls the service's constructor. Every get therefore
 * builds a new service, and any sharing of the underlying objects depends on what each provider
 * returns. Code that already holds the ten values can call newInstance directly.
 */
package com.taltelin.mobile.customerprofile.service;

import android.content.Context;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.store.StoreManagerComponent;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.user.pid.UserPidComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only its ten final providers, so one factory can serve any number of get calls without
 * carrying state between them.
 */
public final class CustomerProfileService_Factory implements Factory<CustomerProfileService> {
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  /**
   * Supplies the api object that the service receives. Because it is a provider rather than a
   * value, it is resolved on each get, not when the factory is built.
   */
  private final Provider<CustomerProfileApi> customerProfileApiProvider;

  private final Provider<StoreManagerComponent> storeManagerComponentProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  private final Provider<UserPidComponent> userPidComponentProvider;

  private final Provider<Telemeter> telemeterProvider;

  /**
   * Stores the providers without calling them, so a provider whose value cannot yet be produced
   * does no harm until get is called.
   */
  public CustomerProfileService_Factory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<CustomerProfileApi> customerProfileApiProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<UserPidComponent> userPidComponentProvider,
      Provider<Telemeter> telemeterProvider) {
    this.contextProvider = contextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.customerProfileApiProvider = customerProfileApiProvider;
    this.storeManagerComponentProvider = storeManagerComponentProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
    this.userPidComponentProvider = userPidComponentProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public CustomerProfileService get() {
    // Calls get on all ten providers from left to right. An exception from any one of them aborts
    // the build, so providers later in the list are never asked and no service is created.
    return newInstance(contextProvider.get(), taltelinBannerProvider.get(), taltelinPreferencesManagerProvider.get(), customerProfileApiProvider.get(), storeManagerComponentProvider.get(), customerProfileRepositoryProvider.get(), analyticsManagerProvider.get(), taltelinUserManagerComponentProvider.get(), userPidComponentProvider.get(), telemeterProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the same ten providers in the same order.
   */
  public static CustomerProfileService_Factory create(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<CustomerProfileApi> customerProfileApiProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<UserPidComponent> userPidComponentProvider,
      Provider<Telemeter> telemeterProvider) {
    return new CustomerProfileService_Factory(contextProvider, taltelinBannerProvider, taltelinPreferencesManagerProvider, customerProfileApiProvider, storeManagerComponentProvider, customerProfileRepositoryProvider, analyticsManagerProvider, taltelinUserManagerComponentProvider, userPidComponentProvider, telemeterProvider);
  }

  /**
   * Passes its ten arguments straight to the service constructor in the same order. None is
   * checked for null here, so any such check has to happen in CustomerProfileService itself. All
   * the parameter types differ, so swapping two arguments would fail to compile.
   */
  public static CustomerProfileService newInstance(Context context, TaltelinBanner taltelinBanner,
      TaltelinPreferencesManager taltelinPreferencesManager, CustomerProfileApi customerProfileApi,
      StoreManagerComponent storeManagerComponent,
      CustomerProfileRepository customerProfileRepository, AnalyticsManager analyticsManager,
      TaltelinUserManagerComponent taltelinUserManagerComponent, UserPidComponent userPidComponent,
      Telemeter telemeter) {
    // A new service is created on every call; no instance is reused.
    return new CustomerProfileService(context, taltelinBanner, taltelinPreferencesManager, customerProfileApi, storeManagerComponent, customerProfileRepository, analyticsManager, taltelinUserManagerComponent, userPidComponent, telemeter);
  }
}
