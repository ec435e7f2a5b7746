/*
 * Builds MyPurchasesListViewModel objects for Dagger from five providers held since construction:
 * an interactor, a repository, check-in preferences, LAFSelectors and Toggles. get() reads each
 * provider once and passes the values to newInstance, which calls the view model constructor in
 * the same fixed order. create() is the static entry point through which the dependency graph
 * wires the providers in.
 */
package com.taltelin.mobile.mypurchases.list;

import com.taltelin.mobile.checkin.utils.CheckInPreferences;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesInteractor;
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesRepository;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPurchasesListViewModel_Factory implements Factory<MyPurchasesListViewModel> {
  private final Provider<MyPurchasesInteractor> interactorProvider;

  private final Provider<MyPurchasesRepository> repoProvider;

  private final Provider<CheckInPreferences> checkInPrefsProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Toggles> togglesProvider;

  public MyPurchasesListViewModel_Factory(Provider<MyPurchasesInteractor> interactorProvider,
      Provider<MyPurchasesRepository> repoProvider,
      Provider<CheckInPreferences> checkInPrefsProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<Toggles> togglesProvider) {
    this.interactorProvider = interactorProvider;
    this.repoProvider = repoProvider;
    this.checkInPrefsProvider = checkInPrefsProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.togglesProvider = togglesProvider;
  }

  @Override
  public MyPurchasesListViewModel get() {
    // Each call resolves all five providers again and builds a new view model. A provider that
    // throws stops construction before the constructor runs.
    return newInstance(interactorProvider.get(), repoProvider.get(), checkInPrefsProvider.get(), lafSelectorsProvider.get(), togglesProvider.get());
  }

  public static MyPurchasesListViewModel_Factory create(
      Provider<MyPurchasesInteractor> interactorProvider,
      Provider<MyPurchasesRepository> repoProvider,
      Provider<CheckInPreferences> checkInPrefsProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<Toggles> togglesProvider) {
    return new MyPurchasesListViewModel_Factory(interactorProvider, repoProvider, checkInPrefsProvider, lafSelectorsProvider, togglesProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build the view model directly, without
   * going through providers.
   */
  public static MyPurchasesListViewModel newInstance(MyPurchasesInteractor interactor,
      MyPurchasesRepository repository, CheckInPreferences checkInPreferences,
      LAFSelectors lafSelectors, Toggles toggles) {
    return new MyPurchasesListViewModel(interactor, repository, checkInPreferences, lafSelectors, toggles);
  }
}
