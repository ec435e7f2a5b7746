/*
 * Builds EspotService instances for dependency injection from three providers: the ESpot API, the
 * user modality manager and an Android Context. get() reads one value from each provider at call
 * time and passes them to newInstance, so each call constructs a new service. create wires up a
 * factory from providers, while newInstance builds a service directly from values that are already
 * resolved.
 */
package com.taltelin.mobile.espot;

import android.content.Context;

import com.taltelin.mobile.espot.network.ESpotApi;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EspotService_Factory implements Factory<EspotService> {
  private final Provider<ESpotApi> eSpotApiProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<Context> contextProvider;

  public EspotService_Factory(Provider<ESpotApi> eSpotApiProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<Context> contextProvider) {
    this.eSpotApiProvider = eSpotApiProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EspotService get() {
    // The providers are read in constructor-argument order on every call, and nothing is cached in
    // this factory.
    return newInstance(eSpotApiProvider.get(), userModalityManagerProvider.get(), contextProvider.get());
  }

  public static EspotService_Factory create(Provider<ESpotApi> eSpotApiProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<Context> contextProvider) {
    return new EspotService_Factory(eSpotApiProvider, userModalityManagerProvider, contextProvider);
  }

  public static EspotService newInstance(ESpotApi eSpotApi,
      UserModalityManager userModalityManager, Context context) {
    return new EspotService(eSpotApi, userModalityManager, context);
  }
}
