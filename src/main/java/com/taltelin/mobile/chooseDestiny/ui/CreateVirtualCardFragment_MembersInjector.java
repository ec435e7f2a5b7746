/*
 * Sets the two injectable fields of CreateVirtualCardFragment. injectMembers resolves the android
 * injector and the view model factory from their Providers and assigns them. The android injector
 * goes through BaseFragment_MembersInjector because that field belongs to the base fragment.
 */
package com.taltelin.mobile.chooseDestiny.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CreateVirtualCardFragment_MembersInjector implements MembersInjector<CreateVirtualCardFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CreateVirtualCardFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only wraps the providers. No value is fetched until injectMembers runs, so building the
   * injector resolves nothing.
   */
  public static MembersInjector<CreateVirtualCardFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CreateVirtualCardFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateVirtualCardFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly from this package, so viewModelFactory cannot be private in the
   * fragment. The annotation records the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("com.taltelin.mobile.chooseDestiny.ui.CreateVirtualCardFragment.viewModelFactory")
  public static void injectViewModelFactory(CreateVirtualCardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
