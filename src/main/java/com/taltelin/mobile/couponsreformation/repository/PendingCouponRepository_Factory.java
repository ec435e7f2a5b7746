/*
 * Supplies PendingCouponRepository to Dagger by pairing a PendingCouponDao with an Executor. get()
 * resolves both providers and hands the values to newInstance, which calls the repository
 * constructor. The repository built here is itself a dependency of CouponRepository, whose factory
 * receives it through a provider.
 */
package com.taltelin.mobile.couponsreformation.repository;

import com.taltelin.mobile.coupon.reformation.db.PendingCouponDao;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class PendingCouponRepository_Factory implements Factory<PendingCouponRepository> {
  private final Provider<PendingCouponDao> pendingCouponDaoProvider;

  private final Provider<Executor> executorProvider;

  public PendingCouponRepository_Factory(Provider<PendingCouponDao> pendingCouponDaoProvider,
      Provider<Executor> executorProvider) {
    this.pendingCouponDaoProvider = pendingCouponDaoProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public PendingCouponRepository get() {
    // Passes the DAO first and the executor second, matching the constructor; each call yields a
    // new repository.
    return newInstance(pendingCouponDaoProvider.get(), executorProvider.get());
  }

  public static PendingCouponRepository_Factory create(
      Provider<PendingCouponDao> pendingCouponDaoProvider, Provider<Executor> executorProvider) {
    return new PendingCouponRepository_Factory(pendingCouponDaoProvider, executorProvider);
  }

  public static PendingCouponRepository newInstance(PendingCouponDao pendingCouponDao,
      Executor executor) {
    return new PendingCouponRepository(pendingCouponDao, executor);
  }
}
