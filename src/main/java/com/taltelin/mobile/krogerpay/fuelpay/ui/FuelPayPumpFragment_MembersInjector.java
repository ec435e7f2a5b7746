/*
 * Injects a FuelPayPumpFragment with two values: the Android injector, assigned through the
 * injector of its abstract base fragment, and its own viewModelFactory field. Both values come
 * from providers passed to the constructor or to create, and each is read once every time
 * injectMembers runs.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FuelPayPumpFragment_MembersInjector implements MembersInjector<FuelPayPumpFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FuelPayPumpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FuelPayPumpFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FuelPayPumpFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FuelPayPumpFragment instance) {
    // This fragment's base field is written by AbstractFragment_MembersInjector, not by the
    // BaseFragment injector that the entry and onboarding injectors use.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayPumpFragment.viewModelFactory")
  public static void injectViewModelFactory(FuelPayPumpFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The assignment needs a non-null instance, and the factory value is stored without any check.
    instance.viewModelFactory = viewModelFactory;
  }
}
