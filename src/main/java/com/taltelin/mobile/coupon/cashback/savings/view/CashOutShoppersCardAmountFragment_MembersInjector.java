/*
 * Fills in CashOutShoppersCardAmountFragment's injected fields on an existing instance.
 * injectMembers pulls one value from each stored provider and assigns them in order. The inherited
 * Android injector goes through AbstractFragment_MembersInjector first. The fragment's own
 * viewModelFactory follows through the static helper below, which other code can also call with a
 * ready factory.
 */
package com.taltelin.mobile.coupon.cashback.savings.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CashOutShoppersCardAmountFragment_MembersInjector implements MembersInjector<CashOutShoppersCardAmountFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CashOutShoppersCardAmountFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CashOutShoppersCardAmountFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CashOutShoppersCardAmountFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CashOutShoppersCardAmountFragment instance) {
    // Each injection asks the providers again rather than reusing a value from an earlier call. A
    // failure in the first provider leaves both fields unset.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Because of the direct assignment, the viewModelFactory field must not be private. The
   * annotation string holds its fully qualified name.
   */
  @InjectedFieldSignature("com.taltelin.mobile.coupon.cashback.savings.view.CashOutShoppersCardAmountFragment.viewModelFactory")
  public static void injectViewModelFactory(CashOutShoppersCardAmountFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
