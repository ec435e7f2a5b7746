/*
 * Fills AuthenticationWebActivity's injected fields. The injector holds two providers, and on each
 * injectMembers call it first delegates the android injector to BaseActivity_MembersInjector for
 * the inherited field and then sets the activity's viewModelFactory. It follows the same path as
 * AuthenticationActivity's injector, but for the web activity.
 */
package com.taltelin.mobile.authentication.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationWebActivity_MembersInjector implements MembersInjector<AuthenticationWebActivity> {
  // Read on every injection and handed to the base activity's injector method rather than stored
  // in this class's own field.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthenticationWebActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static creation method that wraps the constructor; the providers are only queried later, in
  // injectMembers.
  public static MembersInjector<AuthenticationWebActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthenticationWebActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthenticationWebActivity instance) {
    // Parent-class members are injected first, then the subclass member, so the order follows the
    // class hierarchy.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Static so a component can set just this field. Because it is a direct assignment from this
  // package, the field must not be private.
  @InjectedFieldSignature("com.taltelin.mobile.authentication.ui.AuthenticationWebActivity.viewModelFactory")
  public static void injectViewModelFactory(AuthenticationWebActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
