/*
 * Sets the analytics interceptor on an existing CouponDetailViewModel by delegating to
 * AbstractCouponListViewModel_MembersInjector, for instances built without going through the
 * factory's get().
 */
package com.taltelin.mobile.coupon.details.vm;

import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponDetailViewModel_MembersInjector implements MembersInjector<CouponDetailViewModel> {
  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  public CouponDetailViewModel_MembersInjector(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<CouponDetailViewModel> create(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    return new CouponDetailViewModel_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(CouponDetailViewModel instance) {
    // Calls the provider once per injection, so two instances receive whatever the provider
    // returns on two separate calls.
    AbstractCouponListViewModel_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }
}
