/*
 * Produces the ProductCatalogApi used on the modify-order path from a Retrofit, a Context and a
 * ConfigurationComponent. The factory keeps the three providers and resolves them on each get().
 * It passes them to a static method that calls ModifyModule.Companion and throws if that returns
 * null.
 */
package com.taltelin.mobile.modifyorder.di;

import android.content.Context;

import com.taltelin.mobile.commons.service.ProductCatalogApi;
import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ModifyModule_Companion_ProvidesModifyOrderProductCatalogAPIFactory implements Factory<ProductCatalogApi> {
  /**
   * Held as a Provider, so the Retrofit instance is looked up per get() call rather than fixed
   * when the factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationComponent> configProvider;

  public ModifyModule_Companion_ProvidesModifyOrderProductCatalogAPIFactory(
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configProvider) {
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ProductCatalogApi get() {
    // There is no caching here: two get() calls mean two calls into ModifyModule.Companion, each
    // with freshly resolved arguments.
    return providesModifyOrderProductCatalogAPI(retrofitProvider.get(), contextProvider.get(), configProvider.get());
  }

  public static ModifyModule_Companion_ProvidesModifyOrderProductCatalogAPIFactory create(
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configProvider) {
    return new ModifyModule_Companion_ProvidesModifyOrderProductCatalogAPIFactory(retrofitProvider, contextProvider, configProvider);
  }

  public static ProductCatalogApi providesModifyOrderProductCatalogAPI(Retrofit retrofit,
      Context context, ConfigurationComponent configuration) {
    // The configProvider value arrives here as configuration. A null return fails at injection
    // with NullPointerException instead of surfacing later as a null ProductCatalogApi.
    return Preconditions.checkNotNullFromProvides(ModifyModule.Companion.providesModifyOrderProductCatalogAPI(retrofit, context, configuration));
  }
}
