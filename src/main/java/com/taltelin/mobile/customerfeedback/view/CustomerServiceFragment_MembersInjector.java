/*
 * Sets the two dependency fields of a CustomerServiceFragment. Two providers are stored at
 * construction and queried on each injectMembers call. The android injector goes through the base
 * fragment's injector, and the view-model factory goes through this class's static setter.
 */
package com.taltelin.mobile.customerfeedback.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CustomerServiceFragment_MembersInjector implements MembersInjector<CustomerServiceFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CustomerServiceFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CustomerServiceFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Only wraps the providers; neither one is asked for a value until injectMembers runs.
    return new CustomerServiceFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CustomerServiceFragment instance) {
    // The base fragment's field is set first, then this fragment's own field, with a new get on
    // each provider every time injectMembers is called.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.customerfeedback.view.CustomerServiceFragment.viewModelFactory")
  public static void injectViewModelFactory(CustomerServiceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment, so viewModelFactory must not be private to CustomerServiceFragment; a
    // null factory is stored unchanged.
    instance.viewModelFactory = viewModelFactory;
  }
}
