/*
 * Creates BannerSiteUrl instances for Dagger: it holds providers for the banner and the
 * environment resolver, and get resolves both, banner first, then passes them to newInstance,
 * which calls the BannerSiteUrl constructor in that same order.
 */
package com.taltelin.mobile.banner;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerSiteUrl_Factory implements Factory<BannerSiteUrl> {
  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<EnvironmentResolver> environmentResolverProvider;

  public BannerSiteUrl_Factory(Provider<TaltelinBanner> bannerProvider,
      Provider<EnvironmentResolver> environmentResolverProvider) {
    this.bannerProvider = bannerProvider;
    this.environmentResolverProvider = environmentResolverProvider;
  }

  @Override
  public BannerSiteUrl get() {
    return newInstance(bannerProvider.get(), environmentResolverProvider.get());
  }

  public static BannerSiteUrl_Factory create(Provider<TaltelinBanner> bannerProvider,
      Provider<EnvironmentResolver> environmentResolverProvider) {
    return new BannerSiteUrl_Factory(bannerProvider, environmentResolverProvider);
  }

  /**
   * Usable without providers when both values are already at hand; no null checks are made here.
   */
  public static BannerSiteUrl newInstance(TaltelinBanner banner,
      EnvironmentResolver environmentResolver) {
    return new BannerSiteUrl(banner, environmentResolver);
  }
}
