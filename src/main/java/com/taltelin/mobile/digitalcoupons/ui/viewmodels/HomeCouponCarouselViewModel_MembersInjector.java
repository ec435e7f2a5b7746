/*
 * Applies the one field injection that HomeCouponCarouselViewModel needs after construction. It
 * holds a provider for the Firebase analytics interceptor and, for each instance passed to
 * injectMembers, fetches a value and sets it through AbstractCouponListViewModel's members
 * injector.
 */
package com.taltelin.mobile.digitalcoupons.ui.viewmodels;

import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCouponCarouselViewModel_MembersInjector implements MembersInjector<HomeCouponCarouselViewModel> {
  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  public HomeCouponCarouselViewModel_MembersInjector(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<HomeCouponCarouselViewModel> create(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    return new HomeCouponCarouselViewModel_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(HomeCouponCarouselViewModel instance) {
    // The provider is queried on every call, so each injected instance receives whatever the
    // provider returns at that moment.
    AbstractCouponListViewModel_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }
}
