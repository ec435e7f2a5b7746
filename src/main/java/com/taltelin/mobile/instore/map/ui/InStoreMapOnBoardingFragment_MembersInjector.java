/*
 * Sets InStoreMapOnBoardingFragment's viewModelFactory from one provider, the only field this
 * injector handles. injectMembers calls no base-class injector, so injection consists of a single
 * provider call followed by a field assignment.
 */
package com.taltelin.mobile.instore.map.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InStoreMapOnBoardingFragment_MembersInjector implements MembersInjector<InStoreMapOnBoardingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InStoreMapOnBoardingFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Only the provider reference is kept. No factory is resolved at construction.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InStoreMapOnBoardingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InStoreMapOnBoardingFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InStoreMapOnBoardingFragment instance) {
    // A fresh provider.get() runs on each injection of a fragment instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.instore.map.ui.InStoreMapOnBoardingFragment.viewModelFactory")
  public static void injectViewModelFactory(InStoreMapOnBoardingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain assignment that replaces any value already present.
    instance.viewModelFactory = viewModelFactory;
  }
}
