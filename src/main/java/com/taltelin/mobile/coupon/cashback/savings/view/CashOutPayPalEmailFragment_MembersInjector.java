/*
 * Injects a CashOutPayPalEmailFragment's fields after construction. The two providers held by this
 * injector are resolved on each injectMembers call. The Android injector goes to
 * AbstractFragment_MembersInjector and the ViewModelProvider.Factory goes to
 * injectViewModelFactory, in that order.
 */
package com.taltelin.mobile.coupon.cashback.savings.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CashOutPayPalEmailFragment_MembersInjector implements MembersInjector<CashOutPayPalEmailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers. A null provider is not checked here and would fail with a
   * NullPointerException when injectMembers calls get on it.
   */
  public CashOutPayPalEmailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CashOutPayPalEmailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CashOutPayPalEmailFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CashOutPayPalEmailFragment instance) {
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A plain field write with no null check, so passing null leaves viewModelFactory null. The
   * annotation names the exact field, CashOutPayPalEmailFragment.viewModelFactory, that this
   * method targets.
   */
  @InjectedFieldSignature("com.taltelin.mobile.coupon.cashback.savings.view.CashOutPayPalEmailFragment.viewModelFactory")
  public static void injectViewModelFactory(CashOutPayPalEmailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
