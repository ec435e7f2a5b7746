/*
 * Sets the analytics interceptor on a BrowseCouponListViewModel that was already constructed, for
 * objects that need member injection only. It holds one provider and delegates the assignment to
 * the abstract coupon list view model's injector.
 */
package com.taltelin.mobile.coupon.browse.vm;

import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowseCouponListViewModel_MembersInjector implements MembersInjector<BrowseCouponListViewModel> {
  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  public BrowseCouponListViewModel_MembersInjector(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<BrowseCouponListViewModel> create(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    return new BrowseCouponListViewModel_MembersInjector(firebaseAnalyticsProvider);
  }

  /**
   * Asks the provider anew on each call, so injecting the same instance twice replaces the value
   * with whatever the provider returns then.
   */
  @Override
  public void injectMembers(BrowseCouponListViewModel instance) {
    AbstractCouponListViewModel_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }
}
