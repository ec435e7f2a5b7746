/*
 * Supplies an AisleLocationFeedbackApi by taking a Retrofit from its provider and passing it to
 * AisleLocationModule.providesAisleLocationFeedbackApi. The factory is built through create and
 * then queried through get, and get runs the same static helper that outside callers can use, so a
 * null from the module is rejected on both paths.
 */
package com.taltelin.mobile.aislefeedback.di;

import com.taltelin.mobile.aislefeedback.service.AisleLocationFeedbackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger 2 dependency injection code for providing AisleLocationFeedbackApi usages.
 */
public final class AisleLocationModule_ProvidesAisleLocationFeedbackApiFactory implements Factory<AisleLocationFeedbackApi> {
  private final AisleLocationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AisleLocationModule_ProvidesAisleLocationFeedbackApiFactory(AisleLocationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AisleLocationFeedbackApi get() {
    // Retrofit is fetched on each call rather than stored, so the scoping of its provider decides
    // whether calls share one Retrofit.
    return providesAisleLocationFeedbackApi(module, retrofitProvider.get());
  }

  public static AisleLocationModule_ProvidesAisleLocationFeedbackApiFactory create(
      AisleLocationModule module, Provider<Retrofit> retrofitProvider) {
    return new AisleLocationModule_ProvidesAisleLocationFeedbackApiFactory(module, retrofitProvider);
  }

  public static AisleLocationFeedbackApi providesAisleLocationFeedbackApi(AisleLocationModule instance,
      Retrofit retrofit) {
    // Throws instead of passing on a null when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAisleLocationFeedbackApi(retrofit));
  }
}
