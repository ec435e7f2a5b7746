/*
 * Exposes OAuthApi to the graph by taking a Retrofit from its provider and letting the
 * OAuthNetworkModule companion turn it into the API. A null result throws a NullPointerException.
 */
package com.taltelin.mobile.http;

import com.taltelin.mobile.oauth.service.OAuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OAuthNetworkModule_Companion_ProvideOauthApi$http_adapter_releaseFactory implements Factory<OAuthApi> {
  private final Provider<Retrofit> retrofitProvider;

  public OAuthNetworkModule_Companion_ProvideOauthApi$http_adapter_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuthApi get() {
    // The Retrofit is resolved on every get(), so the companion is asked for the API again each
    // time unless the binding is scoped elsewhere.
    return provideOauthApi$http_adapter_release(retrofitProvider.get());
  }

  public static OAuthNetworkModule_Companion_ProvideOauthApi$http_adapter_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new OAuthNetworkModule_Companion_ProvideOauthApi$http_adapter_releaseFactory(retrofitProvider);
  }

  public static OAuthApi provideOauthApi$http_adapter_release(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(OAuthNetworkModule.Companion.provideOauthApi$http_adapter_release(retrofit));
  }
}
