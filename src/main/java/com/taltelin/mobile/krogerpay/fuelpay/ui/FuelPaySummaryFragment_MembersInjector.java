/*
 * Supplies a FuelPaySummaryFragment with two values. Its Android injector is set through the
 * injector of its abstract base fragment, and its view-model factory through the static setter
 * below. The providers are stored at construction and read only when injectMembers runs, once each
 * per call.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FuelPaySummaryFragment_MembersInjector implements MembersInjector<FuelPaySummaryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This is where the view-model factory comes from; it is asked on each injection, not once at
   * construction.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FuelPaySummaryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FuelPaySummaryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FuelPaySummaryFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FuelPaySummaryFragment instance) {
    // The base-class field is set first, then the subclass field, and each provider's result goes
    // straight into a single assignment.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPaySummaryFragment.viewModelFactory")
  public static void injectViewModelFactory(FuelPaySummaryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Any earlier value is replaced, and the new value is stored as given, with no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
