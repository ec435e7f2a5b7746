/*
 * Sets the analytics interceptor on an AllCashBackDealsListViewModel that already exists, without
 * constructing anything. create() and the constructor only wrap the provider. Each injectMembers
 * call fetches a fresh value from it and hands it to the base list view model's helper, the same
 * step the factory's get() performs.
 */
package com.taltelin.mobile.coupon.cashback.tab.vm;

import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllCashBackDealsListViewModel_MembersInjector implements MembersInjector<AllCashBackDealsListViewModel> {
  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  public AllCashBackDealsListViewModel_MembersInjector(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<AllCashBackDealsListViewModel> create(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    return new AllCashBackDealsListViewModel_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(AllCashBackDealsListViewModel instance) {
    AbstractCouponListViewModel_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }
}
