/*
 * Fills in the one injected member of an existing ProductCouponsListViewModel, its
 * FirebaseAnalyticsInterceptor, by sending it through the AbstractCouponListViewModel injector.
 * This is the same step ProductCouponsListViewModel_Factory.get() runs after construction.
 */
package com.taltelin.mobile.coupon.product.vm;

import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCouponsListViewModel_MembersInjector implements MembersInjector<ProductCouponsListViewModel> {
  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  public ProductCouponsListViewModel_MembersInjector(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<ProductCouponsListViewModel> create(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    return new ProductCouponsListViewModel_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(ProductCouponsListViewModel instance) {
    // The provider is asked once per call. Calling this twice on the same view model replaces the
    // first interceptor with the second.
    AbstractCouponListViewModel_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }
}
