/*
 * Fills an existing InStorePreviousSearchQueryListFragment with two values from providers that
 * were stored at construction. injectMembers first hands the android injector to
 * BaseFragment_MembersInjector, then assigns the fragment's own viewModelFactory. Both providers
 * are called once for each injectMembers call.
 */
package com.taltelin.mobile.instore.map.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InStorePreviousSearchQueryListFragment_MembersInjector implements MembersInjector<InStorePreviousSearchQueryListFragment> {
  /**
   * Used through BaseFragment_MembersInjector for the base fragment's field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Feeds the viewModelFactory declared on this fragment.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InStorePreviousSearchQueryListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InStorePreviousSearchQueryListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InStorePreviousSearchQueryListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InStorePreviousSearchQueryListFragment instance) {
    // The base fragment's field is filled before the fragment's own field.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // This uses the static setter below, which other code can also call directly.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.instore.map.ui.InStorePreviousSearchQueryListFragment.viewModelFactory")
  public static void injectViewModelFactory(InStorePreviousSearchQueryListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Overwrites the field on each call. The annotation string names it.
    instance.viewModelFactory = viewModelFactory;
  }
}
