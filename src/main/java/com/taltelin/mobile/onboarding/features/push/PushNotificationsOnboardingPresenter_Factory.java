/*
 * Creates PushNotificationsOnboardingPresenter instances for Dagger. get() takes a context from
 * the provider and passes it to newInstance, so each call builds a new presenter.
 */
package com.taltelin.mobile.onboarding.features.push;

import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationsOnboardingPresenter_Factory implements Factory<PushNotificationsOnboardingPresenter> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  public PushNotificationsOnboardingPresenter_Factory(Provider<TaltelinContext> taltelinContextProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
  }

  @Override
  public PushNotificationsOnboardingPresenter get() {
    return newInstance(taltelinContextProvider.get());
  }

  /**
   * Static entry point used to build the factory from a context provider.
   */
  public static PushNotificationsOnboardingPresenter_Factory create(
      Provider<TaltelinContext> taltelinContextProvider) {
    return new PushNotificationsOnboardingPresenter_Factory(taltelinContextProvider);
  }

  /**
   * Lets callers construct a presenter directly from a context they already hold, without going
   * through a provider.
   */
  public static PushNotificationsOnboardingPresenter newInstance(TaltelinContext taltelinContext) {
    return new PushNotificationsOnboardingPresenter(taltelinContext);
  }
}
