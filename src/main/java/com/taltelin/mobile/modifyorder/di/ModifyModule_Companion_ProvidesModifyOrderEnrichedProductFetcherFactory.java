/*
 * Builds an EnrichedProductFetcher from an EnrichedProductWebServiceAdapter and a Context. Both
 * providers are held unresolved until get(), which reads the adapter first and then the Context.
 * It passes both to the static provider method, which delegates to ModifyModule.Companion and
 * throws on a null result. The adapter type it takes is the same type the modify-order adapter
 * factory in this package produces.
 */
package com.taltelin.mobile.modifyorder.di;

import android.content.Context;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyModule_Companion_ProvidesModifyOrderEnrichedProductFetcherFactory implements Factory<EnrichedProductFetcher> {
  /**
   * This provider is only read in get(), so no adapter is built when the factory is created.
   */
  private final Provider<EnrichedProductWebServiceAdapter> adapterProvider;

  private final Provider<Context> contextProvider;

  public ModifyModule_Companion_ProvidesModifyOrderEnrichedProductFetcherFactory(
      Provider<EnrichedProductWebServiceAdapter> adapterProvider,
      Provider<Context> contextProvider) {
    this.adapterProvider = adapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EnrichedProductFetcher get() {
    // The adapter is resolved before the Context; if the adapter provider throws, the Context
    // provider is never called.
    return providesModifyOrderEnrichedProductFetcher(adapterProvider.get(), contextProvider.get());
  }

  public static ModifyModule_Companion_ProvidesModifyOrderEnrichedProductFetcherFactory create(
      Provider<EnrichedProductWebServiceAdapter> adapterProvider,
      Provider<Context> contextProvider) {
    return new ModifyModule_Companion_ProvidesModifyOrderEnrichedProductFetcherFactory(adapterProvider, contextProvider);
  }

  public static EnrichedProductFetcher providesModifyOrderEnrichedProductFetcher(
      EnrichedProductWebServiceAdapter adapter, Context context) {
    // A null fetcher from the module becomes a NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(ModifyModule.Companion.providesModifyOrderEnrichedProductFetcher(adapter, context));
  }
}
