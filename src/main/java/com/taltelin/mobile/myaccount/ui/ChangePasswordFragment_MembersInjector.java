/*
 * Injects ChangePasswordFragment's fields. The injector holds one Provider per dependency, and
 * injectMembers takes a value from each and writes it into the fragment. The Android injector
 * field inherited from the base fragment is set first through BaseFragment_MembersInjector, then
 * the fragment's own view model factory and customer profile repository. Its public static
 * per-field setters can be called by other injectors.
 */
package com.taltelin.mobile.myaccount.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  /**
   * Only forwards to the constructor, so the providers are stored and not called, and no
   * dependency is resolved until injectMembers runs.
   */
  public static MembersInjector<ChangePasswordFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new ChangePasswordFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, customerProfileRepositoryProvider);
  }

  /**
   * Calls get() on every provider at injection time. A second injection of the same fragment
   * overwrites each field with whatever the providers return then.
   */
  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCustomerProfileRepository(instance, customerProfileRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package, and a null
   * argument is stored as it is.
   */
  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.ChangePasswordFragment.viewModelFactory")
  public static void injectViewModelFactory(ChangePasswordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.ChangePasswordFragment.customerProfileRepository")
  public static void injectCustomerProfileRepository(ChangePasswordFragment instance,
      CustomerProfileRepository customerProfileRepository) {
    instance.customerProfileRepository = customerProfileRepository;
  }
}
