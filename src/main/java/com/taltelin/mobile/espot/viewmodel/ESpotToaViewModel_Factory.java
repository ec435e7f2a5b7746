/*
 * Constructs ESpotToaViewModel objects for injection from an ESpotInteractor provider and an
 * EspotAnalyticsWrapper provider. Each get() call reads both providers and hands the values,
 * interactor first, to newInstance, which calls the view model constructor. create wraps the two
 * providers in a factory, and newInstance builds a view model from dependencies that are already
 * resolved.
 */
package com.taltelin.mobile.espot.viewmodel;

import com.taltelin.mobile.espot.network.ESpotInteractor;
import com.taltelin.mobile.espot.util.EspotAnalyticsWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ESpotToaViewModel_Factory implements Factory<ESpotToaViewModel> {
  private final Provider<ESpotInteractor> interactorProvider;

  private final Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider;

  public ESpotToaViewModel_Factory(Provider<ESpotInteractor> interactorProvider,
      Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider) {
    this.interactorProvider = interactorProvider;
    this.espotAnalyticsWrapperProvider = espotAnalyticsWrapperProvider;
  }

  @Override
  public ESpotToaViewModel get() {
    return newInstance(interactorProvider.get(), espotAnalyticsWrapperProvider.get());
  }

  public static ESpotToaViewModel_Factory create(Provider<ESpotInteractor> interactorProvider,
      Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider) {
    return new ESpotToaViewModel_Factory(interactorProvider, espotAnalyticsWrapperProvider);
  }

  public static ESpotToaViewModel newInstance(ESpotInteractor interactor,
      EspotAnalyticsWrapper espotAnalyticsWrapper) {
    return new ESpotToaViewModel(interactor, espotAnalyticsWrapper);
  }
}
