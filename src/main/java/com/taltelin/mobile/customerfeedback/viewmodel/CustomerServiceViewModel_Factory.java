/*
 * Builds CustomerServiceViewModel objects from seven providers. The constructor and create only
 * keep the providers. Each get call asks every provider for a value and passes the seven values,
 * in a fixed order, to newInstance, which calls the view model's constructor. Nothing is cached
 * here, so every get produces a separate view model. Code that already holds the seven values can
 * call newInstance directly and skip the providers.
 */
package com.taltelin.mobile.customerfeedback.viewmodel;

import android.content.Context;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.customerfeedback.service.CustomerCommunicationServiceManager;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nothing is stored between calls apart from the seven providers, which are final and set once in
 * the constructor.
 */
public final class CustomerServiceViewModel_Factory implements Factory<CustomerServiceViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<CustomerCommunicationServiceManager> customerCommunicationServiceManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public CustomerServiceViewModel_Factory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CustomerCommunicationServiceManager> customerCommunicationServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.contextProvider = contextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.customerCommunicationServiceManagerProvider = customerCommunicationServiceManagerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.telemeterProvider = telemeterProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public CustomerServiceViewModel get() {
    // Providers are queried left to right in constructor-argument order. A provider that throws
    // stops the build before any later provider is asked, and no view model is created.
    return newInstance(contextProvider.get(), taltelinBannerProvider.get(), customerCommunicationServiceManagerProvider.get(), customerProfileRepositoryProvider.get(), telemeterProvider.get(), configurationComponentProvider.get(), lafSelectorsProvider.get());
  }

  /**
   * Same effect as the constructor; the static form lets callers get the factory type without
   * calling new.
   */
  public static CustomerServiceViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CustomerCommunicationServiceManager> customerCommunicationServiceManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new CustomerServiceViewModel_Factory(contextProvider, taltelinBannerProvider, customerCommunicationServiceManagerProvider, customerProfileRepositoryProvider, telemeterProvider, configurationComponentProvider, lafSelectorsProvider);
  }

  /**
   * The parameters are passed to the constructor in the same order. Because all seven types
   * differ, a reordering would not compile rather than silently swap values.
   */
  public static CustomerServiceViewModel newInstance(Context context, TaltelinBanner taltelinBanner,
      CustomerCommunicationServiceManager customerCommunicationServiceManager,
      CustomerProfileRepository customerProfileRepository, Telemeter telemeter,
      ConfigurationComponent configurationComponent, LAFSelectors lafSelectors) {
    return new CustomerServiceViewModel(context, taltelinBanner, customerCommunicationServiceManager, customerProfileRepository, telemeter, configurationComponent, lafSelectors);
  }
}
