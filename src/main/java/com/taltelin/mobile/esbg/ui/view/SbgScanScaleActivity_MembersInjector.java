/*
 * Fills the four injectable fields of an SbgScanScaleActivity. The android injector is written
 * through AbstractFragmentActivity_MembersInjector, and the activity's own view model factory,
 * in-store component utilities and banner are written by the static methods here. The constructor
 * and create only store providers; injectMembers calls get on each one in field order and assigns
 * the results.
 */
package com.taltelin.mobile.esbg.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgScanScaleActivity_MembersInjector implements MembersInjector<SbgScanScaleActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  /**
   * Keeps the providers without resolving them. Each get happens later, inside injectMembers.
   */
  public SbgScanScaleActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.bannerProvider = bannerProvider;
  }

  /**
   * Does the same as the constructor. Every parameter has a different type, so a wrong argument
   * order fails to compile.
   */
  public static MembersInjector<SbgScanScaleActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new SbgScanScaleActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, inStoreComponentUtilsProvider, bannerProvider);
  }

  @Override
  public void injectMembers(SbgScanScaleActivity instance) {
    // The supertype's injector field is written before this class's fields. A throwing get leaves
    // every later field unset.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * Each static method writes one named field directly. A null instance throws
   * NullPointerException, and the field must not be private.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgScanScaleActivity.viewModelFactory")
  public static void injectViewModelFactory(SbgScanScaleActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgScanScaleActivity.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(SbgScanScaleActivity instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }

  /**
   * Overwrites any banner already on the instance. Repeated injection keeps the last value.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgScanScaleActivity.banner")
  public static void injectBanner(SbgScanScaleActivity instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
