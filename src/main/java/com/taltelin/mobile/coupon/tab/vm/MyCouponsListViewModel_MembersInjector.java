/*
 * Sets the firebase analytics member on a MyCouponsListViewModel that already exists, by
 * delegating to the AbstractCouponListViewModel member injector. Each injectMembers call pulls one
 * value from the stored provider.
 */
package com.taltelin.mobile.coupon.tab.vm;

import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCouponsListViewModel_MembersInjector implements MembersInjector<MyCouponsListViewModel> {
  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  public MyCouponsListViewModel_MembersInjector(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  /**
   * Wraps the provider in a new injector without calling it.
   */
  public static MembersInjector<MyCouponsListViewModel> create(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    return new MyCouponsListViewModel_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(MyCouponsListViewModel instance) {
    // The provider is resolved at injection time, not at construction, so each call can receive a
    // different interceptor if the provider is unscoped.
    AbstractCouponListViewModel_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }
}
