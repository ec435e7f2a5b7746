/*
 * Fills the two injectable fields of a StoreQuickOptionsBottomSheetFragment for Dagger.
 * injectMembers reads the view model factory provider and then the in-store component utils
 * provider, and writes each result through its static inject method. Unlike the other fragment
 * injectors in this document, it sets no Android injector, only these two fields.
 */
package com.taltelin.mobile.instore.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.instore.utils.InStoreComponentUtils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StoreQuickOptionsBottomSheetFragment_MembersInjector implements MembersInjector<StoreQuickOptionsBottomSheetFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  public StoreQuickOptionsBottomSheetFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
  }

  /**
   * Only wraps the providers; the result is typed as the MembersInjector interface rather than
   * this class.
   */
  public static MembersInjector<StoreQuickOptionsBottomSheetFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    return new StoreQuickOptionsBottomSheetFragment_MembersInjector(viewModelFactoryProvider, inStoreComponentUtilsProvider);
  }

  @Override
  public void injectMembers(StoreQuickOptionsBottomSheetFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Runs after the view model factory is set; injecting an already-injected fragment again
    // overwrites both fields with the latest provider values.
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.instore.ui.view.StoreQuickOptionsBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreQuickOptionsBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field assignment from another class in the same package, so neither target field can
    // be private; no null check is made.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.instore.ui.view.StoreQuickOptionsBottomSheetFragment.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(StoreQuickOptionsBottomSheetFragment instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }
}
