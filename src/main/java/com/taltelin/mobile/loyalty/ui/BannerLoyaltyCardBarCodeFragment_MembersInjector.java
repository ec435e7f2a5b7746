/*
 * Fills the injectable fields of a BannerLoyaltyCardBarCodeFragment. injectMembers sets the
 * Android injector through the base fragment's injector, then the view model factory, then the
 * banner. Each value is taken from its provider on that call, so nothing is cached between
 * injections. The static inject methods assign fields directly, so those fields must stay visible
 * to this package.
 */
package com.taltelin.mobile.loyalty.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BannerLoyaltyCardBarCodeFragment_MembersInjector implements MembersInjector<BannerLoyaltyCardBarCodeFragment> {
  /**
   * Used only through AbstractFragment's injector, since the target field is declared on the base
   * fragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public BannerLoyaltyCardBarCodeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<BannerLoyaltyCardBarCodeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new BannerLoyaltyCardBarCodeFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(BannerLoyaltyCardBarCodeFragment instance) {
    // The base fragment is injected first, then this fragment's own fields.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * The string identifies the target field, and must be updated together with the fragment if the
   * field changes.
   */
  @InjectedFieldSignature("com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardBarCodeFragment.viewModelFactory")
  public static void injectViewModelFactory(BannerLoyaltyCardBarCodeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardBarCodeFragment.banner")
  public static void injectBanner(BannerLoyaltyCardBarCodeFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
