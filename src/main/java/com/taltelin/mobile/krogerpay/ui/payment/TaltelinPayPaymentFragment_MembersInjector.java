/*
 * Injects a TaltelinPayPaymentFragment with two values: the android injector, set through the base
 * fragment's injector, and the view model factory, set by the static method below. Each
 * injectMembers call asks both providers again, so reinjecting the same fragment overwrites both
 * fields with whatever the providers return at that point.
 */
package com.taltelin.mobile.krogerpay.ui.payment;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TaltelinPayPaymentFragment_MembersInjector implements MembersInjector<TaltelinPayPaymentFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TaltelinPayPaymentFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TaltelinPayPaymentFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TaltelinPayPaymentFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TaltelinPayPaymentFragment instance) {
    // The base-class field comes first. A null provider fails here with a NullPointerException
    // rather than when the injector is created.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must remain reachable from this class and the
   * annotation string must track its name.
   */
  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.ui.payment.TaltelinPayPaymentFragment.viewModelFactory")
  public static void injectViewModelFactory(TaltelinPayPaymentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
