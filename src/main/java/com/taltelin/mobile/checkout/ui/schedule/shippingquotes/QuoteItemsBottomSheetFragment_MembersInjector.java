/*
 * Sets the single injectable field of QuoteItemsBottomSheetFragment, its
 * ViewModelProvider.Factory. injectMembers resolves the provider once per call and delegates to
 * the static injectViewModelFactory, which assigns the field directly. Unlike the pickup-quotes
 * fragment injector, no Android injector is set here, so this fragment receives only the factory.
 */
package com.taltelin.mobile.checkout.ui.schedule.shippingquotes;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class QuoteItemsBottomSheetFragment_MembersInjector implements MembersInjector<QuoteItemsBottomSheetFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public QuoteItemsBottomSheetFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QuoteItemsBottomSheetFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new QuoteItemsBottomSheetFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QuoteItemsBottomSheetFragment instance) {
    // Calls get once per injection, so each injected fragment receives whatever the provider
    // returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct assignment means viewModelFactory cannot be private; calling this again replaces any
   * earlier value.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.ui.schedule.shippingquotes.QuoteItemsBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(QuoteItemsBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
