/*
 * Fills the three injected fields of a FuelPayEntryFragment after the fragment has been created.
 * injectMembers reads each stored provider once and writes the Android injector through the
 * base-fragment injector. It then writes the analytics object and the view-model factory through
 * this class's static methods. Those static methods can also be called on their own with values
 * already in hand, without going through the providers.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FuelPayEntryFragment_MembersInjector implements MembersInjector<FuelPayEntryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FuelPayAnalytics> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FuelPayEntryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FuelPayAnalytics> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FuelPayEntryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FuelPayAnalytics> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // The arguments go to the constructor in the same order: Android injector, analytics,
    // view-model factory.
    return new FuelPayEntryFragment_MembersInjector(androidInjectorProvider, analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FuelPayEntryFragment instance) {
    // The inherited field is set first, and the fields declared on this fragment are set after it.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayEntryFragment.analyticsManager")
  public static void injectAnalyticsManager(FuelPayEntryFragment instance,
      FuelPayAnalytics analyticsManager) {
    // This is a plain field write with no checks, and a null instance throws NullPointerException
    // here.
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayEntryFragment.viewModelFactory")
  public static void injectViewModelFactory(FuelPayEntryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
