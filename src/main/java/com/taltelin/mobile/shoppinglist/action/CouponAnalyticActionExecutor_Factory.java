/*
 * Dagger factory for CouponAnalyticActionExecutor, whose only dependency is the product coupon
 * analytic action manager. create wraps the provider, get resolves it and newInstance calls the
 * constructor.
 */
package com.taltelin.mobile.shoppinglist.action;

import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponAnalyticActionExecutor_Factory
    implements Factory<CouponAnalyticActionExecutor> {
  private final Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider;

  public CouponAnalyticActionExecutor_Factory(
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider) {
    this.productCouponAnalyticActionManagerProvider = productCouponAnalyticActionManagerProvider;
  }

  @Override
  public CouponAnalyticActionExecutor get() {
    // The manager is resolved again on each call and a new executor is returned every time.
    return newInstance(productCouponAnalyticActionManagerProvider.get());
  }

  public static CouponAnalyticActionExecutor_Factory create(
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider) {
    return new CouponAnalyticActionExecutor_Factory(productCouponAnalyticActionManagerProvider);
  }

  /**
   * Builds straight from a manager already in hand, skipping the provider.
   */
  public static CouponAnalyticActionExecutor newInstance(
      ProductCouponAnalyticActionManager productCouponAnalyticActionManager) {
    return new CouponAnalyticActionExecutor(productCouponAnalyticActionManager);
  }
}
