/*
 * Fills an InStoreMapContainerFragment's injectable fields for Dagger. injectMembers reads one
 * value from each of the two stored providers. It hands the Android injector to
 * BaseFragment_MembersInjector, then sets the fragment's own viewModelFactory field, so the
 * base-class field is filled before this class's field.
 */
package com.taltelin.mobile.instore.map.ui.adapter;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InStoreMapContainerFragment_MembersInjector implements MembersInjector<InStoreMapContainerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InStoreMapContainerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only wraps the two providers without calling them; nothing is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<InStoreMapContainerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InStoreMapContainerFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InStoreMapContainerFragment instance) {
    // Providers are read afresh on every injectMembers call, so each fragment gets whatever its
    // binding hands out at that moment.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.instore.map.ui.adapter.InStoreMapContainerFragment.viewModelFactory")
  public static void injectViewModelFactory(InStoreMapContainerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory cannot be private here; the value is
    // stored as given, with no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
