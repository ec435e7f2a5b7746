/*
 * Builds a YellowTagItemsWebServiceAdapter from four inputs: a Retrofit, a Context, a
 * ConfigurationComponent and the banner. Construction and the null check go through one static
 * method, used both by get() and by any caller that already holds the four values. Either way, the
 * same ModifyModule.Companion call runs under the same non-null rule. The providers stay
 * unresolved until get() runs.
 */
package com.taltelin.mobile.modifyorder.di;

import android.content.Context;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.yellowtag.service.ws.YellowTagItemsWebServiceAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies YellowTagItemsWebServiceAdapter from Retrofit, Context, configuration and TaltelinBanner,
 * leaving construction to ModifyModule.Companion.
 */
public final class ModifyModule_Companion_ProvidesYellowTagItemsWebServiceAdapterFactory implements Factory<YellowTagItemsWebServiceAdapter> {
  /**
   * All four providers are stored as given and none is touched before get(), so a provider that
   * fails shows its error there, not at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationComponent> configProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public ModifyModule_Companion_ProvidesYellowTagItemsWebServiceAdapterFactory(
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public YellowTagItemsWebServiceAdapter get() {
    // The providers are resolved in declaration order each time: Retrofit, Context, configuration,
    // then the banner. If an earlier get() throws, the later providers are not called and no
    // adapter is built.
    return providesYellowTagItemsWebServiceAdapter(retrofitProvider.get(), contextProvider.get(), configProvider.get(), taltelinBannerProvider.get());
  }

  public static ModifyModule_Companion_ProvidesYellowTagItemsWebServiceAdapterFactory create(
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    // Argument order matches the constructor, and each parameter has a distinct type, so a swapped
    // pair would not compile.
    return new ModifyModule_Companion_ProvidesYellowTagItemsWebServiceAdapterFactory(retrofitProvider, contextProvider, configProvider, taltelinBannerProvider);
  }

  public static YellowTagItemsWebServiceAdapter providesYellowTagItemsWebServiceAdapter(
      Retrofit retrofit, Context context, ConfigurationComponent config,
      TaltelinBanner taltelinBanner) {
    // Returns the module's adapter unchanged, or throws NullPointerException when the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(ModifyModule.Companion.providesYellowTagItemsWebServiceAdapter(retrofit, context, config, taltelinBanner));
  }
}
