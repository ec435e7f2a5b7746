/*
 * Produces QuoteAndPromisingServiceManager objects from a single QuotesAndPromisingService
 * provider. The create method wraps the provider, and get resolves it on every call and passes the
 * service to newInstance, which calls the constructor.
 */
package com.taltelin.mobile.checkout.interactors;

import com.taltelin.mobile.checkout.service.api.QuotesAndPromisingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuoteAndPromisingServiceManager_Factory implements Factory<QuoteAndPromisingServiceManager> {
  private final Provider<QuotesAndPromisingService> quotesAndPromisingServiceProvider;

  public QuoteAndPromisingServiceManager_Factory(
      Provider<QuotesAndPromisingService> quotesAndPromisingServiceProvider) {
    this.quotesAndPromisingServiceProvider = quotesAndPromisingServiceProvider;
  }

  /**
   * No instance is cached, so repeated calls yield separate managers; only the provider's scope
   * decides whether they share one service.
   */
  @Override
  public QuoteAndPromisingServiceManager get() {
    return newInstance(quotesAndPromisingServiceProvider.get());
  }

  public static QuoteAndPromisingServiceManager_Factory create(
      Provider<QuotesAndPromisingService> quotesAndPromisingServiceProvider) {
    return new QuoteAndPromisingServiceManager_Factory(quotesAndPromisingServiceProvider);
  }

  public static QuoteAndPromisingServiceManager newInstance(
      QuotesAndPromisingService quotesAndPromisingService) {
    return new QuoteAndPromisingServiceManager(quotesAndPromisingService);
  }
}
