/*
 * Injects MyAccountAdvertisingPreferencesFragment's two dependencies. injectMembers fetches the
 * Android injector and sets it through BaseFragment_MembersInjector, then fetches the view model
 * factory and writes it with this class's own setter. Both providers are kept from construction
 * and are called only during injection.
 */
package com.taltelin.mobile.myaccount.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyAccountAdvertisingPreferencesFragment_MembersInjector implements MembersInjector<MyAccountAdvertisingPreferencesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MyAccountAdvertisingPreferencesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Forwards to the constructor and stores the providers without resolving them.
   */
  public static MembersInjector<MyAccountAdvertisingPreferencesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyAccountAdvertisingPreferencesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The inherited field is set before the fragment's own, following the class hierarchy. Each call
   * fetches fresh values from the providers and overwrites earlier ones.
   */
  @Override
  public void injectMembers(MyAccountAdvertisingPreferencesFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so other injectors can set this field, and it assigns with no check.
   */
  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountAdvertisingPreferencesFragment.viewModelFactory")
  public static void injectViewModelFactory(MyAccountAdvertisingPreferencesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
