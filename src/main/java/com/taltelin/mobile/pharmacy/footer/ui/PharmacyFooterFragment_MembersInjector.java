/*
 * Fills the injectable fields of a PharmacyFooterFragment from two providers: the dispatching
 * Android injector, set through the parent fragment's members injector, and the ViewModel factory,
 * written straight to the fragment's own field. Providers are only read when injectMembers runs,
 * not when the injector is built.
 */
package com.taltelin.mobile.pharmacy.footer.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PharmacyFooterFragment_MembersInjector implements MembersInjector<PharmacyFooterFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PharmacyFooterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PharmacyFooterFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PharmacyFooterFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PharmacyFooterFragment instance) {
    // The inherited field is set through AbstractFragment_MembersInjector first, then the
    // fragment's own field.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setter writes the field directly, so viewModelFactory must stay non-private and
   * visible from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.footer.ui.PharmacyFooterFragment.viewModelFactory")
  public static void injectViewModelFactory(PharmacyFooterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
