/*
 * Supplies MyAccountCouponActionExecutor objects to the injector. get() resolves a preferences
 * manager and a coupon repository from the held providers and hands them, in that order, to
 * newInstance, which calls the constructor directly.
 */
package com.taltelin.mobile.myaccount.action;

import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.couponsreformation.repository.CouponRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only the two providers and keeps no built instance, so each get() yields a distinct
 * executor.
 */
public final class MyAccountCouponActionExecutor_Factory implements Factory<MyAccountCouponActionExecutor> {
  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  public MyAccountCouponActionExecutor_Factory(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public MyAccountCouponActionExecutor get() {
    return newInstance(preferencesManagerProvider.get(), couponRepositoryProvider.get());
  }

  public static MyAccountCouponActionExecutor_Factory create(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new MyAccountCouponActionExecutor_Factory(preferencesManagerProvider, couponRepositoryProvider);
  }

  /**
   * Static entry point that bypasses the providers, for callers that already hold both
   * dependencies; the argument order must match the executor's constructor.
   */
  public static MyAccountCouponActionExecutor newInstance(
      TaltelinPreferencesManager preferencesManager, CouponRepository couponRepository) {
    return new MyAccountCouponActionExecutor(preferencesManager, couponRepository);
  }
}
