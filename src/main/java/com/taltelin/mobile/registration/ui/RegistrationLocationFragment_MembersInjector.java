/*
 * Fills a RegistrationLocationFragment's injectable fields from three providers. injectMembers
 * resolves each provider once per call and assigns the fields in order: first the inherited
 * android injector, through the base fragment's injector, then viewModelFactory, then
 * analyticsManager. The two static inject methods each write a single field directly, so a caller
 * with a ready value can set that field alone.
 */
package com.taltelin.mobile.registration.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RegistrationLocationFragment_MembersInjector implements MembersInjector<RegistrationLocationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RegistrationLocationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Providers are kept unresolved, so nothing is looked up until injectMembers runs.
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Same as the constructor. It is the static entry point that returns the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<RegistrationLocationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RegistrationLocationFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(RegistrationLocationFragment instance) {
    // The base fragment's injector owns the androidInjector field. Calling it first means the
    // inherited field is filled before the fragment-specific ones.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.registration.ui.RegistrationLocationFragment.viewModelFactory")
  public static void injectViewModelFactory(RegistrationLocationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct write means viewModelFactory must be visible within this package. A null argument
    // is stored without any check.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.registration.ui.RegistrationLocationFragment.analyticsManager")
  public static void injectAnalyticsManager(RegistrationLocationFragment instance,
      AnalyticsManager analyticsManager) {
    // Assigns analyticsManager directly. Like the other setter it performs no validation, and
    // calling it again replaces the earlier value.
    instance.analyticsManager = analyticsManager;
  }
}
