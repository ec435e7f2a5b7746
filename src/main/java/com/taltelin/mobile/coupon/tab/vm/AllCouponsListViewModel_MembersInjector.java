/*
 * Sets the firebase analytics member on an AllCouponsListViewModel that already exists, by
 * delegating to the AbstractCouponListViewModel member injector. Each injectMembers call pulls one
 * value from the stored provider.
 */
package com.taltelin.mobile.coupon.tab.vm;

import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllCouponsListViewModel_MembersInjector implements MembersInjector<AllCouponsListViewModel> {
  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  public AllCouponsListViewModel_MembersInjector(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  /**
   * Wraps the provider in a new injector without calling it.
   */
  public static MembersInjector<AllCouponsListViewModel> create(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    return new AllCouponsListViewModel_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(AllCouponsListViewModel instance) {
    // The provider is resolved at injection time, not at construction, so each call can receive a
    // different interceptor if the provider is unscoped.
    AbstractCouponListViewModel_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }
}
