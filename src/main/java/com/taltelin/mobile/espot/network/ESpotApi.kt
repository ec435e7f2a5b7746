package com.taltelin.mobile.espot.network

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.DetailErrorResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface of the eSpot service.
 */
interface ESpotApi {

    /**
     * The eSpots for one display location of a store.
     *
     * @param displayLocation where on the page the placements go, e.g. "TOP".
     * @param store store number of the active modality.
     * @param division division number of the active modality.
     * @param signalSource what the placements are chosen from, e.g. "start_my_cart" or "upc".
     * @param filterTarget the screen asking, e.g. "HOME" or "PRODUCT_DETAILS".
     * @param croppingType the device type the images are cropped for.
     * @param queryTypes comma-separated eSpot types, e.g. "CARD,BANNER".
     * @param upcs products the placements relate to, for the "upc" signal source.
     */
    @GET("/mobileproduct/api/v2/espot")
    fun getESpots(
        @Query("displayLocation") displayLocation: String,
        @Query("store") store: String,
        @Query("division") division: String,
        @Query("signalSource") signalSource: String,
        @Query("filterTarget") filterTarget: String,
        @Query("croppingType") croppingType: String,
        @Query("types") queryTypes: String,
        @Query("upcs") upcs: List<String>?
    ): Call<ESpotDTO, DetailErrorResponse>
}
