/*
 * Supplies LoadingActivityViewModel to Dagger from a bootstrap repository, a modality manager, the
 * user manager component and a customer profile service. The constructor and create only store the
 * four providers. get() resolves them in declaration order and newInstance forwards the results to
 * the view model constructor, so each get() yields a fresh view model.
 */
package com.taltelin.mobile.loading;

import com.taltelin.mobile.bootstrap.BootstrapServiceRepository;
import com.taltelin.mobile.customerprofile.service.CustomerProfileService;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadingActivityViewModel_Factory implements Factory<LoadingActivityViewModel> {
  // Named repositoryProvider here but typed BootstrapServiceRepository; it feeds the first
  // constructor argument.
  private final Provider<BootstrapServiceRepository> repositoryProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<CustomerProfileService> customerProfileServiceProvider;

  public LoadingActivityViewModel_Factory(
      Provider<BootstrapServiceRepository> repositoryProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<CustomerProfileService> customerProfileServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.customerProfileServiceProvider = customerProfileServiceProvider;
  }

  @Override
  public LoadingActivityViewModel get() {
    // Resolution runs left to right, repository first. A failing provider leaves the remaining
    // ones unqueried and no view model is created.
    return newInstance(repositoryProvider.get(), userModalityManagerProvider.get(), userManagerComponentProvider.get(), customerProfileServiceProvider.get());
  }

  public static LoadingActivityViewModel_Factory create(
      Provider<BootstrapServiceRepository> repositoryProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<CustomerProfileService> customerProfileServiceProvider) {
    return new LoadingActivityViewModel_Factory(repositoryProvider, userModalityManagerProvider, userManagerComponentProvider, customerProfileServiceProvider);
  }

  // Direct construction path without providers. The argument order must match
  // LoadingActivityViewModel, and the distinct parameter types make any reordering a compile
  // error.
  public static LoadingActivityViewModel newInstance(BootstrapServiceRepository repository,
      UserModalityManager userModalityManager,
      TaltelinUserManagerComponent userManagerComponent,
      CustomerProfileService customerProfileService) {
    return new LoadingActivityViewModel(repository, userModalityManager, userManagerComponent, customerProfileService);
  }
}
