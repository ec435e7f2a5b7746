/*
 * Fills a RegistrationActivity's injectable fields from three providers. Each injectMembers call
 * pulls one value from every provider and writes the fields in a fixed order: first the inherited
 * android injector, through the parent activity's injector, then fakeHandler, then
 * viewModelFactory. The static inject methods each assign one field, so another injector can set
 * that field without building this class.
 */
package com.taltelin.mobile.registration.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;
import com.taltelin.mobile.service.FakeHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FakeHandler> fakeHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RegistrationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FakeHandler> fakeHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Only the providers are stored here. Values are fetched on each injectMembers call, so a
    // provider that is not ready yet causes no failure at construction.
    this.androidInjectorProvider = androidInjectorProvider;
    this.fakeHandlerProvider = fakeHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RegistrationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FakeHandler> fakeHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RegistrationActivity_MembersInjector(androidInjectorProvider, fakeHandlerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // The inherited androidInjector field is set through the parent class's own injector, which
    // keeps that assignment in one place. It runs before the activity's own fields are set.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFakeHandler(instance, fakeHandlerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.registration.ui.RegistrationActivity.fakeHandler")
  public static void injectFakeHandler(RegistrationActivity instance, FakeHandler fakeHandler) {
    // Plain field assignment means fakeHandler cannot be private in RegistrationActivity. Nothing
    // is checked, so a null value is stored as it is.
    instance.fakeHandler = fakeHandler;
  }

  @InjectedFieldSignature("com.taltelin.mobile.registration.ui.RegistrationActivity.viewModelFactory")
  public static void injectViewModelFactory(RegistrationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
