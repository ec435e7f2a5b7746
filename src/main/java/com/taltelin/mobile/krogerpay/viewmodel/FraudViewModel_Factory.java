/*
 * Builds FraudViewModel for Dagger from four providers: a customer profile repository, a
 * preferences manager and two fraud-check services. The constructor or create stores the
 * providers. get() asks each one for a value in field order and passes the values to newInstance,
 * which calls the view model constructor in the same order. The factory keeps no state besides the
 * four final providers, and each get() call yields a new FraudViewModel.
 */
package com.taltelin.mobile.krogerpay.viewmodel;

import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService;
import com.taltelin.mobile.util.fraudcheck.ThreatMetrixFraudService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FraudViewModel_Factory implements Factory<FraudViewModel> {
  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<ThreatMetrixFraudService> threatMetrixFraudServiceProvider;

  private final Provider<InAuthFraudService> inAuthFraudServiceProvider;

  public FraudViewModel_Factory(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<ThreatMetrixFraudService> threatMetrixFraudServiceProvider,
      Provider<InAuthFraudService> inAuthFraudServiceProvider) {
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.threatMetrixFraudServiceProvider = threatMetrixFraudServiceProvider;
    this.inAuthFraudServiceProvider = inAuthFraudServiceProvider;
  }

  @Override
  public FraudViewModel get() {
    // Java evaluates the four get() calls left to right, so if one provider throws, the later
    // providers are not queried and no view model is built.
    return newInstance(customerProfileRepositoryProvider.get(), taltelinPreferencesManagerProvider.get(), threatMetrixFraudServiceProvider.get(), inAuthFraudServiceProvider.get());
  }

  public static FraudViewModel_Factory create(
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<ThreatMetrixFraudService> threatMetrixFraudServiceProvider,
      Provider<InAuthFraudService> inAuthFraudServiceProvider) {
    return new FraudViewModel_Factory(customerProfileRepositoryProvider, taltelinPreferencesManagerProvider, threatMetrixFraudServiceProvider, inAuthFraudServiceProvider);
  }

  // Being static, this lets a caller that already holds the four instances build the view model
  // without providers. The parameter order must match the FraudViewModel constructor, and because
  // all four types differ, a mismatch fails to compile.
  public static FraudViewModel newInstance(
      CustomerProfileRepository customerProfileRepository,
      TaltelinPreferencesManager taltelinPreferencesManager,
      ThreatMetrixFraudService threatMetrixFraudService,
      InAuthFraudService inAuthFraudService) {
    return new FraudViewModel(customerProfileRepository, taltelinPreferencesManager, threatMetrixFraudService, inAuthFraudService);
  }
}
