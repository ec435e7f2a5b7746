/*
 * Fills the injected fields of an existing ImportantAlertDetailsActivity. injectMembers first sets
 * the dispatching Android injector through the base activity's injector, then sets the
 * ViewModelProvider.Factory field. Each value is drawn from a provider captured in create. Both
 * static injectors can also be called on their own, for example when a test supplies its own
 * values.
 */
package com.taltelin.mobile.alerts.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ImportantAlertDetailsActivity_MembersInjector implements MembersInjector<ImportantAlertDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ImportantAlertDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ImportantAlertDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ImportantAlertDetailsActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ImportantAlertDetailsActivity instance) {
    // Base-class members are set before the subclass field, so superclass state is filled first,
    // as in constructor order.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.alerts.view.ImportantAlertDetailsActivity.viewModelFactory")
  public static void injectViewModelFactory(ImportantAlertDetailsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is written directly, so it must be visible to this package rather than private.
    // The annotation records which field this method fills.
    instance.viewModelFactory = viewModelFactory;
  }
}
