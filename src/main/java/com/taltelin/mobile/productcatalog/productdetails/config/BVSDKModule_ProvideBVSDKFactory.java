/*
 * Builds the BVSDK instance for injection by taking a Context, an OkHttpClient and an
 * ApplicationEnvironmentComponent from their providers and handing them to
 * BVSDKModule.provideBVSDK. The providers are stored at construction and resolved only when get()
 * runs, so each get() call asks the module again.
 */
package com.taltelin.mobile.productcatalog.productdetails.config;

import android.content.Context;

import com.bazaarvoice.bvandroidsdk.BVSDK;
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BVSDKModule_ProvideBVSDKFactory implements Factory<BVSDK> {
  /**
   * The module instance whose provideBVSDK does the real construction; the static helper below
   * calls it with the resolved values.
   */
  private final BVSDKModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider;

  public BVSDKModule_ProvideBVSDKFactory(
      BVSDKModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationEnvironmentComponentProvider = applicationEnvironmentComponentProvider;
  }

  @Override
  public BVSDK get() {
    // Dependencies are resolved in argument order on every call: context first, then the HTTP
    // client, then the environment component.
    return provideBVSDK(module, contextProvider.get(), okHttpClientProvider.get(), applicationEnvironmentComponentProvider.get());
  }

  public static BVSDKModule_ProvideBVSDKFactory create(
      BVSDKModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider) {
    return new BVSDKModule_ProvideBVSDKFactory(module, contextProvider, okHttpClientProvider, applicationEnvironmentComponentProvider);
  }

  /**
   * Static so a caller holding plain values can skip the providers; a null from the module becomes
   * a NullPointerException from checkNotNullFromProvides instead of being returned.
   */
  public static BVSDK provideBVSDK(BVSDKModule instance, Context context,
      OkHttpClient okHttpClient,
      ApplicationEnvironmentComponent applicationEnvironmentComponent) {
    return Preconditions.checkNotNullFromProvides(instance.provideBVSDK(context, okHttpClient, applicationEnvironmentComponent));
  }
}
