/*
 * Fills the dependency fields of a HomeActivity from six javax.inject providers that are handed to
 * the constructor. injectMembers asks each provider for one value and writes it straight into the
 * activity. It starts with the android injector held by the shared fragment-activity base, then
 * sets the five fields HomeActivity declares. The writes live in static per-field methods, so code
 * that already holds a value can set a single field without building this object. Until
 * injectMembers runs on an instance, those fields keep whatever the activity itself set, which is
 * null for an unset reference.
 */
package com.taltelin.mobile.home;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;
import com.taltelin.mobile.log.CrashlyticsLogger;
import com.taltelin.mobile.onboarding.OnboardingClient;
import com.taltelin.mobile.service.FakeHandler;
import com.taltelin.mobile.store.StoreManagerComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Each provider is kept rather than its value, so every injectMembers call fetches again;
   * whether that yields a new or a shared object depends on the provider's binding.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<StoreManagerComponent> storeManagerProvider;

  private final Provider<FakeHandler> fakeHandlerProvider;

  private final Provider<OnboardingClient> onboardingClientProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers without calling them, so no dependency is resolved until
   * injectMembers runs.
   */
  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StoreManagerComponent> storeManagerProvider,
      Provider<FakeHandler> fakeHandlerProvider,
      Provider<OnboardingClient> onboardingClientProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.fakeHandlerProvider = fakeHandlerProvider;
    this.onboardingClientProvider = onboardingClientProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StoreManagerComponent> storeManagerProvider,
      Provider<FakeHandler> fakeHandlerProvider,
      Provider<OnboardingClient> onboardingClientProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HomeActivity_MembersInjector(androidInjectorProvider, storeManagerProvider, fakeHandlerProvider, onboardingClientProvider, crashlyticsLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The base-class field is set first through the base's own static method, so the inherited
    // android injector is in place before any HomeActivity field is written; each provider's get()
    // is called exactly once per injectMembers call.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
    injectFakeHandler(instance, fakeHandlerProvider.get());
    injectOnboardingClient(instance, onboardingClientProvider.get());
    injectCrashlyticsLogger(instance, crashlyticsLoggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes, and the direct assignment
   * compiles only because HomeActivity is in this package and the field is not private; there is
   * no null check, so a null argument is stored as is.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.HomeActivity.storeManager")
  public static void injectStoreManager(HomeActivity instance, StoreManagerComponent storeManager) {
    instance.storeManager = storeManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.HomeActivity.fakeHandler")
  public static void injectFakeHandler(HomeActivity instance, FakeHandler fakeHandler) {
    instance.fakeHandler = fakeHandler;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.HomeActivity.onboardingClient")
  public static void injectOnboardingClient(HomeActivity instance, OnboardingClient onboardingClient) {
    instance.onboardingClient = onboardingClient;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.HomeActivity.crashlyticsLogger")
  public static void injectCrashlyticsLogger(HomeActivity instance,
      CrashlyticsLogger crashlyticsLogger) {
    instance.crashlyticsLogger = crashlyticsLogger;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.HomeActivity.viewModelFactory")
  public static void injectViewModelFactory(HomeActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
