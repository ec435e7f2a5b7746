/*
 * Supplies InStoreExperienceDetection objects for Dagger. The constructor stores four providers.
 * get() reads the nearby polygon geofence service, the Context, the in-store switcher and the
 * in-store modality manager in that order. newInstance passes them to the constructor in the same
 * order.
 */
package com.taltelin.mobile.instore.service;

import android.content.Context;

import com.taltelin.mobile.instore.utils.InStoreModalityManager;
import com.taltelin.mobile.instore.utils.InStoreSwitcher;
import com.taltelin.mobile.polygongeofences.util.NearbyPolygonGeofenceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InStoreExperienceDetection_Factory implements Factory<InStoreExperienceDetection> {
  private final Provider<NearbyPolygonGeofenceService> nearbyPolygonGeofenceServiceProvider;

  /**
   * The Context is whatever the graph binds for Context; this class does not pick or narrow it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<InStoreSwitcher> inStoreSwitcherProvider;

  private final Provider<InStoreModalityManager> inStoreModalityManagerProvider;

  public InStoreExperienceDetection_Factory(
      Provider<NearbyPolygonGeofenceService> nearbyPolygonGeofenceServiceProvider,
      Provider<Context> contextProvider, Provider<InStoreSwitcher> inStoreSwitcherProvider,
      Provider<InStoreModalityManager> inStoreModalityManagerProvider) {
    this.nearbyPolygonGeofenceServiceProvider = nearbyPolygonGeofenceServiceProvider;
    this.contextProvider = contextProvider;
    this.inStoreSwitcherProvider = inStoreSwitcherProvider;
    this.inStoreModalityManagerProvider = inStoreModalityManagerProvider;
  }

  @Override
  public InStoreExperienceDetection get() {
    // A new InStoreExperienceDetection is constructed on every get(); whether callers share one
    // instance depends on how this factory is used in the graph, since nothing here caches the
    // result.
    return newInstance(nearbyPolygonGeofenceServiceProvider.get(), contextProvider.get(), inStoreSwitcherProvider.get(), inStoreModalityManagerProvider.get());
  }

  public static InStoreExperienceDetection_Factory create(
      Provider<NearbyPolygonGeofenceService> nearbyPolygonGeofenceServiceProvider,
      Provider<Context> contextProvider, Provider<InStoreSwitcher> inStoreSwitcherProvider,
      Provider<InStoreModalityManager> inStoreModalityManagerProvider) {
    return new InStoreExperienceDetection_Factory(nearbyPolygonGeofenceServiceProvider, contextProvider, inStoreSwitcherProvider, inStoreModalityManagerProvider);
  }

  public static InStoreExperienceDetection newInstance(
      NearbyPolygonGeofenceService nearbyPolygonGeofenceService, Context context,
      InStoreSwitcher inStoreSwitcher, InStoreModalityManager inStoreModalityManager) {
    // Static, so code that already holds the four dependencies can build the object without any
    // providers.
    return new InStoreExperienceDetection(nearbyPolygonGeofenceService, context, inStoreSwitcher, inStoreModalityManager);
  }
}
