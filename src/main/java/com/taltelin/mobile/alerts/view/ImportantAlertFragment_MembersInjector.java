/*
 * Populates an ImportantAlertFragment's injected fields: the dispatching Android injector declared
 * in the base fragment and the fragment's own ViewModelProvider.Factory. Both values come from
 * providers passed to create and are fetched anew each time injectMembers runs. A fragment that is
 * injected twice therefore receives whatever its providers return at that moment.
 */
package com.taltelin.mobile.alerts.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ImportantAlertFragment_MembersInjector implements MembersInjector<ImportantAlertFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ImportantAlertFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ImportantAlertFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ImportantAlertFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ImportantAlertFragment instance) {
    // The base fragment's field is delegated to BaseFragment_MembersInjector, so this class
    // repeats none of the base fragment's injection logic.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.alerts.view.ImportantAlertFragment.viewModelFactory")
  public static void injectViewModelFactory(ImportantAlertFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field assignment, so ImportantAlertFragment.viewModelFactory cannot be
    // private.
    instance.viewModelFactory = viewModelFactory;
  }
}
