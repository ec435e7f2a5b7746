/*
 * Completes field injection for a CashOutPayPalAmountFragment once it exists. injectMembers reads
 * both stored providers. It assigns the inherited Android injector through the
 * AbstractFragment_MembersInjector helper, and only then the fragment's own viewModelFactory.
 * create is a static equivalent of the constructor and resolves nothing.
 */
package com.taltelin.mobile.coupon.cashback.savings.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CashOutPayPalAmountFragment_MembersInjector implements MembersInjector<CashOutPayPalAmountFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CashOutPayPalAmountFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CashOutPayPalAmountFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CashOutPayPalAmountFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CashOutPayPalAmountFragment instance) {
    // If a provider throws here, the view-model factory below is never assigned. The Android
    // injector value is fetched fresh on each injection.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so it can be called with an already-resolved factory without building an injector. The
   * direct assignment requires the field to be at least package-visible.
   */
  @InjectedFieldSignature("com.taltelin.mobile.coupon.cashback.savings.view.CashOutPayPalAmountFragment.viewModelFactory")
  public static void injectViewModelFactory(CashOutPayPalAmountFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
