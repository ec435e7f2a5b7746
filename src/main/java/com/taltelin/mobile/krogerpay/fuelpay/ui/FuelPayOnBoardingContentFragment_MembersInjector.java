/*
 * Injects a FuelPayOnBoardingContentFragment in two steps. First it sets the Android injector
 * declared on the base fragment, through the base fragment's injector. Then it sets the
 * fuelPayAnalytics field through this class. Both values come from the providers captured at
 * construction, and each provider is read once per injectMembers call.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui;

import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FuelPayOnBoardingContentFragment_MembersInjector implements MembersInjector<FuelPayOnBoardingContentFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FuelPayAnalytics> fuelPayAnalyticsProvider;

  public FuelPayOnBoardingContentFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FuelPayAnalytics> fuelPayAnalyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.fuelPayAnalyticsProvider = fuelPayAnalyticsProvider;
  }

  public static MembersInjector<FuelPayOnBoardingContentFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FuelPayAnalytics> fuelPayAnalyticsProvider) {
    return new FuelPayOnBoardingContentFragment_MembersInjector(androidInjectorProvider, fuelPayAnalyticsProvider);
  }

  @Override
  public void injectMembers(FuelPayOnBoardingContentFragment instance) {
    // Each provider's result is used at once, and nothing is kept between injections, so a second
    // call asks both providers again.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFuelPayAnalytics(instance, fuelPayAnalyticsProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayOnBoardingContentFragment.fuelPayAnalytics")
  public static void injectFuelPayAnalytics(FuelPayOnBoardingContentFragment instance,
      FuelPayAnalytics fuelPayAnalytics) {
    // The fragment field is written directly, so it must stay visible to this package; the
    // annotation names that field.
    instance.fuelPayAnalytics = fuelPayAnalytics;
  }
}
