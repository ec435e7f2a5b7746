/*
 * Creates StoreSelectionViewModel objects from six dependency providers: the store repo, the
 * selected-store validator, the context, the modality manager, the user manager component and the
 * telemeter. Construction and create only keep the providers. get() resolves all of them once per
 * call in declaration order and passes the values to newInstance, which calls the view model's
 * constructor with the same order, so each get() returns a new view model.
 */
package com.taltelin.mobile.registration.ui;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.registration.util.SelectedStoreValidator;
import com.taltelin.mobile.storelocator.StoreRepo;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreSelectionViewModel_Factory implements Factory<StoreSelectionViewModel> {
  /**
   * These six fields keep providers rather than values, so a dependency is looked up only when
   * get() builds a view model.
   */
  private final Provider<StoreRepo> storeRepoProvider;

  private final Provider<SelectedStoreValidator> selectedStoreValidatorProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  private final Provider<Telemeter> telemeterProvider;

  public StoreSelectionViewModel_Factory(Provider<StoreRepo> storeRepoProvider,
      Provider<SelectedStoreValidator> selectedStoreValidatorProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<Telemeter> telemeterProvider) {
    // No null checks are made here. A missing provider shows up later as a NullPointerException
    // inside get().
    this.storeRepoProvider = storeRepoProvider;
    this.selectedStoreValidatorProvider = selectedStoreValidatorProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public StoreSelectionViewModel get() {
    // Calls get() on each of the six providers from left to right, then builds the view model. If
    // one lookup throws, for example the validator's, the later providers are skipped and nothing
    // is returned. Repeated calls create separate StoreSelectionViewModel instances.
    return newInstance(storeRepoProvider.get(), selectedStoreValidatorProvider.get(), taltelinContextProvider.get(), userModalityManagerProvider.get(), taltelinUserManagerComponentProvider.get(), telemeterProvider.get());
  }

  public static StoreSelectionViewModel_Factory create(Provider<StoreRepo> storeRepoProvider,
      Provider<SelectedStoreValidator> selectedStoreValidatorProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<Telemeter> telemeterProvider) {
    // A static shortcut for the constructor that keeps the same argument order. It neither caches
    // the factory nor shares it between callers.
    return new StoreSelectionViewModel_Factory(storeRepoProvider, selectedStoreValidatorProvider, taltelinContextProvider, userModalityManagerProvider, taltelinUserManagerComponentProvider, telemeterProvider);
  }

  /**
   * Builds the view model from values that are already resolved, so it can be used without
   * providers. The arguments are forwarded unchanged and in constructor order, and null values are
   * passed on as they are.
   */
  public static StoreSelectionViewModel newInstance(StoreRepo storeRepo,
      SelectedStoreValidator selectedStoreValidator, TaltelinContext taltelinContext,
      UserModalityManager userModalityManager,
      TaltelinUserManagerComponent taltelinUserManagerComponent, Telemeter telemeter) {
    return new StoreSelectionViewModel(storeRepo, selectedStoreValidator, taltelinContext, userModalityManager, taltelinUserManagerComponent, telemeter);
  }
}
