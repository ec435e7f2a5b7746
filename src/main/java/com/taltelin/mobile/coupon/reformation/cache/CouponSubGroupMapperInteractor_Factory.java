/*
 * Builds CouponSubGroupMapperInteractor from an Executor and a CouponRepo. The two providers are
 * kept unasked until get(), which fetches the executor, then the repo, and passes both to
 * newInstance for a new interactor.
 */
package com.taltelin.mobile.coupon.reformation.cache;

import com.taltelin.mobile.digitalcoupons.repo.CouponRepo;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CouponSubGroupMapperInteractor_Factory implements Factory<CouponSubGroupMapperInteractor> {
  private final Provider<Executor> executorProvider;

  private final Provider<CouponRepo> couponRepoProvider;

  public CouponSubGroupMapperInteractor_Factory(Provider<Executor> executorProvider,
      Provider<CouponRepo> couponRepoProvider) {
    this.executorProvider = executorProvider;
    this.couponRepoProvider = couponRepoProvider;
  }

  @Override
  public CouponSubGroupMapperInteractor get() {
    // The executor is fetched before the repo because arguments are evaluated left to right. A
    // failure in executorProvider therefore means couponRepoProvider is never asked.
    return newInstance(executorProvider.get(), couponRepoProvider.get());
  }

  public static CouponSubGroupMapperInteractor_Factory create(
      Provider<Executor> executorProvider, Provider<CouponRepo> couponRepoProvider) {
    return new CouponSubGroupMapperInteractor_Factory(executorProvider, couponRepoProvider);
  }

  public static CouponSubGroupMapperInteractor newInstance(Executor executor,
      CouponRepo couponRepo) {
    return new CouponSubGroupMapperInteractor(executor, couponRepo);
  }
}
