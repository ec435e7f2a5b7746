/*
 * Supplies MyAccountBiometricsFragment with its Android injector and view model factory. Both come
 * from providers stored at construction, and both are resolved only when injectMembers runs. The
 * base fragment field is written first through BaseFragment_MembersInjector, then the fragment's
 * own field through the static setter.
 */
package com.taltelin.mobile.myaccount.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyAccountBiometricsFragment_MembersInjector implements MembersInjector<MyAccountBiometricsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MyAccountBiometricsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static wrapper around the constructor, and nothing is fetched here.
   */
  public static MembersInjector<MyAccountBiometricsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyAccountBiometricsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Order matters only in that the base class field is set first. A repeated call replaces both
   * fields with new get() results.
   */
  @Override
  public void injectMembers(MyAccountBiometricsFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the package-visible field directly, so whatever the provider returned, null included,
   * is what the fragment holds.
   */
  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountBiometricsFragment.viewModelFactory")
  public static void injectViewModelFactory(MyAccountBiometricsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
