package com.taltelin.mobile.polygongeofences.di

import android.content.Context
import com.taltelin.mobile.polygongeofences.api.PolygonGeofenceApi
import com.taltelin.mobile.polygongeofences.room.PolygonGeofenceDao
import com.taltelin.mobile.polygongeofences.room.PolygonGeofenceDatabase
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the polygon geofence service and the device's store of geofences; the geofence
 * provider, converter and nearby-geofence service are injected by their constructors.
 */
@Module
object PolygonGeofenceModule {

    @Provides
    @JvmStatic
    fun providePolygonGeofenceApi(retrofit: Retrofit): PolygonGeofenceApi =
        retrofit.create(PolygonGeofenceApi::class.java)

    @Provides
    @JvmStatic
    fun providePolygonGeofenceDao(context: Context): PolygonGeofenceDao =
        PolygonGeofenceDatabase.getInstance(context).polygonGeofenceDao()
}
