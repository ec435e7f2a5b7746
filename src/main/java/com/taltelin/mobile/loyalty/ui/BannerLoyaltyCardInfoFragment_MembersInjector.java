/*
 * Fills the two injectable fields of a BannerLoyaltyCardInfoFragment. injectMembers sets the
 * Android injector through the base fragment's injector, then the banner. Unlike the other loyalty
 * screens, this fragment receives no view model factory. injectBanner writes the field directly,
 * so that field must remain visible to this package.
 */
package com.taltelin.mobile.loyalty.ui;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BannerLoyaltyCardInfoFragment_MembersInjector implements MembersInjector<BannerLoyaltyCardInfoFragment> {
  /**
   * Forwarded to AbstractFragment's injector, which owns the field on the base class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public BannerLoyaltyCardInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<BannerLoyaltyCardInfoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new BannerLoyaltyCardInfoFragment_MembersInjector(androidInjectorProvider, bannerProvider);
  }

  @Override
  public void injectMembers(BannerLoyaltyCardInfoFragment instance) {
    // The base-class field is set before the banner, following superclass-then-subclass order.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * Must name the banner field exactly as it is declared on the fragment.
   */
  @InjectedFieldSignature("com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardInfoFragment.banner")
  public static void injectBanner(BannerLoyaltyCardInfoFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
