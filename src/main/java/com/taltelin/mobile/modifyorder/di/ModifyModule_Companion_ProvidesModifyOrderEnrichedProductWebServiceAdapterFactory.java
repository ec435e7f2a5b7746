/*
 * Combines a ProductCatalogApi, the banner and a Context into an EnrichedProductWebServiceAdapter.
 * It asks for the same ProductCatalogApi type that the modify-order catalog API factory produces.
 * Its own output is the type the enriched product fetcher factory consumes, so by type it sits
 * between those two factories. The three providers are held unresolved and are only read when
 * get() runs.
 */
package com.taltelin.mobile.modifyorder.di;

import android.content.Context;

import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter;
import com.taltelin.mobile.commons.service.ProductCatalogApi;
import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the modify-order EnrichedProductWebServiceAdapter, built from the product catalog API,
 * the TaltelinBanner and a Context.
 */
public final class ModifyModule_Companion_ProvidesModifyOrderEnrichedProductWebServiceAdapterFactory implements Factory<EnrichedProductWebServiceAdapter> {
  /**
   * Stored as given and not read until get(); the constructor only assigns the three fields.
   */
  private final Provider<ProductCatalogApi> productCatalogApiProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<Context> contextProvider;

  public ModifyModule_Companion_ProvidesModifyOrderEnrichedProductWebServiceAdapterFactory(
      Provider<ProductCatalogApi> productCatalogApiProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Context> contextProvider) {
    this.productCatalogApiProvider = productCatalogApiProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EnrichedProductWebServiceAdapter get() {
    // Resolves the catalog API, the banner and the Context in that order on every call, then
    // delegates. Because this factory keeps no instance, any sharing of one adapter has to come
    // from the providers or their scope.
    return providesModifyOrderEnrichedProductWebServiceAdapter(productCatalogApiProvider.get(), taltelinBannerProvider.get(), contextProvider.get());
  }

  public static ModifyModule_Companion_ProvidesModifyOrderEnrichedProductWebServiceAdapterFactory create(
      Provider<ProductCatalogApi> productCatalogApiProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Context> contextProvider) {
    // Only forwards to the constructor, so create and new produce factories that behave the same.
    return new ModifyModule_Companion_ProvidesModifyOrderEnrichedProductWebServiceAdapterFactory(productCatalogApiProvider, taltelinBannerProvider, contextProvider);
  }

  public static EnrichedProductWebServiceAdapter providesModifyOrderEnrichedProductWebServiceAdapter(
      ProductCatalogApi productCatalogApi, TaltelinBanner taltelinBanner, Context context) {
    // checkNotNullFromProvides turns a null adapter from the module into a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(ModifyModule.Companion.providesModifyOrderEnrichedProductWebServiceAdapter(productCatalogApi, taltelinBanner, context));
  }
}
