/*
 * Fills the three injectable fields of an SbgCheckoutFragment: the android injector handled by
 * AbstractFragment_MembersInjector, then the fragment's own view model factory and banner. The
 * providers are stored at construction and read only by injectMembers, which calls get once per
 * field each time it runs.
 */
package com.taltelin.mobile.esbg.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgCheckoutFragment_MembersInjector implements MembersInjector<SbgCheckoutFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public SbgCheckoutFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  /**
   * Does the same as the constructor. It resolves nothing until injectMembers is called.
   */
  public static MembersInjector<SbgCheckoutFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new SbgCheckoutFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(SbgCheckoutFragment instance) {
    // The inherited field goes first. If a get call throws, the factory and banner fields after it
    // are left unset.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * Assigns the field directly, so a null instance throws NullPointerException. The field must be
   * visible from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgCheckoutFragment.viewModelFactory")
  public static void injectViewModelFactory(SbgCheckoutFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgCheckoutFragment.banner")
  public static void injectBanner(SbgCheckoutFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
