/*
 * Supplies AddToListAnalyticsBuilder objects to Dagger. The constructor only keeps a
 * UserModalityManager provider and a CouponAnalyticAction provider, and nothing is fetched from
 * them until get() runs. get() passes both fetched values to newInstance, which calls the
 * builder's constructor, so every get() produces a new builder.
 */
package com.taltelin.mobile.shoppinglist.analytics;

import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.shoppinglist.action.CouponAnalyticAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddToListAnalyticsBuilder_Factory implements Factory<AddToListAnalyticsBuilder> {

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<CouponAnalyticAction> couponAnalyticActionProvider;

  public AddToListAnalyticsBuilder_Factory(
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CouponAnalyticAction> couponAnalyticActionProvider) {
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.couponAnalyticActionProvider = couponAnalyticActionProvider;
  }

  @Override
  public AddToListAnalyticsBuilder get() {
    // Java evaluates arguments left to right, so the modality manager is fetched before the coupon
    // action. An exception from either provider propagates and no builder is made.
    return newInstance(userModalityManagerProvider.get(), couponAnalyticActionProvider.get());
  }

  public static AddToListAnalyticsBuilder_Factory create(
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CouponAnalyticAction> couponAnalyticActionProvider) {
    return new AddToListAnalyticsBuilder_Factory(userModalityManagerProvider, couponAnalyticActionProvider);
  }

  public static AddToListAnalyticsBuilder newInstance(UserModalityManager userModalityManager,
      CouponAnalyticAction couponAnalyticAction) {
    return new AddToListAnalyticsBuilder(userModalityManager, couponAnalyticAction);
  }
}
