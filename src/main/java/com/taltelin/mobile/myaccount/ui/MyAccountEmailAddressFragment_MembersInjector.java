/*
 * Populates MyAccountEmailAddressFragment's injected fields. It stores a provider for the Android
 * injector and one for the view model factory, and injectMembers resolves both at call time. The
 * inherited Android injector goes through BaseFragment_MembersInjector before the fragment's own
 * view model factory is assigned.
 */
package com.taltelin.mobile.myaccount.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyAccountEmailAddressFragment_MembersInjector implements MembersInjector<MyAccountEmailAddressFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MyAccountEmailAddressFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Builds the injector from the two providers, and no dependency is resolved until injection.
   */
  public static MembersInjector<MyAccountEmailAddressFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyAccountEmailAddressFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Each invocation asks both providers again, so the fragment receives the values current at that
   * moment and earlier values are overwritten.
   */
  @Override
  public void injectMembers(MyAccountEmailAddressFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the exact field written, and the assignment performs no validation.
   */
  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountEmailAddressFragment.viewModelFactory")
  public static void injectViewModelFactory(MyAccountEmailAddressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
