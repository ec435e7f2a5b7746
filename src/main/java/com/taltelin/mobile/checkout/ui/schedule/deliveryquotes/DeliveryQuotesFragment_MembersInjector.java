/*
 * Fills the injected fields of an existing DeliveryQuotesFragment. injectMembers first sets the
 * Android injector through the AbstractFragment members injector, then sets the fragment's own
 * view model factory, fetching one value from each provider per call.
 */
package com.taltelin.mobile.checkout.ui.schedule.deliveryquotes;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DeliveryQuotesFragment_MembersInjector implements MembersInjector<DeliveryQuotesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DeliveryQuotesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeliveryQuotesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DeliveryQuotesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeliveryQuotesFragment instance) {
    // The inherited field is set before the fragment's own field. Each call asks both providers
    // again, so injecting the same fragment twice overwrites both fields.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.ui.schedule.deliveryquotes.DeliveryQuotesFragment.viewModelFactory")
  public static void injectViewModelFactory(DeliveryQuotesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write from another class, so viewModelFactory cannot be private; the
    // annotation above names that field by its full path.
    instance.viewModelFactory = viewModelFactory;
  }
}
