/*
 * Injects fields into a PharmacyWallet screen. injectMembers first fills the android injector
 * field that comes from the AbstractFragmentActivity base class. It then sets viewModelFactory
 * from its provider. Both values are taken from their providers at injection time, not when the
 * injector is created.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PharmacyWallet_MembersInjector implements MembersInjector<PharmacyWallet> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PharmacyWallet_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PharmacyWallet> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PharmacyWallet_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PharmacyWallet instance) {
    // The base-class field is set first through AbstractFragmentActivity_MembersInjector. This
    // keeps injection for the inherited part in the base class's injector.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records which field this method writes. Because the method assigns the field
   * directly, viewModelFactory must be accessible from this package and cannot be private.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.checkout.wallet.ui.PharmacyWallet.viewModelFactory")
  public static void injectViewModelFactory(PharmacyWallet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
