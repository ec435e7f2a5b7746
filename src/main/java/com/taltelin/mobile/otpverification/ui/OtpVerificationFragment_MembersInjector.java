/*
 * Fills the injectable fields of an OtpVerificationFragment from two providers. injectMembers
 * first sets the Android injector through the BaseFragment injector, then sets the view-model
 * factory. Each provider's get is called on every injection, so whether the same objects come back
 * depends on how the providers are scoped. The static injectViewModelFactory sets that single
 * field on its own.
 */
package com.taltelin.mobile.otpverification.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OtpVerificationFragment_MembersInjector implements
    MembersInjector<OtpVerificationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OtpVerificationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OtpVerificationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OtpVerificationFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OtpVerificationFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs after the base class's field is set, matching the order superclass then subclass.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.otpverification.ui.OtpVerificationFragment.viewModelFactory")
  public static void injectViewModelFactory(OtpVerificationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write, so viewModelFactory must stay non-private and visible from this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
