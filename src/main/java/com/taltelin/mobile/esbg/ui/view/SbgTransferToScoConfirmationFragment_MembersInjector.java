/*
 * Fills five injectable fields of an SbgTransferToScoConfirmationFragment. The android injector is
 * written through AbstractFragment_MembersInjector, and four fields declared on the fragment are
 * written by the static methods here: in-store component utilities, analytics manager, brightness
 * adopter and view model factory. Construction only stores the providers. injectMembers then calls
 * get on each provider, in that order, every time it runs, and assigns the result to the matching
 * field.
 */
package com.taltelin.mobile.esbg.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.util.AppBrightnessAdopter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgTransferToScoConfirmationFragment_MembersInjector implements MembersInjector<SbgTransferToScoConfirmationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Supplies the AppBrightnessAdopter. It is the only provider of that type used by the injectors
   * in this package.
   */
  private final Provider<AppBrightnessAdopter> appBrightnessAdopterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Keeps references only, so building the injector creates none of the five dependencies.
   */
  public SbgTransferToScoConfirmationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppBrightnessAdopter> appBrightnessAdopterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.appBrightnessAdopterProvider = appBrightnessAdopterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Does the same as the constructor. Its parameters have distinct types, so they cannot be
   * swapped without a compile error.
   */
  public static MembersInjector<SbgTransferToScoConfirmationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppBrightnessAdopter> appBrightnessAdopterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SbgTransferToScoConfirmationFragment_MembersInjector(androidInjectorProvider, inStoreComponentUtilsProvider, analyticsManagerProvider, appBrightnessAdopterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SbgTransferToScoConfirmationFragment instance) {
    // The inherited injector field is set before the fragment's own four. If any get call throws,
    // the fields after it remain unset.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAppBrightnessAdopter(instance, appBrightnessAdopterProvider.get());
    // The factory is written last, after the utilities, analytics and brightness fields are
    // already in place.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the named field directly, so the field cannot be private. A null instance throws
   * NullPointerException.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTransferToScoConfirmationFragment.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(SbgTransferToScoConfirmationFragment instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }

  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTransferToScoConfirmationFragment.analyticsManager")
  public static void injectAnalyticsManager(SbgTransferToScoConfirmationFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * A repeated call replaces the stored adopter, and the last value wins.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTransferToScoConfirmationFragment.appBrightnessAdopter")
  public static void injectAppBrightnessAdopter(SbgTransferToScoConfirmationFragment instance,
      AppBrightnessAdopter appBrightnessAdopter) {
    instance.appBrightnessAdopter = appBrightnessAdopter;
  }

  /**
   * Assigns the factory field declared on this fragment. Calling it separately from injectMembers
   * leaves the other four fields unchanged.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTransferToScoConfirmationFragment.viewModelFactory")
  public static void injectViewModelFactory(SbgTransferToScoConfirmationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
