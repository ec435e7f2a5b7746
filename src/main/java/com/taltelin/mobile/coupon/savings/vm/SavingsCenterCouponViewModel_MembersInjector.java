/*
 * Performs field injection on an existing SavingsCenterCouponViewModel. injectMembers pulls an
 * interceptor from the stored provider and hands it to the base list view model's injector, the
 * same step the factory's get runs after construction.
 */
package com.taltelin.mobile.coupon.savings.vm;

import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavingsCenterCouponViewModel_MembersInjector implements MembersInjector<SavingsCenterCouponViewModel> {
  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  public SavingsCenterCouponViewModel_MembersInjector(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<SavingsCenterCouponViewModel> create(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    return new SavingsCenterCouponViewModel_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(SavingsCenterCouponViewModel instance) {
    // The provider is called on every injection, so injecting the same instance twice may set a
    // different interceptor unless the provider is scoped.
    AbstractCouponListViewModel_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }
}
