/*
 * Turns EnrichedProductApiModule's ProductRetriever binding into a Dagger Factory. It stores the
 * module and providers for a ProductCatalogApi, a TaltelinBanner and an Android Context. get()
 * resolves these in that order, and the static providesProductRetriever forwards them to the
 * module method and guards the result against null.
 */
package com.taltelin.mobile.productcatalog.dagger;

import android.content.Context;

import com.taltelin.mobile.commons.contract.ProductRetriever;
import com.taltelin.mobile.commons.service.ProductCatalogApi;
import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnrichedProductApiModule_ProvidesProductRetrieverFactory implements Factory<ProductRetriever> {
  private final EnrichedProductApiModule module;

  private final Provider<ProductCatalogApi> productCatalogApiProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<Context> contextProvider;

  public EnrichedProductApiModule_ProvidesProductRetrieverFactory(EnrichedProductApiModule module,
      Provider<ProductCatalogApi> productCatalogApiProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.productCatalogApiProvider = productCatalogApiProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductRetriever get() {
    // Each call resolves all three providers before the module runs, so an exception thrown by any
    // provider surfaces here before a retriever is built.
    return providesProductRetriever(module, productCatalogApiProvider.get(), taltelinBannerProvider.get(), contextProvider.get());
  }

  public static EnrichedProductApiModule_ProvidesProductRetrieverFactory create(
      EnrichedProductApiModule module, Provider<ProductCatalogApi> productCatalogApiProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Context> contextProvider) {
    // Same as calling the constructor with these four arguments.
    return new EnrichedProductApiModule_ProvidesProductRetrieverFactory(module, productCatalogApiProvider, taltelinBannerProvider, contextProvider);
  }

  public static ProductRetriever providesProductRetriever(EnrichedProductApiModule instance,
      ProductCatalogApi productCatalogApi, TaltelinBanner taltelinBanner, Context context) {
    // A null return from the module method throws NullPointerException, so callers never receive a
    // null ProductRetriever.
    return Preconditions.checkNotNullFromProvides(instance.providesProductRetriever(productCatalogApi, taltelinBanner, context));
  }
}
