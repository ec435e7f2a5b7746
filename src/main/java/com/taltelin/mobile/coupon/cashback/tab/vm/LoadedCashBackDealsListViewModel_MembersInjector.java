/*
 * Injects only the analytics interceptor into an existing LoadedCashBackDealsListViewModel. The
 * provider is stored by the constructor or create(), and each injectMembers call resolves it anew
 * and delegates to the base list view model's helper, matching the post-construction step in the
 * matching factory.
 */
package com.taltelin.mobile.coupon.cashback.tab.vm;

import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadedCashBackDealsListViewModel_MembersInjector implements MembersInjector<LoadedCashBackDealsListViewModel> {
  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  public LoadedCashBackDealsListViewModel_MembersInjector(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<LoadedCashBackDealsListViewModel> create(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    return new LoadedCashBackDealsListViewModel_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(LoadedCashBackDealsListViewModel instance) {
    AbstractCouponListViewModel_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }
}
