/*
 * Sets the one injectable field of InStoreMapFragment, viewModelFactory, from a single provider.
 * No base-class injector is called, so unlike the shopping list and search fragment injectors, no
 * android injector is set here.
 */
package com.taltelin.mobile.instore.map.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InStoreMapFragment_MembersInjector implements MembersInjector<InStoreMapFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InStoreMapFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // The provider is stored only here. Its value is requested later, in injectMembers.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InStoreMapFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InStoreMapFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InStoreMapFragment instance) {
    // The provider is called on every injectMembers call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.instore.map.ui.InStoreMapFragment.viewModelFactory")
  public static void injectViewModelFactory(InStoreMapFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field write. The annotation above names the field.
    instance.viewModelFactory = viewModelFactory;
  }
}
