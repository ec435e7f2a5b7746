/*
 * Fills the four injectable fields of an SbgTransferToScoActivity. The fields and their order
 * match SbgScanScaleActivity_MembersInjector: the android injector through
 * AbstractFragmentActivity_MembersInjector, then the activity's own view model factory, in-store
 * component utilities and banner. The providers are stored when the injector is built, and get is
 * called on them only inside injectMembers, once per field per call.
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

public final class SbgTransferToScoActivity_MembersInjector implements MembersInjector<SbgTransferToScoActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  /**
   * Stores the four providers without calling get on any of them.
   */
  public SbgTransferToScoActivity_MembersInjector(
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
   * Does the same as the constructor. Because each parameter type is distinct, a wrong argument
   * order fails to compile.
   */
  public static MembersInjector<SbgTransferToScoActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new SbgTransferToScoActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, inStoreComponentUtilsProvider, bannerProvider);
  }

  @Override
  public void injectMembers(SbgTransferToScoActivity instance) {
    // The inherited field is written first. A get that throws stops injection, leaving the later
    // fields as they were.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * The annotation records which field the method writes. The field must be visible from this
   * package, and a null instance throws NullPointerException.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTransferToScoActivity.viewModelFactory")
  public static void injectViewModelFactory(SbgTransferToScoActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Can be called on its own to replace the utilities object after injection.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTransferToScoActivity.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(SbgTransferToScoActivity instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }

  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTransferToScoActivity.banner")
  public static void injectBanner(SbgTransferToScoActivity instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
