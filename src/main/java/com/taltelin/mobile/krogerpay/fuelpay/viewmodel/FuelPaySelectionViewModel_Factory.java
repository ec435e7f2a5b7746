/*
 * Builds FuelPaySelectionViewModel instances from nine dependencies: an Android Context, fuel
 * data, the payment API, the fuel pay service, reward points, analytics, preferences, the fraud
 * service and toggles. The constructor stores the nine providers without resolving them. get
 * resolves all nine on every call and passes them by position to newInstance, which calls the view
 * model constructor. Nothing is cached here, so whether two view models share a dependency depends
 * only on what each provider returns.
 */
package com.taltelin.mobile.krogerpay.fuelpay.viewmodel;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.krogerpay.fuelpay.service.FuelPayServiceManager;
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelDataManager;
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics;
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelRewardPointsUtil;
import com.taltelin.mobile.krogerpay.service.TaltelinPayments;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelPaySelectionViewModel_Factory implements Factory<FuelPaySelectionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FuelDataManager> fuelDataManagerProvider;

  /**
   * Supplies the TaltelinPayments instance, which newInstance passes to the view model as its
   * third constructor argument under the name paymentApi.
   */
  private final Provider<TaltelinPayments> paymentApiProvider;

  private final Provider<FuelPayServiceManager> fuelPayServiceManagerProvider;

  private final Provider<FuelRewardPointsUtil> fuelRewardPointsUtilProvider;

  private final Provider<FuelPayAnalytics> fuelPayAnalyticsProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<InAuthFraudService> inAuthFraudServiceProvider;

  private final Provider<Toggles> togglesProvider;

  /**
   * The constructor accepts null providers without complaint; a missing one only shows up as a
   * NullPointerException the first time get is called.
   */
  public FuelPaySelectionViewModel_Factory(Provider<Context> contextProvider,
      Provider<FuelDataManager> fuelDataManagerProvider,
      Provider<TaltelinPayments> paymentApiProvider,
      Provider<FuelPayServiceManager> fuelPayServiceManagerProvider,
      Provider<FuelRewardPointsUtil> fuelRewardPointsUtilProvider,
      Provider<FuelPayAnalytics> fuelPayAnalyticsProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<InAuthFraudService> inAuthFraudServiceProvider, Provider<Toggles> togglesProvider) {
    this.contextProvider = contextProvider;
    this.fuelDataManagerProvider = fuelDataManagerProvider;
    this.paymentApiProvider = paymentApiProvider;
    this.fuelPayServiceManagerProvider = fuelPayServiceManagerProvider;
    this.fuelRewardPointsUtilProvider = fuelRewardPointsUtilProvider;
    this.fuelPayAnalyticsProvider = fuelPayAnalyticsProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.inAuthFraudServiceProvider = inAuthFraudServiceProvider;
    this.togglesProvider = togglesProvider;
  }

  /**
   * All nine lookups run before the constructor, left to right in the order listed. A lookup that
   * throws stops the later ones and no view model is built. The argument order must match
   * newInstance's parameter list exactly.
   */
  @Override
  public FuelPaySelectionViewModel get() {
    return newInstance(contextProvider.get(), fuelDataManagerProvider.get(), paymentApiProvider.get(), fuelPayServiceManagerProvider.get(), fuelRewardPointsUtilProvider.get(), fuelPayAnalyticsProvider.get(), taltelinPreferencesManagerProvider.get(), inAuthFraudServiceProvider.get(), togglesProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor, wrapping the nine providers
   * in a new factory object.
   */
  public static FuelPaySelectionViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FuelDataManager> fuelDataManagerProvider,
      Provider<TaltelinPayments> paymentApiProvider,
      Provider<FuelPayServiceManager> fuelPayServiceManagerProvider,
      Provider<FuelRewardPointsUtil> fuelRewardPointsUtilProvider,
      Provider<FuelPayAnalytics> fuelPayAnalyticsProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<InAuthFraudService> inAuthFraudServiceProvider, Provider<Toggles> togglesProvider) {
    return new FuelPaySelectionViewModel_Factory(contextProvider, fuelDataManagerProvider, paymentApiProvider, fuelPayServiceManagerProvider, fuelRewardPointsUtilProvider, fuelPayAnalyticsProvider, taltelinPreferencesManagerProvider, inAuthFraudServiceProvider, togglesProvider);
  }

  /**
   * Parameters in order: context, data manager, payment API, service manager, reward points util,
   * analytics, preferences, fraud service, toggles. This is the order the view model constructor
   * expects, so any change to that constructor must be copied here and in get.
   */
  public static FuelPaySelectionViewModel newInstance(Context context,
      FuelDataManager fuelDataManager, TaltelinPayments paymentApi,
      FuelPayServiceManager fuelPayServiceManager, FuelRewardPointsUtil fuelRewardPointsUtil,
      FuelPayAnalytics fuelPayAnalytics, TaltelinPreferencesManager taltelinPreferencesManager,
      InAuthFraudService inAuthFraudService, Toggles toggles) {
    return new FuelPaySelectionViewModel(context, fuelDataManager, paymentApi, fuelPayServiceManager, fuelRewardPointsUtil, fuelPayAnalytics, taltelinPreferencesManager, inAuthFraudService, toggles);
  }
}
