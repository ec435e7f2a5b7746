/*
 * Fills AuthenticationLoadingFragment's injected fields from two stored providers. On each
 * injectMembers call, it first passes the android injector to BaseFragment_MembersInjector for the
 * base-class field and then writes the fragment's own viewModelFactory. Whether repeated calls
 * receive the same objects depends only on how the providers are scoped.
 */
package com.taltelin.mobile.authentication.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationLoadingFragment_MembersInjector implements MembersInjector<AuthenticationLoadingFragment> {
  // The provider's value goes to the fragment base class's android injector field, not to a field
  // declared in AuthenticationLoadingFragment.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthenticationLoadingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static factory with the same effect as the constructor; it stores both providers without
  // calling them.
  public static MembersInjector<AuthenticationLoadingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthenticationLoadingFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthenticationLoadingFragment instance) {
    // BaseFragment_MembersInjector handles the inherited field first, and the fragment's own field
    // is set after it.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation records which field this method fills. Because the method assigns directly from
  // this package, viewModelFactory cannot be private.
  @InjectedFieldSignature("com.taltelin.mobile.authentication.ui.AuthenticationLoadingFragment.viewModelFactory")
  public static void injectViewModelFactory(AuthenticationLoadingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
