/*
 * Supplies PolygonGeoFenceConverter instances to Dagger from a Gson, a CrashlyticsLoggerDelegate
 * and a BuildInfoComponent, each drawn from a provider stored at construction. get() resolves the
 * three providers in that order and hands the results to newInstance, which runs the converter
 * constructor with the same argument order.
 */
package com.taltelin.mobile.polygongeofences.util;

import com.google.gson.Gson;
import com.taltelin.mobile.core.application.BuildInfoComponent;
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PolygonGeoFenceConverter_Factory implements Factory<PolygonGeoFenceConverter> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CrashlyticsLoggerDelegate> crashlyticsLoggerProvider;

  private final Provider<BuildInfoComponent> buildInfoProvider;

  public PolygonGeoFenceConverter_Factory(Provider<Gson> gsonProvider,
      Provider<CrashlyticsLoggerDelegate> crashlyticsLoggerProvider,
      Provider<BuildInfoComponent> buildInfoProvider) {
    this.gsonProvider = gsonProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public PolygonGeoFenceConverter get() {
    // No instance is kept between calls, so two get() calls resolve the providers twice and return
    // two distinct converters.
    return newInstance(gsonProvider.get(), crashlyticsLoggerProvider.get(), buildInfoProvider.get());
  }

  public static PolygonGeoFenceConverter_Factory create(Provider<Gson> gsonProvider,
      Provider<CrashlyticsLoggerDelegate> crashlyticsLoggerProvider,
      Provider<BuildInfoComponent> buildInfoProvider) {
    return new PolygonGeoFenceConverter_Factory(gsonProvider, crashlyticsLoggerProvider, buildInfoProvider);
  }

  /**
   * Callers that already hold the three dependencies can use this without any providers.
   */
  public static PolygonGeoFenceConverter newInstance(Gson gson,
      CrashlyticsLoggerDelegate crashlyticsLogger, BuildInfoComponent buildInfo) {
    return new PolygonGeoFenceConverter(gson, crashlyticsLogger, buildInfo);
  }
}
