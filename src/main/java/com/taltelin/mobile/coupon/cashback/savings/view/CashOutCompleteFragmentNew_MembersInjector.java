/*
 * Sets the two injectable fields of an existing CashOutCompleteFragmentNew. The constructor or
 * create stores two providers. Each injectMembers call resolves both of them. It writes the
 * Android injector through AbstractFragment_MembersInjector, which owns that field, and then
 * writes the view-model factory through injectViewModelFactory here.
 */
package com.taltelin.mobile.coupon.cashback.savings.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CashOutCompleteFragmentNew_MembersInjector implements MembersInjector<CashOutCompleteFragmentNew> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CashOutCompleteFragmentNew_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CashOutCompleteFragmentNew> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CashOutCompleteFragmentNew_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CashOutCompleteFragmentNew instance) {
    // The base-class field is set first and the fragment's own field second. The providers are
    // asked again on every call, and nothing is cached in this injector.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory in CashOutCompleteFragmentNew cannot be
   * private. The annotation string records the fully qualified name of the field this method
   * writes.
   */
  @InjectedFieldSignature("com.taltelin.mobile.coupon.cashback.savings.view.CashOutCompleteFragmentNew.viewModelFactory")
  public static void injectViewModelFactory(CashOutCompleteFragmentNew instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
