/*
 * Builds OrderCompleteAnalyticManager instances for Dagger from four providers: banner analytics,
 * the checkout domain object, the Firebase interceptor and an Android Context. The constructor and
 * create() only store the providers and resolve nothing. get() pulls one value from each provider
 * and hands them to newInstance, which calls the manager's constructor, so every get() call makes
 * a new manager.
 */
package com.taltelin.mobile.checkout.ui.ordercomplete.analytics;

import android.content.Context;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.checkout.domain.ClickListCheckout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCompleteAnalyticManager_Factory implements Factory<OrderCompleteAnalyticManager> {
  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  private final Provider<ClickListCheckout> clicklistCheckoutProvider;

  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  private final Provider<Context> contextProvider;

  public OrderCompleteAnalyticManager_Factory(Provider<BannerAnalytics> bannerAnalyticsProvider,
      Provider<ClickListCheckout> clicklistCheckoutProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider,
      Provider<Context> contextProvider) {
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
    this.clicklistCheckoutProvider = clicklistCheckoutProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderCompleteAnalyticManager get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order banner,
    // checkout, Firebase, context; a provider that throws stops the build before the manager
    // exists.
    return newInstance(bannerAnalyticsProvider.get(), clicklistCheckoutProvider.get(), firebaseAnalyticsProvider.get(), contextProvider.get());
  }

  public static OrderCompleteAnalyticManager_Factory create(
      Provider<BannerAnalytics> bannerAnalyticsProvider,
      Provider<ClickListCheckout> clicklistCheckoutProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider,
      Provider<Context> contextProvider) {
    return new OrderCompleteAnalyticManager_Factory(bannerAnalyticsProvider, clicklistCheckoutProvider, firebaseAnalyticsProvider, contextProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies build the manager without any
   * providers; the argument order matches the manager's constructor.
   */
  public static OrderCompleteAnalyticManager newInstance(BannerAnalytics bannerAnalytics,
      ClickListCheckout clicklistCheckout, FirebaseAnalyticsInterceptor firebaseAnalytics,
      Context context) {
    return new OrderCompleteAnalyticManager(bannerAnalytics, clicklistCheckout, firebaseAnalytics, context);
  }
}
