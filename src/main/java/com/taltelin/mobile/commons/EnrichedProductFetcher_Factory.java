/*
 * Supplies EnrichedProductFetcher instances to Dagger from four providers: a product retriever, an
 * Android context, a feature string and a monetization flag. Each get call reads all four and
 * passes them to newInstance.
 */
package com.taltelin.mobile.commons;

import android.content.Context;

import com.taltelin.mobile.commons.contract.ProductRetriever;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnrichedProductFetcher_Factory implements Factory<EnrichedProductFetcher> {
  private final Provider<ProductRetriever> productRetrieverProvider;

  private final Provider<Context> contextProvider;

  private final Provider<String> featureProvider;

  private final Provider<Boolean> isMonetizationEnabledProvider;

  public EnrichedProductFetcher_Factory(Provider<ProductRetriever> productRetrieverProvider,
      Provider<Context> contextProvider, Provider<String> featureProvider,
      Provider<Boolean> isMonetizationEnabledProvider) {
    this.productRetrieverProvider = productRetrieverProvider;
    this.contextProvider = contextProvider;
    this.featureProvider = featureProvider;
    this.isMonetizationEnabledProvider = isMonetizationEnabledProvider;
  }

  @Override
  public EnrichedProductFetcher get() {
    // The boxed Boolean from the flag provider is unboxed into newInstance's primitive boolean
    // parameter, so a provider that returns null throws NullPointerException here.
    return newInstance(productRetrieverProvider.get(), contextProvider.get(), featureProvider.get(), isMonetizationEnabledProvider.get());
  }

  public static EnrichedProductFetcher_Factory create(
      Provider<ProductRetriever> productRetrieverProvider, Provider<Context> contextProvider,
      Provider<String> featureProvider, Provider<Boolean> isMonetizationEnabledProvider) {
    return new EnrichedProductFetcher_Factory(productRetrieverProvider, contextProvider, featureProvider, isMonetizationEnabledProvider);
  }

  /**
   * Takes a primitive boolean, so direct callers cannot pass null for the flag; get uses this same
   * method, so both paths share one constructor call.
   */
  public static EnrichedProductFetcher newInstance(ProductRetriever productRetriever,
      Context context, String feature, boolean isMonetizationEnabled) {
    return new EnrichedProductFetcher(productRetriever, context, feature, isMonetizationEnabled);
  }
}
