/*
 * Sets the three injected fields of a LocationServicesDialogFragment: the Android injector held by
 * its base dialog class, a crash logger, and a ViewModelProvider.Factory. The component creates
 * this injector with three providers and calls injectMembers on each fragment instance. The
 * base-class field is written first through BaseDialogFragment's injector helper, then the two
 * fields declared on this fragment, each by its own static setter.
 */
package com.taltelin.mobile.onboarding.features.location;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.onboarding.log.CrashlyticsLogger;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LocationServicesDialogFragment_MembersInjector implements MembersInjector<LocationServicesDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  /**
   * Only a factory is held here, not a view model, so this injector never builds a view model
   * itself.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LocationServicesDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LocationServicesDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LocationServicesDialogFragment_MembersInjector(androidInjectorProvider, crashlyticsLoggerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LocationServicesDialogFragment instance) {
    // The inherited field goes through the base class's injector helper rather than a setter of
    // this class, so a change to the base dialog's fields is made in one place.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCrashlyticsLogger(instance, crashlyticsLoggerProvider.get());
    // The fragment's viewModelFactory field stays null until this line runs, so anything reading
    // it must come after injectMembers.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so it can write this one field without an injector instance. The direct
   * assignment means the field is visible to this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.onboarding.features.location.LocationServicesDialogFragment.crashlyticsLogger")
  public static void injectCrashlyticsLogger(LocationServicesDialogFragment instance,
      CrashlyticsLogger crashlyticsLogger) {
    instance.crashlyticsLogger = crashlyticsLogger;
  }

  /**
   * Writes only the factory reference; nothing about the view model is checked or created here.
   */
  @InjectedFieldSignature("com.taltelin.mobile.onboarding.features.location.LocationServicesDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(LocationServicesDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
