/*
 * Builds a new CouponNavigationInteractor on each get() by resolving the banner, telemeter and
 * feature onboarding providers in that order and passing the results to the constructor through
 * newInstance. No instance is kept, and create is a static alternative to the public constructor.
 */
package com.taltelin.mobile.coupon.list.interactor;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.coupon.onboarding.FeatureOnboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponNavigationInteractor_Factory implements Factory<CouponNavigationInteractor> {
  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<FeatureOnboarding> featureOnboardingProvider;

  public CouponNavigationInteractor_Factory(Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<FeatureOnboarding> featureOnboardingProvider) {
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.telemeterProvider = telemeterProvider;
    this.featureOnboardingProvider = featureOnboardingProvider;
  }

  @Override
  public CouponNavigationInteractor get() {
    // Arguments are evaluated left to right, so if the telemeter provider throws, the onboarding
    // provider is never queried.
    return newInstance(taltelinBannerProvider.get(), telemeterProvider.get(), featureOnboardingProvider.get());
  }

  public static CouponNavigationInteractor_Factory create(
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Telemeter> telemeterProvider,
      Provider<FeatureOnboarding> featureOnboardingProvider) {
    return new CouponNavigationInteractor_Factory(taltelinBannerProvider, telemeterProvider, featureOnboardingProvider);
  }

  /**
   * Direct construction path with no member injection; the parameter order must match the
   * interactor constructor.
   */
  public static CouponNavigationInteractor newInstance(TaltelinBanner taltelinBanner,
      Telemeter telemeter, FeatureOnboarding featureOnboarding) {
    return new CouponNavigationInteractor(taltelinBanner, telemeter, featureOnboarding);
  }
}
