/*
 * Turns a Retrofit, a Context and a ConfigurationComponent into a ModifyAPI for Dagger. Each get()
 * pulls one value from every provider and hands the three values to provideModifyAPI. That method
 * leaves construction to ModifyModule.Companion and rejects a null result.
 */
package com.taltelin.mobile.modifyorder.di;

import android.content.Context;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modifyorder.network.ModifyAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ModifyModule_Companion_ProvideModifyAPIFactory implements Factory<ModifyAPI> {
  /**
   * The providers are stored unresolved, so building the factory fetches nothing; values are only
   * read inside get().
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationComponent> configProvider;

  public ModifyModule_Companion_ProvideModifyAPIFactory(Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider, Provider<ConfigurationComponent> configProvider) {
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ModifyAPI get() {
    // The providers are queried left to right (Retrofit, Context, configuration) on every call.
    // Whether that yields fresh or shared instances depends on each provider, not on this factory.
    return provideModifyAPI(retrofitProvider.get(), contextProvider.get(), configProvider.get());
  }

  public static ModifyModule_Companion_ProvideModifyAPIFactory create(
      Provider<Retrofit> retrofitProvider, Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configProvider) {
    return new ModifyModule_Companion_ProvideModifyAPIFactory(retrofitProvider, contextProvider, configProvider);
  }

  public static ModifyAPI provideModifyAPI(Retrofit retrofit, Context context,
      ConfigurationComponent config) {
    // If the module method returns null, this throws NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(ModifyModule.Companion.provideModifyAPI(retrofit, context, config));
  }
}
