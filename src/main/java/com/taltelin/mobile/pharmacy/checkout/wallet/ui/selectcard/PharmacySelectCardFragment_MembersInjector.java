/*
 * Injects fields into PharmacySelectCardFragment. injectMembers first fills the android injector
 * field inherited from the AbstractFragment base class, then sets viewModelFactory. Both values
 * are taken from their providers each time injectMembers runs.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.ui.selectcard;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PharmacySelectCardFragment_MembersInjector implements MembersInjector<PharmacySelectCardFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PharmacySelectCardFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PharmacySelectCardFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PharmacySelectCardFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PharmacySelectCardFragment instance) {
    // The inherited field is set through AbstractFragment_MembersInjector before the fragment's
    // own field. This way the base-class injection logic lives in one place.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory on the fragment must not be private. The
   * annotation names the exact field this method writes.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.checkout.wallet.ui.selectcard.PharmacySelectCardFragment.viewModelFactory")
  public static void injectViewModelFactory(PharmacySelectCardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
