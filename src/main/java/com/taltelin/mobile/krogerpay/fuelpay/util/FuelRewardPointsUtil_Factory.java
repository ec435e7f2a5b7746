/*
 * Produces FuelRewardPointsUtil objects, each built around whatever FuelPayServiceManager the
 * stored provider returns when get is called. Callers can use create to wrap a provider for later
 * use, or newInstance to build an object straight from a service manager they already have.
 */
package com.taltelin.mobile.krogerpay.fuelpay.util;

import com.taltelin.mobile.krogerpay.fuelpay.service.FuelPayServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelRewardPointsUtil_Factory implements Factory<FuelRewardPointsUtil> {
  private final Provider<FuelPayServiceManager> fuelPayServiceManagerProvider;

  public FuelRewardPointsUtil_Factory(
      Provider<FuelPayServiceManager> fuelPayServiceManagerProvider) {
    this.fuelPayServiceManagerProvider = fuelPayServiceManagerProvider;
  }

  /**
   * Makes one lookup per call, and this factory keeps no service manager of its own between calls.
   */
  @Override
  public FuelRewardPointsUtil get() {
    return newInstance(fuelPayServiceManagerProvider.get());
  }

  public static FuelRewardPointsUtil_Factory create(
      Provider<FuelPayServiceManager> fuelPayServiceManagerProvider) {
    return new FuelRewardPointsUtil_Factory(fuelPayServiceManagerProvider);
  }

  public static FuelRewardPointsUtil newInstance(FuelPayServiceManager fuelPayServiceManager) {
    return new FuelRewardPointsUtil(fuelPayServiceManager);
  }
}
