/*
 * Builds ProfileCompletionViewModel objects from seven service providers. The constructor and
 * create only store the providers; nothing is resolved until get runs. get asks each provider
 * once, in the order of the view model's constructor parameters, and passes the results to
 * newInstance. Because newInstance is static and takes ready values, a caller that already holds
 * all seven objects can build the view model without any providers. Every get call constructs a
 * new view model, so any reuse must be handled by the caller.
 */
package com.taltelin.mobile.profilecompletion.ui;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.addressbook.service.AddressService;
import com.taltelin.mobile.addressbook.service.AddressValidationService;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.customerprofile.service.CustomerProfileService;
import com.taltelin.mobile.user.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileCompletionViewModel_Factory implements Factory<ProfileCompletionViewModel> {
  /**
   * One provider for each view-model constructor argument; all seven are final and read only in
   * get.
   */
  private final Provider<CustomerProfileService> customerProfileServiceProvider;

  private final Provider<AddressService> addressServiceProvider;

  private final Provider<AddressValidationService> addressValidationServiceProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<Telemeter> telemeterProvider;

  public ProfileCompletionViewModel_Factory(
      Provider<CustomerProfileService> customerProfileServiceProvider,
      Provider<AddressService> addressServiceProvider,
      Provider<AddressValidationService> addressValidationServiceProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<UserService> userServiceProvider,
      Provider<Telemeter> telemeterProvider) {
    this.customerProfileServiceProvider = customerProfileServiceProvider;
    this.addressServiceProvider = addressServiceProvider;
    this.addressValidationServiceProvider = addressValidationServiceProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.userServiceProvider = userServiceProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public ProfileCompletionViewModel get() {
    // Providers are queried left to right, one get each. Because all seven parameter types differ,
    // a misordered argument would not compile.
    return newInstance(customerProfileServiceProvider.get(), addressServiceProvider.get(), addressValidationServiceProvider.get(), customerProfileRepositoryProvider.get(), taltelinBannerProvider.get(), userServiceProvider.get(), telemeterProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the concrete factory type so callers need not
   * use new.
   */
  public static ProfileCompletionViewModel_Factory create(
      Provider<CustomerProfileService> customerProfileServiceProvider,
      Provider<AddressService> addressServiceProvider,
      Provider<AddressValidationService> addressValidationServiceProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<UserService> userServiceProvider,
      Provider<Telemeter> telemeterProvider) {
    return new ProfileCompletionViewModel_Factory(customerProfileServiceProvider, addressServiceProvider, addressValidationServiceProvider, customerProfileRepositoryProvider, taltelinBannerProvider, userServiceProvider, telemeterProvider);
  }

  public static ProfileCompletionViewModel newInstance(CustomerProfileService customerProfileService,
      AddressService addressService, AddressValidationService addressValidationService,
      CustomerProfileRepository customerProfileRepository, TaltelinBanner taltelinBanner,
      UserService userService, Telemeter telemeter) {
    // Arguments are passed through unchanged and unchecked; any null reaches the view model's
    // constructor as given.
    return new ProfileCompletionViewModel(customerProfileService, addressService, addressValidationService, customerProfileRepository, taltelinBanner, userService, telemeter);
  }
}
