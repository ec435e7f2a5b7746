/*
 * Supplies the coupon list presenter by delegating to a ProductCouponListModule that already holds
 * every input, so no providers are needed. Each get() call runs the module method again and so
 * yields a new presenter object.
 */
package com.taltelin.mobile.productcatalog.productdetails.config;

import com.taltelin.mobile.productcatalog.productdetails.contract.ProductCouponListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductCouponListModule_GetProductCouponListPresenterFactory
    implements Factory<ProductCouponListContract.Presenter> {
  private final ProductCouponListModule module;

  public ProductCouponListModule_GetProductCouponListPresenterFactory(
      ProductCouponListModule module) {
    this.module = module;
  }

  @Override
  public ProductCouponListContract.Presenter get() {
    return getProductCouponListPresenter(module);
  }

  public static ProductCouponListModule_GetProductCouponListPresenterFactory create(
      ProductCouponListModule module) {
    return new ProductCouponListModule_GetProductCouponListPresenterFactory(module);
  }

  public static ProductCouponListContract.Presenter getProductCouponListPresenter(
      ProductCouponListModule instance) {
    // If the module returns null, as it does for an unrecognized fromScreen,
    // checkNotNullFromProvides throws NullPointerException rather than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.getProductCouponListPresenter());
  }
}
