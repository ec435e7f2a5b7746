/*
 * Dagger factory that builds MyPurchasesDetailsViewModel from nine dependencies. Each dependency
 * is held as a Provider and is resolved only when get runs. get takes one value from each provider
 * and passes them to newInstance, which calls the constructor directly, so every get call builds a
 * new ViewModel. Whether the dependencies themselves are shared between view models depends on how
 * each Provider is bound, not on this class. create and the constructor only store the providers.
 */
package com.taltelin.mobile.mypurchases.details;

import com.taltelin.mobile.checkin.utils.CheckInPreferences;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesInteractor;
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesRepository;
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.vendorinbox.network.VendorInboxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPurchasesDetailsViewModel_Factory implements Factory<MyPurchasesDetailsViewModel> {
  /**
   * The fields hold providers rather than resolved values, so building the factory creates no
   * dependencies.
   */
  private final Provider<MyPurchasesRepository> repoProvider;

  private final Provider<MyPurchasesInteractor> interactorProvider;

  private final Provider<MyPurchasesAnalytics> analyticsProvider;

  private final Provider<ProductManager> productManagerProvider;

  private final Provider<VendorInboxRepository> vendorInboxRepositoryProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<CheckInPreferences> checkInPreferencesProvider;

  private final Provider<Toggles> togglesProvider;

  /**
   * Stores the nine providers without calling any of them. Resolution waits until get.
   */
  public MyPurchasesDetailsViewModel_Factory(Provider<MyPurchasesRepository> repoProvider,
      Provider<MyPurchasesInteractor> interactorProvider,
      Provider<MyPurchasesAnalytics> analyticsProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<VendorInboxRepository> vendorInboxRepositoryProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CheckInPreferences> checkInPreferencesProvider, Provider<Toggles> togglesProvider) {
    this.repoProvider = repoProvider;
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.productManagerProvider = productManagerProvider;
    this.vendorInboxRepositoryProvider = vendorInboxRepositoryProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.checkInPreferencesProvider = checkInPreferencesProvider;
    this.togglesProvider = togglesProvider;
  }

  @Override
  public MyPurchasesDetailsViewModel get() {
    // Each provider is called once per get, in constructor order from repo through toggles. The
    // arguments must stay in the same order as the MyPurchasesDetailsViewModel constructor
    // parameters, which have several different types.
    return newInstance(repoProvider.get(), interactorProvider.get(), analyticsProvider.get(), productManagerProvider.get(), vendorInboxRepositoryProvider.get(), shoppingListInteractorProvider.get(), lafSelectorsProvider.get(), checkInPreferencesProvider.get(), togglesProvider.get());
  }

  /**
   * A static entry point that does the same as the constructor.
   */
  public static MyPurchasesDetailsViewModel_Factory create(
      Provider<MyPurchasesRepository> repoProvider,
      Provider<MyPurchasesInteractor> interactorProvider,
      Provider<MyPurchasesAnalytics> analyticsProvider,
      Provider<ProductManager> productManagerProvider,
      Provider<VendorInboxRepository> vendorInboxRepositoryProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CheckInPreferences> checkInPreferencesProvider, Provider<Toggles> togglesProvider) {
    return new MyPurchasesDetailsViewModel_Factory(repoProvider, interactorProvider, analyticsProvider, productManagerProvider, vendorInboxRepositoryProvider, shoppingListInteractorProvider, lafSelectorsProvider, checkInPreferencesProvider, togglesProvider);
  }

  /**
   * Builds the view model directly from already-resolved values and skips the providers.
   */
  public static MyPurchasesDetailsViewModel newInstance(MyPurchasesRepository repo,
      MyPurchasesInteractor interactor, MyPurchasesAnalytics analytics,
      ProductManager productManager, VendorInboxRepository vendorInboxRepository,
      ShoppingListInteractor shoppingListInteractor, LAFSelectors lafSelectors,
      CheckInPreferences checkInPreferences, Toggles toggles) {
    // The constructor here is called directly, so its parameter list must match this argument
    // order exactly.
    return new MyPurchasesDetailsViewModel(repo, interactor, analytics, productManager, vendorInboxRepository, shoppingListInteractor, lafSelectors, checkInPreferences, toggles);
  }
}
