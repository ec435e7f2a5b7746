/*
 * Injects the inherited firebaseAnalytics field into a CouponGroupViewModel that already exists.
 * It delegates to AbstractCouponListViewModel_MembersInjector.injectFirebaseAnalytics, the same
 * code that CouponGroupViewModel_Factory.get() uses.
 */
package com.taltelin.mobile.coupon.list.vm;

import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponGroupViewModel_MembersInjector implements MembersInjector<CouponGroupViewModel> {
  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  public CouponGroupViewModel_MembersInjector(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<CouponGroupViewModel> create(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    return new CouponGroupViewModel_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(CouponGroupViewModel instance) {
    // The provider is asked again on every call, so injecting the same instance twice reassigns
    // the field.
    AbstractCouponListViewModel_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }
}
