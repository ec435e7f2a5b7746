/*
 * Fills a StoreQuickOptionsFragment's injectable fields for Dagger. The constructor keeps three
 * providers, and injectMembers reads each one once. It passes the Android injector to
 * AbstractFragment_MembersInjector for the base-class field, then writes the view model factory
 * and in-store component utils into the fragment's own fields. The static inject methods let each
 * field be set on its own, the same way this class reuses AbstractFragment_MembersInjector.
 */
package com.taltelin.mobile.instore.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StoreQuickOptionsFragment_MembersInjector implements MembersInjector<StoreQuickOptionsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  public StoreQuickOptionsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
  }

  public static MembersInjector<StoreQuickOptionsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    return new StoreQuickOptionsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, inStoreComponentUtilsProvider);
  }

  @Override
  public void injectMembers(StoreQuickOptionsFragment instance) {
    // The base-class field is set first, then this class's fields; if
    // androidInjectorProvider.get() throws, neither of the later fields is set.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.instore.ui.view.StoreQuickOptionsFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreQuickOptionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This direct assignment requires the field to be at least package-visible; the value is
    // stored without a null check.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.instore.ui.view.StoreQuickOptionsFragment.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(StoreQuickOptionsFragment instance,
      InStoreComponentUtils inStoreComponentUtils) {
    // The same kind of direct write; a second call simply replaces the earlier utils object.
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }
}
