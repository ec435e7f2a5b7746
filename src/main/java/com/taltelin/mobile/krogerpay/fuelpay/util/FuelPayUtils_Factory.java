/*
 * Creates FuelPayUtils objects from an Android Context, a NearbyPolygonGeofenceService and the
 * toggles, each taken from its own provider. The constructor only stores the providers. Nothing is
 * resolved until get, which asks all three in field order and passes the results to newInstance.
 */
package com.taltelin.mobile.krogerpay.fuelpay.util;

import android.content.Context;

import com.taltelin.mobile.polygongeofences.util.NearbyPolygonGeofenceService;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelPayUtils_Factory implements Factory<FuelPayUtils> {
  private final Provider<Context> contextProvider;

  /**
   * Supplier of the geofence service; newInstance receives the same dependency under the name
   * nearbyPolygonService.
   */
  private final Provider<NearbyPolygonGeofenceService> nearbyPolygonProvider;

  private final Provider<Toggles> togglesProvider;

  public FuelPayUtils_Factory(Provider<Context> contextProvider,
      Provider<NearbyPolygonGeofenceService> nearbyPolygonProvider,
      Provider<Toggles> togglesProvider) {
    this.contextProvider = contextProvider;
    this.nearbyPolygonProvider = nearbyPolygonProvider;
    this.togglesProvider = togglesProvider;
  }

  /**
   * Each call resolves all three providers again and builds a separate FuelPayUtils; this factory
   * keeps nothing between calls.
   */
  @Override
  public FuelPayUtils get() {
    return newInstance(contextProvider.get(), nearbyPolygonProvider.get(), togglesProvider.get());
  }

  public static FuelPayUtils_Factory create(Provider<Context> contextProvider,
      Provider<NearbyPolygonGeofenceService> nearbyPolygonProvider,
      Provider<Toggles> togglesProvider) {
    return new FuelPayUtils_Factory(contextProvider, nearbyPolygonProvider, togglesProvider);
  }

  /**
   * Takes dependencies that are already resolved and constructs FuelPayUtils without touching a
   * provider.
   */
  public static FuelPayUtils newInstance(Context context,
      NearbyPolygonGeofenceService nearbyPolygonService, Toggles toggles) {
    return new FuelPayUtils(context, nearbyPolygonService, toggles);
  }
}
