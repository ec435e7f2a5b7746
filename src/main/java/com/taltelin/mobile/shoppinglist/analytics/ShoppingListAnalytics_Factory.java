/*
 * Supplies ShoppingListAnalytics to Dagger from three stored providers, one of which yields an
 * AddToListAnalyticsBuilder, the type built by the neighbouring factory. get() reads the
 * Telemeter, CouponAnalyticAction and builder providers in that order. It passes the results to
 * newInstance, which constructs a fresh ShoppingListAnalytics each time. create() does the same
 * wiring as the public constructor in static form.
 */
package com.taltelin.mobile.shoppinglist.analytics;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.shoppinglist.action.CouponAnalyticAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListAnalytics_Factory implements Factory<ShoppingListAnalytics> {

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<CouponAnalyticAction> couponAnalyticActionProvider;

  /**
   * The builder also arrives through a provider, so whether it is shared or new on each get()
   * depends on how that provider is bound, not on this class.
   */
  private final Provider<AddToListAnalyticsBuilder> addToListAnalyticsBuilderProvider;

  public ShoppingListAnalytics_Factory(Provider<Telemeter> telemeterProvider,
      Provider<CouponAnalyticAction> couponAnalyticActionProvider,
      Provider<AddToListAnalyticsBuilder> addToListAnalyticsBuilderProvider) {
    this.telemeterProvider = telemeterProvider;
    this.couponAnalyticActionProvider = couponAnalyticActionProvider;
    this.addToListAnalyticsBuilderProvider = addToListAnalyticsBuilderProvider;
  }

  @Override
  public ShoppingListAnalytics get() {
    return newInstance(telemeterProvider.get(), couponAnalyticActionProvider.get(), addToListAnalyticsBuilderProvider.get());
  }

  public static ShoppingListAnalytics_Factory create(Provider<Telemeter> telemeterProvider,
      Provider<CouponAnalyticAction> couponAnalyticActionProvider,
      Provider<AddToListAnalyticsBuilder> addToListAnalyticsBuilderProvider) {
    return new ShoppingListAnalytics_Factory(telemeterProvider, couponAnalyticActionProvider, addToListAnalyticsBuilderProvider);
  }

  public static ShoppingListAnalytics newInstance(Telemeter telemeter,
      CouponAnalyticAction couponAnalyticAction,
      AddToListAnalyticsBuilder addToListAnalyticsBuilder) {
    return new ShoppingListAnalytics(telemeter, couponAnalyticAction, addToListAnalyticsBuilder);
  }
}
