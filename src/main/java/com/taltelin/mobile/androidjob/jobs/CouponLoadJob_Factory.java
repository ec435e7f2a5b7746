/*
 * Builds CouponLoadJob instances for Dagger from four held providers, one per constructor
 * argument: the pending-coupon DAO, the coupon web service adapter, the coupon repository and the
 * banner. get resolves all four and passes them to newInstance, and create wraps the providers in
 * a factory.
 */
package com.taltelin.mobile.androidjob.jobs;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.coupon.reformation.db.PendingCouponDao;
import com.taltelin.mobile.couponsreformation.repository.CouponRepository;
import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponLoadJob_Factory implements Factory<CouponLoadJob> {
  /**
   * The four providers must line up one-to-one with the job constructor's parameters.
   */
  private final Provider<PendingCouponDao> pendingCouponDaoProvider;

  private final Provider<CouponWebServiceAdapter> webServiceAdapterProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public CouponLoadJob_Factory(Provider<PendingCouponDao> pendingCouponDaoProvider,
      Provider<CouponWebServiceAdapter> webServiceAdapterProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.pendingCouponDaoProvider = pendingCouponDaoProvider;
    this.webServiceAdapterProvider = webServiceAdapterProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public CouponLoadJob get() {
    // Arguments follow the constructor's order: DAO, adapter, repository, banner. Each get
    // resolves every provider again, so each call returns a new job.
    return newInstance(pendingCouponDaoProvider.get(), webServiceAdapterProvider.get(), couponRepositoryProvider.get(), taltelinBannerProvider.get());
  }

  public static CouponLoadJob_Factory create(
      Provider<PendingCouponDao> pendingCouponDaoProvider,
      Provider<CouponWebServiceAdapter> webServiceAdapterProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new CouponLoadJob_Factory(pendingCouponDaoProvider, webServiceAdapterProvider, couponRepositoryProvider, taltelinBannerProvider);
  }

  /**
   * Works only because this factory shares the job's package, since the CouponLoadJob constructor
   * has no access modifier and so is package-private.
   */
  public static CouponLoadJob newInstance(PendingCouponDao pendingCouponDao,
      CouponWebServiceAdapter webServiceAdapter, CouponRepository couponRepository,
      TaltelinBanner taltelinBanner) {
    return new CouponLoadJob(pendingCouponDao, webServiceAdapter, couponRepository, taltelinBanner);
  }
}
