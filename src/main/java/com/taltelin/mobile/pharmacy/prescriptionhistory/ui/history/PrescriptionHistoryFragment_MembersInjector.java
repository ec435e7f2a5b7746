/*
 * Injects PrescriptionHistoryFragment in two steps. First the Android injector is set through
 * AbstractFragment's injector, then the fragment's own viewModelFactory field is written. Both
 * values are fetched from their providers again on every injectMembers call.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PrescriptionHistoryFragment_MembersInjector implements MembersInjector<PrescriptionHistoryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PrescriptionHistoryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * create is interchangeable with the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<PrescriptionHistoryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PrescriptionHistoryFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PrescriptionHistoryFragment instance) {
    // The inherited Android injector field is filled before the subclass field, matching the class
    // hierarchy order.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history.PrescriptionHistoryFragment.viewModelFactory")
  public static void injectViewModelFactory(PrescriptionHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment from the same package means viewModelFactory in
    // PrescriptionHistoryFragment must not be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
