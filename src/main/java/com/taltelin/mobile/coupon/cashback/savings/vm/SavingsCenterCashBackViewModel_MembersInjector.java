/*
 * Sets the one injectable field of an existing SavingsCenterCashBackViewModel, a
 * FirebaseAnalyticsInterceptor. It delegates to the injector of AbstractCouponListViewModel, which
 * owns that field. It performs the same step that SavingsCenterCashBackViewModel_Factory.get runs
 * after construction, so applying both to one instance just sets the field twice.
 */
package com.taltelin.mobile.coupon.cashback.savings.vm;

import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavingsCenterCashBackViewModel_MembersInjector implements MembersInjector<SavingsCenterCashBackViewModel> {
  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  public SavingsCenterCashBackViewModel_MembersInjector(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<SavingsCenterCashBackViewModel> create(
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    return new SavingsCenterCashBackViewModel_MembersInjector(firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(SavingsCenterCashBackViewModel instance) {
    // The provider is asked anew on every call, and nothing is cached in this injector.
    AbstractCouponListViewModel_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }
}
