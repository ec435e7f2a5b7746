/*
 * Supplies a RecommendedProductWebServiceAdapter to Dagger by calling
 * ItemCacheModule.Companion.providesRecommendedItemsWebServiceAdapter with a Retrofit instance, a
 * Context, a ConfigurationComponent and a banner. get() reads the four providers and passes the
 * values through the static helper, which forwards them to the module method and rejects a null
 * result. create() builds the factory from providers, and the module method alone decides how the
 * adapter is made.
 */
package com.taltelin.mobile.itemcache.dagger;

import android.content.Context;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.itemcache.service.ws.RecommendedProductWebServiceAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ItemCacheModule_Companion_ProvidesRecommendedItemsWebServiceAdapterFactory implements Factory<RecommendedProductWebServiceAdapter> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationComponent> configProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public ItemCacheModule_Companion_ProvidesRecommendedItemsWebServiceAdapterFactory(
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public RecommendedProductWebServiceAdapter get() {
    // Every get() reads all four providers and calls the module method again. Nothing here caches
    // the adapter, so sharing one adapter depends on how the graph scopes this binding.
    return providesRecommendedItemsWebServiceAdapter(retrofitProvider.get(), contextProvider.get(), configProvider.get(), taltelinBannerProvider.get());
  }

  public static ItemCacheModule_Companion_ProvidesRecommendedItemsWebServiceAdapterFactory create(
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new ItemCacheModule_Companion_ProvidesRecommendedItemsWebServiceAdapterFactory(retrofitProvider, contextProvider, configProvider, taltelinBannerProvider);
  }

  public static RecommendedProductWebServiceAdapter providesRecommendedItemsWebServiceAdapter(
      Retrofit retrofit, Context context, ConfigurationComponent config,
      TaltelinBanner taltelinBanner) {
    // A null return from the module method becomes a NullPointerException from
    // checkNotNullFromProvides rather than a null handed to whatever depends on this binding.
    return Preconditions.checkNotNullFromProvides(ItemCacheModule.Companion.providesRecommendedItemsWebServiceAdapter(retrofit, context, config, taltelinBanner));
  }
}
