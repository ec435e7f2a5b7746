/*
 * Injects LoyaltyLinkCompleteFragment with its base-class android injector and its own
 * viewModelFactory, taking each value from a Provider when injectMembers runs.
 */
package com.taltelin.mobile.chooseDestiny.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoyaltyLinkCompleteFragment_MembersInjector implements MembersInjector<LoyaltyLinkCompleteFragment> {
  /**
   * Supplies the base fragment's android injector. That field is written by
   * BaseFragment_MembersInjector, not by a setter in this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoyaltyLinkCompleteFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LoyaltyLinkCompleteFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoyaltyLinkCompleteFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoyaltyLinkCompleteFragment instance) {
    // Both providers are called on every injection. The base-class field is filled first, and a
    // repeated call replaces both values.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.chooseDestiny.ui.LoyaltyLinkCompleteFragment.viewModelFactory")
  public static void injectViewModelFactory(LoyaltyLinkCompleteFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field without any check, so a null factory is stored as is. Being public and
    // static, this setter can set the field without constructing the injector.
    instance.viewModelFactory = viewModelFactory;
  }
}
