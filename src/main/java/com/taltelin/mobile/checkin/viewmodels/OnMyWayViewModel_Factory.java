/*
 * Builds OnMyWayViewModel instances from the purchases repository, the check-in API and the
 * check-in preferences. create only stores the three providers and resolves none of them. Each get
 * resolves all three at that moment, in field order, and hands them to newInstance, which runs the
 * constructor, so every call yields a fresh view model.
 */
package com.taltelin.mobile.checkin.viewmodels;

import com.taltelin.mobile.checkin.network.CheckInApi;
import com.taltelin.mobile.checkin.utils.CheckInPreferences;
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnMyWayViewModel_Factory implements Factory<OnMyWayViewModel> {
  private final Provider<MyPurchasesRepository> repoProvider;

  private final Provider<CheckInApi> apiProvider;

  private final Provider<CheckInPreferences> prefsProvider;

  public OnMyWayViewModel_Factory(Provider<MyPurchasesRepository> repoProvider,
      Provider<CheckInApi> apiProvider, Provider<CheckInPreferences> prefsProvider) {
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OnMyWayViewModel get() {
    // The providers are resolved in repo, api, prefs order, so any side effects of providing
    // happen in that sequence.
    return newInstance(repoProvider.get(), apiProvider.get(), prefsProvider.get());
  }

  public static OnMyWayViewModel_Factory create(Provider<MyPurchasesRepository> repoProvider,
      Provider<CheckInApi> apiProvider, Provider<CheckInPreferences> prefsProvider) {
    return new OnMyWayViewModel_Factory(repoProvider, apiProvider, prefsProvider);
  }

  /**
   * The argument order must match the constructor, repository first, then API, then preferences.
   */
  public static OnMyWayViewModel newInstance(MyPurchasesRepository repo, CheckInApi api,
      CheckInPreferences prefs) {
    return new OnMyWayViewModel(repo, api, prefs);
  }
}
