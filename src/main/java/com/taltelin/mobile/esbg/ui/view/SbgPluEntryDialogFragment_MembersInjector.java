/*
 * Sets the one injectable field of an SbgPluEntryDialogFragment, its view model factory. The value
 * comes from a provider whose get runs on every injectMembers call. No android injector is written
 * for this dialog, unlike the other fragments in this package.
 */
package com.taltelin.mobile.esbg.ui.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgPluEntryDialogFragment_MembersInjector implements MembersInjector<SbgPluEntryDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SbgPluEntryDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SbgPluEntryDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SbgPluEntryDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SbgPluEntryDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so a null instance throws NullPointerException. Calling it again
   * replaces the earlier factory.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgPluEntryDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(SbgPluEntryDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
