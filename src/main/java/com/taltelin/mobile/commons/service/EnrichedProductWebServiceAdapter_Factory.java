/*
 * Supplies EnrichedProductWebServiceAdapter instances to Dagger from providers of the product
 * catalog API, the banner and an Android context. Each get call reads the three providers and
 * builds a new adapter through newInstance.
 */
package com.taltelin.mobile.commons.service;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnrichedProductWebServiceAdapter_Factory implements Factory<EnrichedProductWebServiceAdapter> {
  private final Provider<ProductCatalogApi> productCatalogApiProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<Context> contextProvider;

  public EnrichedProductWebServiceAdapter_Factory(
      Provider<ProductCatalogApi> productCatalogApiProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Context> contextProvider) {
    this.productCatalogApiProvider = productCatalogApiProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EnrichedProductWebServiceAdapter get() {
    // The argument order (API, banner, context) must match the adapter constructor.
    return newInstance(productCatalogApiProvider.get(), taltelinBannerProvider.get(), contextProvider.get());
  }

  /**
   * Holds the providers without reading them, so nothing is resolved until get runs.
   */
  public static EnrichedProductWebServiceAdapter_Factory create(
      Provider<ProductCatalogApi> productCatalogApiProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Context> contextProvider) {
    return new EnrichedProductWebServiceAdapter_Factory(productCatalogApiProvider, taltelinBannerProvider, contextProvider);
  }

  /**
   * Lets callers with resolved instances build the adapter without providers; get uses this same
   * path.
   */
  public static EnrichedProductWebServiceAdapter newInstance(ProductCatalogApi productCatalogApi,
      TaltelinBanner taltelinBanner, Context context) {
    return new EnrichedProductWebServiceAdapter(productCatalogApi, taltelinBanner, context);
  }
}
