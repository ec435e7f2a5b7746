/*
 * Produces FuelPayViewModel objects from six dependencies: fuel pay utilities, the fuel data
 * manager, the user modality manager, toggles, store configuration and an Android Context. Here
 * the Context comes last in every parameter list, while the selection and summary view model
 * factories take it first. Providers are stored as given and resolved together in get, which
 * forwards the values to newInstance. No instance is kept between calls.
 */
package com.taltelin.mobile.krogerpay.fuelpay.viewmodel;

import android.content.Context;

import com.taltelin.mobile.instore.utils.StoreConfigurationManager;
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelDataManager;
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayUtils;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelPayViewModel_Factory implements Factory<FuelPayViewModel> {
  private final Provider<FuelPayUtils> fuelPayUtilsProvider;

  private final Provider<FuelDataManager> fuelPayDataManagerProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<StoreConfigurationManager> storeConfigurationManagerProvider;

  /**
   * Context is the last provider stored and the last resolved in get, which matches its final
   * position in the FuelPayViewModel constructor.
   */
  private final Provider<Context> contextProvider;

  public FuelPayViewModel_Factory(Provider<FuelPayUtils> fuelPayUtilsProvider,
      Provider<FuelDataManager> fuelPayDataManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider, Provider<Toggles> togglesProvider,
      Provider<StoreConfigurationManager> storeConfigurationManagerProvider,
      Provider<Context> contextProvider) {
    this.fuelPayUtilsProvider = fuelPayUtilsProvider;
    this.fuelPayDataManagerProvider = fuelPayDataManagerProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.togglesProvider = togglesProvider;
    this.storeConfigurationManagerProvider = storeConfigurationManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolution order is utilities, data manager, modality manager, toggles, store configuration,
   * then context. An exception from any provider stops the rest, and no view model is built.
   */
  @Override
  public FuelPayViewModel get() {
    return newInstance(fuelPayUtilsProvider.get(), fuelPayDataManagerProvider.get(), userModalityManagerProvider.get(), togglesProvider.get(), storeConfigurationManagerProvider.get(), contextProvider.get());
  }

  public static FuelPayViewModel_Factory create(Provider<FuelPayUtils> fuelPayUtilsProvider,
      Provider<FuelDataManager> fuelPayDataManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider, Provider<Toggles> togglesProvider,
      Provider<StoreConfigurationManager> storeConfigurationManagerProvider,
      Provider<Context> contextProvider) {
    return new FuelPayViewModel_Factory(fuelPayUtilsProvider, fuelPayDataManagerProvider, userModalityManagerProvider, togglesProvider, storeConfigurationManagerProvider, contextProvider);
  }

  /**
   * Direct construction path that get uses. The parameter order mirrors the constructor, with
   * store configuration and context last, so both lists must be edited together.
   */
  public static FuelPayViewModel newInstance(FuelPayUtils fuelPayUtils,
      FuelDataManager fuelPayDataManager, UserModalityManager userModalityManager, Toggles toggles,
      StoreConfigurationManager storeConfigurationManager, Context context) {
    return new FuelPayViewModel(fuelPayUtils, fuelPayDataManager, userModalityManager, toggles, storeConfigurationManager, context);
  }
}
