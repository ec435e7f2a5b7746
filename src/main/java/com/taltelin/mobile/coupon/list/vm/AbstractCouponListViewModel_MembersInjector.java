/*
 * Sets the firebaseAnalytics field of an AbstractCouponListViewModel after it is built.
 * injectMembers takes a FirebaseAnalyticsInterceptor from the stored provider and passes it to the
 * static injectFirebaseAnalytics, which assigns the field directly. The group view model's factory
 * and members injector both call that same static method, so every injection path sets the field
 * in the same way.
 */
package com.taltelin.mobile.coupon.list.vm;

import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCoupons;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AbstractCouponListViewModel_MembersInjector<PageScope extends AnalyticsScopeWithCoupons> implements MembersInjector<AbstractCouponListViewModel<PageScope>> {
  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  public AbstractCouponListViewModel_MembersInjector(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static <PageScope extends AnalyticsScopeWithCoupons> MembersInjector<AbstractCouponListViewModel<PageScope>> create(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    return new AbstractCouponListViewModel_MembersInjector<PageScope>(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(AbstractCouponListViewModel<PageScope> instance) {
    // get() runs again on every injectMembers call; the provider's binding decides whether the
    // interceptor it returns is shared.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel.firebaseAnalytics")
  public static <PageScope extends AnalyticsScopeWithCoupons> void injectFirebaseAnalytics(
      AbstractCouponListViewModel<PageScope> instance, FirebaseAnalyticsInterceptor firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
