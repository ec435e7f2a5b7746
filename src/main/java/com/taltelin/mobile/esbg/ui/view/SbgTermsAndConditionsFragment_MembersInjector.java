/*
 * Sets the view model factory and banner fields of an SbgTermsAndConditionsFragment from two
 * providers. injectMembers reads them in that order. No android injector field is written here,
 * unlike SbgCheckoutFragment.
 */
package com.taltelin.mobile.esbg.ui.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SbgTermsAndConditionsFragment_MembersInjector implements MembersInjector<SbgTermsAndConditionsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public SbgTermsAndConditionsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  /**
   * Does the same as the constructor. The providers stay unread until injectMembers runs.
   */
  public static MembersInjector<SbgTermsAndConditionsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new SbgTermsAndConditionsFragment_MembersInjector(viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(SbgTermsAndConditionsFragment instance) {
    // The factory is assigned before the banner. If the factory's get throws, the banner stays
    // unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTermsAndConditionsFragment.viewModelFactory")
  public static void injectViewModelFactory(SbgTermsAndConditionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * A direct field write, so a null instance throws NullPointerException.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.view.SbgTermsAndConditionsFragment.banner")
  public static void injectBanner(SbgTermsAndConditionsFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
