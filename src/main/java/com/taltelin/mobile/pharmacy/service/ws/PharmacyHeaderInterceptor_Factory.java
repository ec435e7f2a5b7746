/*
 * Builds PharmacyHeaderInterceptor instances through Dagger's Factory contract, from three
 * Providers. get() asks each provider for a value on every call and constructs a new interceptor,
 * so this class caches nothing. create only wraps the given providers, and newInstance builds
 * directly from values that are already resolved.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinVersion;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PharmacyHeaderInterceptor_Factory implements Factory<PharmacyHeaderInterceptor> {
  private final Provider<TaltelinVersion> versionProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<PharmacyUserRepo> pharmacyUserRepoProvider;

  public PharmacyHeaderInterceptor_Factory(Provider<TaltelinVersion> versionProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<PharmacyUserRepo> pharmacyUserRepoProvider) {
    this.versionProvider = versionProvider;
    this.bannerProvider = bannerProvider;
    this.pharmacyUserRepoProvider = pharmacyUserRepoProvider;
  }

  @Override
  public PharmacyHeaderInterceptor get() {
    // The providers are resolved in the constructor's argument order: version, banner, then user
    // repo.
    return newInstance(versionProvider.get(), bannerProvider.get(), pharmacyUserRepoProvider.get());
  }

  public static PharmacyHeaderInterceptor_Factory create(
      Provider<TaltelinVersion> versionProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<PharmacyUserRepo> pharmacyUserRepoProvider) {
    return new PharmacyHeaderInterceptor_Factory(versionProvider, bannerProvider, pharmacyUserRepoProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build an interceptor without going
   * through the providers.
   */
  public static PharmacyHeaderInterceptor newInstance(TaltelinVersion version,
      TaltelinBanner banner, PharmacyUserRepo pharmacyUserRepo) {
    return new PharmacyHeaderInterceptor(version, banner, pharmacyUserRepo);
  }
}
