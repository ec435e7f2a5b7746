/*
 * Sets the two injected fields of a FuelPaySelectionFragment: the Android injector inherited
 * through the base fragment, and the viewModelFactory declared on the fragment. injectMembers
 * takes one value from each stored provider, sets the base field first, and passes each value to
 * the matching setter.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FuelPaySelectionFragment_MembersInjector implements MembersInjector<FuelPaySelectionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FuelPaySelectionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FuelPaySelectionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // create only wraps the constructor; either way the injector keeps the providers and reads
    // them later, during injection, not when it is created.
    return new FuelPaySelectionFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FuelPaySelectionFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPaySelectionFragment.viewModelFactory")
  public static void injectViewModelFactory(FuelPaySelectionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Because this static method writes the field directly, the field cannot be private, and a
    // null fragment throws NullPointerException.
    instance.viewModelFactory = viewModelFactory;
  }
}
