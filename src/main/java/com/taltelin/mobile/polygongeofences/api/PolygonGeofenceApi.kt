package com.taltelin.mobile.polygongeofences.api

import com.taltelin.mobile.polygongeofences.domain.contracts.IndoorGeomapContract
import com.taltelin.mobile.polygongeofences.domain.contracts.IndoorGeomapListContract
import com.taltelin.mobile.polygongeofences.domain.contracts.PolygonApiContract
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The polygon geofence and indoor map (IMDF) services.
 */
interface PolygonGeofenceApi {

    /**
     * The geofence polygons of the stores of [division] in the banner [bannerKey].
     */
    @Headers(APPLICATION_TOKEN)
    @GET("/mobilestorelocator/api/instore/v1/geofences")
    suspend fun getGeofences(
        @Header(BANNER_HEADER) bannerKey: String,
        @Query("division") division: String
    ): Response<PolygonApiContract>

    /**
     * The stores that have indoor maps; [url] is the banner site's indoor geomap list.
     */
    @GET
    suspend fun getIndoorGeomaps(@Url url: String): Response<IndoorGeomapContract>

    /**
     * The indoor map of one store; [url] is the banner site's indoor geomap address.
     */
    @GET
    suspend fun getIndoorGeomap(
        @Url url: String,
        @Query("version") version: String,
        @Query("environment") environment: String
    ): Response<IndoorGeomapListContract>

    companion object {
        const val BANNER_HEADER = "TaltelinCo-ApplicableBanner"
        private const val APPLICATION_TOKEN = "X-ApplicationAuthorizationToken: MobileStoreLocator"
        const val INDOOR_GEOMAPS_PATH = "/atlas/v1/indoor-geomaps"
    }
}
