/*
 * Fills the banner field of a RedeemedCouponsFilterOnboardingFragment after the fragment exists:
 * injectMembers asks the stored provider for one TaltelinBanner per call and passes it to the
 * static injectBanner, which does the write.
 */
package com.taltelin.mobile.coupon.onboarding.view.redeemedcoupon;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RedeemedCouponsFilterOnboardingFragment_MembersInjector implements MembersInjector<RedeemedCouponsFilterOnboardingFragment> {
  private final Provider<TaltelinBanner> bannerProvider;

  public RedeemedCouponsFilterOnboardingFragment_MembersInjector(Provider<TaltelinBanner> bannerProvider) {
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<RedeemedCouponsFilterOnboardingFragment> create(
      Provider<TaltelinBanner> bannerProvider) {
    return new RedeemedCouponsFilterOnboardingFragment_MembersInjector(bannerProvider);
  }

  @Override
  public void injectMembers(RedeemedCouponsFilterOnboardingFragment instance) {
    // The provider is asked again on every call, so two fragments injected in turn get whatever
    // the provider returns each time, whether one shared banner or two.
    injectBanner(instance, bannerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.coupon.onboarding.view.redeemedcoupon.RedeemedCouponsFilterOnboardingFragment.banner")
  public static void injectBanner(RedeemedCouponsFilterOnboardingFragment instance,
      TaltelinBanner banner) {
    // This is a direct field write with no null check, so a null banner is stored as is, and a
    // second injection replaces the first banner.
    instance.banner = banner;
  }
}
