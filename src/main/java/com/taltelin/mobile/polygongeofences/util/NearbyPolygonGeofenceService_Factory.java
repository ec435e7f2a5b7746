/*
 * Builds NearbyPolygonGeofenceService objects for Dagger from three providers stored in the
 * factory. get() asks each provider for a value, left to right, and passes the three values to
 * newInstance, which calls the service constructor. create() wires the same providers into a
 * factory, just as the constructor does. newInstance lets a caller that already holds the three
 * objects build a service without any providers.
 */
package com.taltelin.mobile.polygongeofences.util;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.polygongeofences.location.LocationUpdates;
import com.taltelin.mobile.polygongeofences.room.PolygonGeofenceDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbyPolygonGeofenceService_Factory implements Factory<NearbyPolygonGeofenceService> {
  private final Provider<LocationUpdates> locationUpdatesProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<PolygonGeofenceDao> polygonGeofenceDaoProvider;

  public NearbyPolygonGeofenceService_Factory(
      Provider<LocationUpdates> locationUpdatesProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<PolygonGeofenceDao> polygonGeofenceDaoProvider) {
    this.locationUpdatesProvider = locationUpdatesProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.polygonGeofenceDaoProvider = polygonGeofenceDaoProvider;
  }

  @Override
  public NearbyPolygonGeofenceService get() {
    // Each call asks the providers again and builds a new service with new, so this factory caches
    // nothing, and any reuse of objects depends on what the providers return.
    return newInstance(locationUpdatesProvider.get(), configurationComponentProvider.get(), polygonGeofenceDaoProvider.get());
  }

  public static NearbyPolygonGeofenceService_Factory create(
      Provider<LocationUpdates> locationUpdatesProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<PolygonGeofenceDao> polygonGeofenceDaoProvider) {
    return new NearbyPolygonGeofenceService_Factory(locationUpdatesProvider, configurationComponentProvider, polygonGeofenceDaoProvider);
  }

  public static NearbyPolygonGeofenceService newInstance(LocationUpdates locationUpdates,
      ConfigurationComponent configurationComponent, PolygonGeofenceDao polygonGeofenceDao) {
    return new NearbyPolygonGeofenceService(locationUpdates, configurationComponent, polygonGeofenceDao);
  }
}
