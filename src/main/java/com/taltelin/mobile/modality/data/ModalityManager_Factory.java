/*
 * Builds a ModalityManager from seven dependencies: the click list manager, the mobile fulfillment
 * API, a configurable banner, the preferences manager, the modality service, a cart helper and the
 * customer profile repository. get() resolves all seven providers on every call and passes them to
 * newInstance, which calls the constructor in the same order. create only wraps providers, so no
 * dependency is built until get() runs.
 */
package com.taltelin.mobile.modality.data;

import com.taltelin.mobile.banner.ConfigurableBanner;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.ClickListManager;
import com.taltelin.mobile.checkout.service.api.MobileFulfillmentApi;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.modality.api.ModalityService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModalityManager_Factory implements Factory<ModalityManager> {
  private final Provider<ClickListManager> clickListManagerProvider;

  private final Provider<MobileFulfillmentApi> mobileFulfillmentApiProvider;

  // The banner here is a ConfigurableBanner, unlike the TaltelinBanner the rewards and LAF factories
  // take. It is passed on as the banner argument.
  private final Provider<ConfigurableBanner> bannerProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<ModalityService> modalityServiceProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  // All seven providers are kept in fields so that every get() asks them again, and each call
  // receives whatever instance each binding's scope gives at that time.
  public ModalityManager_Factory(Provider<ClickListManager> clickListManagerProvider,
      Provider<MobileFulfillmentApi> mobileFulfillmentApiProvider,
      Provider<ConfigurableBanner> bannerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ModalityService> modalityServiceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.clickListManagerProvider = clickListManagerProvider;
    this.mobileFulfillmentApiProvider = mobileFulfillmentApiProvider;
    this.bannerProvider = bannerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.modalityServiceProvider = modalityServiceProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public ModalityManager get() {
    // Providers are resolved left to right in Java argument order, from clickListManager first to
    // customerProfileRepository last. If any get() throws, no ModalityManager is built and the
    // exception reaches the caller.
    return newInstance(clickListManagerProvider.get(), mobileFulfillmentApiProvider.get(), bannerProvider.get(), preferencesManagerProvider.get(), modalityServiceProvider.get(), cartHelperProvider.get(), customerProfileRepositoryProvider.get());
  }

  public static ModalityManager_Factory create(
      Provider<ClickListManager> clickListManagerProvider,
      Provider<MobileFulfillmentApi> mobileFulfillmentApiProvider,
      Provider<ConfigurableBanner> bannerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ModalityService> modalityServiceProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new ModalityManager_Factory(clickListManagerProvider, mobileFulfillmentApiProvider, bannerProvider, preferencesManagerProvider, modalityServiceProvider, cartHelperProvider, customerProfileRepositoryProvider);
  }

  // This takes values that are already built, so a ModalityManager can be made without providers.
  // The parameter order matches the constructor, and every argument is passed on as it is.
  public static ModalityManager newInstance(ClickListManager clickListManager,
      MobileFulfillmentApi mobileFulfillmentApi, ConfigurableBanner banner,
      TaltelinPreferencesManager preferencesManager, ModalityService modalityService,
      CartHelper cartHelper, CustomerProfileRepository customerProfileRepository) {
    return new ModalityManager(clickListManager, mobileFulfillmentApi, banner, preferencesManager, modalityService, cartHelper, customerProfileRepository);
  }
}
