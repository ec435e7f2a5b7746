/*
 * Builds CheckInViewModel instances. On every call, get resolves the API provider and the
 * preferences provider and passes both to newInstance, which runs the constructor, so each get
 * returns a new view model rather than a cached one.
 */
package com.taltelin.mobile.checkin.viewmodels;

import com.taltelin.mobile.checkin.network.CheckInApi;
import com.taltelin.mobile.checkin.utils.CheckInPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInViewModel_Factory implements Factory<CheckInViewModel> {
  private final Provider<CheckInApi> apiProvider;

  private final Provider<CheckInPreferences> prefsProvider;

  public CheckInViewModel_Factory(Provider<CheckInApi> apiProvider,
      Provider<CheckInPreferences> prefsProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CheckInViewModel get() {
    return newInstance(apiProvider.get(), prefsProvider.get());
  }

  public static CheckInViewModel_Factory create(Provider<CheckInApi> apiProvider,
      Provider<CheckInPreferences> prefsProvider) {
    return new CheckInViewModel_Factory(apiProvider, prefsProvider);
  }

  /**
   * Callers that already hold both dependencies can use this instead of the providers. The
   * arguments stay in constructor order, api then prefs.
   */
  public static CheckInViewModel newInstance(CheckInApi api, CheckInPreferences prefs) {
    return new CheckInViewModel(api, prefs);
  }
}
