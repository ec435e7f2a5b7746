/*
 * Produces SbgCheckoutViewModel instances from nine injected providers covering the bag, payment
 * card, customer profile, checkout, pay, fraud-check, session-preference, session-builder and
 * analytics dependencies. The providers are captured once at construction and only resolved inside
 * get(). get() passes the resolved values to newInstance, the single place here that calls the
 * view model constructor.
 */
package com.taltelin.mobile.esbg.model;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.mobile.checkout.payment.PaymentCards;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.esbg.builders.SbgSessionBuilder;
import com.taltelin.mobile.esbg.interactors.SbgBagManager;
import com.taltelin.mobile.esbg.interactors.SbgPayManager;
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences;
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SbgCheckoutViewModel_Factory implements Factory<SbgCheckoutViewModel> {
  /**
   * Each field is read only in get() and is final, so the factory can be reused for any number of
   * view models.
   */
  private final Provider<SbgBagManager> bagManagerProvider;

  private final Provider<PaymentCards> paymentCardsProvider;

  private final Provider<CustomerProfileRepository> customerProfileProvider;

  /**
   * SbgCheckoutManager needs no import because, as an unqualified and unimported type, it resolves
   * to this same package, com.taltelin.mobile.esbg.model.
   */
  private final Provider<SbgCheckoutManager> sbgCheckoutManagerProvider;

  private final Provider<SbgPayManager> sbgPayManagerProvider;

  private final Provider<InAuthFraudService> inAuthFraudServiceProvider;

  private final Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider;

  private final Provider<SbgSessionBuilder> sbgSessionBuilderProvider;

  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  public SbgCheckoutViewModel_Factory(Provider<SbgBagManager> bagManagerProvider,
      Provider<PaymentCards> paymentCardsProvider,
      Provider<CustomerProfileRepository> customerProfileProvider,
      Provider<SbgCheckoutManager> sbgCheckoutManagerProvider,
      Provider<SbgPayManager> sbgPayManagerProvider,
      Provider<InAuthFraudService> inAuthFraudServiceProvider,
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider,
      Provider<SbgSessionBuilder> sbgSessionBuilderProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider) {
    this.bagManagerProvider = bagManagerProvider;
    this.paymentCardsProvider = paymentCardsProvider;
    this.customerProfileProvider = customerProfileProvider;
    this.sbgCheckoutManagerProvider = sbgCheckoutManagerProvider;
    this.sbgPayManagerProvider = sbgPayManagerProvider;
    this.inAuthFraudServiceProvider = inAuthFraudServiceProvider;
    this.sbgCurrentSessionPreferencesProvider = sbgCurrentSessionPreferencesProvider;
    this.sbgSessionBuilderProvider = sbgSessionBuilderProvider;
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
  }

  /**
   * Resolves the nine providers left to right in one expression and builds the view model from the
   * results. An exception from any provider, the fraud service provider for example, aborts the
   * whole build, and nothing partial is returned.
   */
  @Override
  public SbgCheckoutViewModel get() {
    return newInstance(bagManagerProvider.get(), paymentCardsProvider.get(), customerProfileProvider.get(), sbgCheckoutManagerProvider.get(), sbgPayManagerProvider.get(), inAuthFraudServiceProvider.get(), sbgCurrentSessionPreferencesProvider.get(), sbgSessionBuilderProvider.get(), bannerAnalyticsProvider.get());
  }

  /**
   * Equivalent to calling the constructor. Every call yields a distinct factory wrapping the
   * providers it was given.
   */
  public static SbgCheckoutViewModel_Factory create(Provider<SbgBagManager> bagManagerProvider,
      Provider<PaymentCards> paymentCardsProvider,
      Provider<CustomerProfileRepository> customerProfileProvider,
      Provider<SbgCheckoutManager> sbgCheckoutManagerProvider,
      Provider<SbgPayManager> sbgPayManagerProvider,
      Provider<InAuthFraudService> inAuthFraudServiceProvider,
      Provider<SbgCurrentSessionPreferences> sbgCurrentSessionPreferencesProvider,
      Provider<SbgSessionBuilder> sbgSessionBuilderProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider) {
    return new SbgCheckoutViewModel_Factory(bagManagerProvider, paymentCardsProvider, customerProfileProvider, sbgCheckoutManagerProvider, sbgPayManagerProvider, inAuthFraudServiceProvider, sbgCurrentSessionPreferencesProvider, sbgSessionBuilderProvider, bannerAnalyticsProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold the
   * dependencies. Arguments go to the SbgCheckoutViewModel constructor in exactly this order, and
   * because the nine parameter types all differ, a caller cannot swap two of them without a
   * compile error.
   */
  public static SbgCheckoutViewModel newInstance(SbgBagManager bagManager, PaymentCards paymentCards,
      CustomerProfileRepository customerProfileRepository,
      SbgCheckoutManager sbgCheckoutManager, SbgPayManager sbgPayManager,
      InAuthFraudService inAuthFraudService,
      SbgCurrentSessionPreferences sbgCurrentSessionPreferences,
      SbgSessionBuilder sbgSessionBuilder, BannerAnalytics bannerAnalytics) {
    return new SbgCheckoutViewModel(bagManager, paymentCards, customerProfileRepository, sbgCheckoutManager, sbgPayManager, inAuthFraudService, sbgCurrentSessionPreferences, sbgSessionBuilder, bannerAnalytics);
  }
}
