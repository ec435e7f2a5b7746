/*
 * Supplies FuelPaySummaryViewModel instances from a Context, the fuel data manager, the fuel pay
 * service manager and the analytics wrapper. The factory keeps only providers and resolves them in
 * get on each call. It forwards the four results, in order, through newInstance to the view model
 * constructor, so every request returns a separate view model.
 */
package com.taltelin.mobile.krogerpay.fuelpay.viewmodel;

import android.content.Context;

import com.taltelin.mobile.krogerpay.fuelpay.service.FuelPayServiceManager;
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelDataManager;
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelPaySummaryViewModel_Factory implements Factory<FuelPaySummaryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FuelDataManager> fuelDataManagerProvider;

  private final Provider<FuelPayServiceManager> fuelPayServiceManagerProvider;

  private final Provider<FuelPayAnalytics> fuelPayAnalyticsProvider;

  /**
   * Only stores the four providers; no lookup happens here, so a provider that would fail does not
   * fail until get.
   */
  public FuelPaySummaryViewModel_Factory(Provider<Context> contextProvider,
      Provider<FuelDataManager> fuelDataManagerProvider,
      Provider<FuelPayServiceManager> fuelPayServiceManagerProvider,
      Provider<FuelPayAnalytics> fuelPayAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.fuelDataManagerProvider = fuelDataManagerProvider;
    this.fuelPayServiceManagerProvider = fuelPayServiceManagerProvider;
    this.fuelPayAnalyticsProvider = fuelPayAnalyticsProvider;
  }

  /**
   * Each call asks every provider again; two summary view models share a dependency only if its
   * provider returns the same object.
   */
  @Override
  public FuelPaySummaryViewModel get() {
    return newInstance(contextProvider.get(), fuelDataManagerProvider.get(), fuelPayServiceManagerProvider.get(), fuelPayAnalyticsProvider.get());
  }

  public static FuelPaySummaryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FuelDataManager> fuelDataManagerProvider,
      Provider<FuelPayServiceManager> fuelPayServiceManagerProvider,
      Provider<FuelPayAnalytics> fuelPayAnalyticsProvider) {
    return new FuelPaySummaryViewModel_Factory(contextProvider, fuelDataManagerProvider, fuelPayServiceManagerProvider, fuelPayAnalyticsProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies build the view model directly; the
   * argument order matches the constructor.
   */
  public static FuelPaySummaryViewModel newInstance(Context context,
      FuelDataManager fuelDataManager, FuelPayServiceManager fuelPayServiceManager,
      FuelPayAnalytics fuelPayAnalytics) {
    return new FuelPaySummaryViewModel(context, fuelDataManager, fuelPayServiceManager, fuelPayAnalytics);
  }
}
