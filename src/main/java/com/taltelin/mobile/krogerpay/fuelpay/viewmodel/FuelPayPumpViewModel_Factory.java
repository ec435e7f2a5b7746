/*
 * Assembles FuelPayPumpViewModel instances from four dependencies: the fuel data manager, the NFC
 * state broadcaster, the fuel pay service manager and the analytics wrapper. The constructor
 * captures the providers and get resolves them lazily, fetching each in turn and handing the four
 * results to newInstance. Nothing is cached between calls, so each get yields a new view model.
 */
package com.taltelin.mobile.krogerpay.fuelpay.viewmodel;

import com.taltelin.mobile.NFCStateBroadcast;
import com.taltelin.mobile.krogerpay.fuelpay.service.FuelPayServiceManager;
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelDataManager;
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelPayPumpViewModel_Factory implements Factory<FuelPayPumpViewModel> {
  private final Provider<FuelDataManager> fuelPayDataManagerProvider;

  private final Provider<NFCStateBroadcast> nfcStateBroadcastProvider;

  private final Provider<FuelPayServiceManager> fuelPayServiceManagerProvider;

  private final Provider<FuelPayAnalytics> analyticsManagerProvider;

  public FuelPayPumpViewModel_Factory(Provider<FuelDataManager> fuelPayDataManagerProvider,
      Provider<NFCStateBroadcast> nfcStateBroadcastProvider,
      Provider<FuelPayServiceManager> fuelPayServiceManagerProvider,
      Provider<FuelPayAnalytics> analyticsManagerProvider) {
    this.fuelPayDataManagerProvider = fuelPayDataManagerProvider;
    this.nfcStateBroadcastProvider = nfcStateBroadcastProvider;
    this.fuelPayServiceManagerProvider = fuelPayServiceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * The providers are called left to right: data manager, NFC broadcast, service manager, then
   * analytics. If one of them throws, the later ones are never asked and no view model is created.
   */
  @Override
  public FuelPayPumpViewModel get() {
    return newInstance(fuelPayDataManagerProvider.get(), nfcStateBroadcastProvider.get(), fuelPayServiceManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static FuelPayPumpViewModel_Factory create(
      Provider<FuelDataManager> fuelPayDataManagerProvider,
      Provider<NFCStateBroadcast> nfcStateBroadcastProvider,
      Provider<FuelPayServiceManager> fuelPayServiceManagerProvider,
      Provider<FuelPayAnalytics> analyticsManagerProvider) {
    return new FuelPayPumpViewModel_Factory(fuelPayDataManagerProvider, nfcStateBroadcastProvider, fuelPayServiceManagerProvider, analyticsManagerProvider);
  }

  /**
   * The parameter order mirrors the FuelPayPumpViewModel constructor, and get relies on that order
   * when it forwards the resolved values, so the two must change together.
   */
  public static FuelPayPumpViewModel newInstance(FuelDataManager fuelPayDataManager,
      NFCStateBroadcast nfcStateBroadcast, FuelPayServiceManager fuelPayServiceManager,
      FuelPayAnalytics analyticsManager) {
    return new FuelPayPumpViewModel(fuelPayDataManager, nfcStateBroadcast, fuelPayServiceManager, analyticsManager);
  }
}
