/*
 * Completes a FuelPayOnBoardingTabbedFragment after construction by setting three fields from
 * three stored providers. injectMembers first sets the Android injector through the base-fragment
 * injector, then the view-model factory, then the analytics object. Each of those two later values
 * goes through a static method that assigns one field. The static methods take plain values, so a
 * caller that already holds the objects can set a field without using providers.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FuelPayOnBoardingTabbedFragment_MembersInjector implements MembersInjector<FuelPayOnBoardingTabbedFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FuelPayAnalytics> fuelPayAnalyticsProvider;

  public FuelPayOnBoardingTabbedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FuelPayAnalytics> fuelPayAnalyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fuelPayAnalyticsProvider = fuelPayAnalyticsProvider;
  }

  public static MembersInjector<FuelPayOnBoardingTabbedFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FuelPayAnalytics> fuelPayAnalyticsProvider) {
    // Here the view-model factory comes before analytics, the reverse of
    // FuelPayEntryFragment_MembersInjector; create and the constructor use the same order.
    return new FuelPayOnBoardingTabbedFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, fuelPayAnalyticsProvider);
  }

  @Override
  public void injectMembers(FuelPayOnBoardingTabbedFragment instance) {
    // Every get() happens at injection time, so calling injectMembers again on the same fragment
    // replaces all three fields with newly provided values.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFuelPayAnalytics(instance, fuelPayAnalyticsProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayOnBoardingTabbedFragment.viewModelFactory")
  public static void injectViewModelFactory(FuelPayOnBoardingTabbedFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This overwrites any value already in the field and makes no null check.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayOnBoardingTabbedFragment.fuelPayAnalytics")
  public static void injectFuelPayAnalytics(FuelPayOnBoardingTabbedFragment instance,
      FuelPayAnalytics fuelPayAnalytics) {
    instance.fuelPayAnalytics = fuelPayAnalytics;
  }
}
