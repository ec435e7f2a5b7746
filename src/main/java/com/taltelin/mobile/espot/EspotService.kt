/*
 * Fetches eSpot lists for the user's active modality on the IO dispatcher. Each request uses the
 * store and division numbers from UserModalityManager and the cropping type that EspotUtils
 * derives from the context. Each of the three suspend methods calls ESpotApi.getESpots
 * synchronously with execute(). A missing modality, a missing body or an IOException becomes an
 * empty list. getEspots takes every parameter from its caller, while the other two fix the
 * location "TOP" and the source "start_my_cart" and vary only the target and query types.
 */
package com.taltelin.mobile.espot

import android.content.Context

import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.network.ESpotApi
import com.taltelin.mobile.espot.network.ESpotDTO
import com.taltelin.mobile.espot.util.EspotUtils
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.util.app.DetailErrorResponse

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Service class to fetch eSpot data
 *
 */
class EspotService @Inject constructor(
    private val eSpotApi: ESpotApi,
    private val userModalityManager: UserModalityManager,
    private val context: Context
) {

    /**
     * upcs defaults to null and is passed to the API unchanged.
     */
    suspend fun getEspots(
        displayLocation: String,
        signalSource: String,
        filterTarget: String,
        queryTypes: String,
        upcs: List<String>? = null
    ): List<Espot> = withContext(Dispatchers.IO) {
        // The cropping type is computed before the modality check, so it is read even when no
        // request follows.
        val croppingType = EspotUtils.getCroppingType(context)

        // With no active modality, no request is sent and the result is an empty list.
        return@withContext userModalityManager.activeModality?.let {
            try {
                // execute() blocks the calling thread, which is why the whole body runs inside
                // withContext(Dispatchers.IO).
                val response: Response<ESpotDTO, DetailErrorResponse> = eSpotApi.getESpots(
                    displayLocation,
                    it.storeNumber,
                    it.divisionNumber,
                    signalSource,
                    filterTarget,
                    croppingType,
                    queryTypes,
                    upcs
                ).execute()

                // A failed status also gives an empty list, as does a successful response with a
                // null body or null espots.
                return@let if (response.isSuccessful) response.body()?.espots ?: emptyList()
                else emptyList()
            } catch (e: IOException) {
                // Only IOException is caught here, and any other exception propagates to the
                // caller.
                emptyList()
            }
        } ?: emptyList()
    }

    /**
     * The target is "INSTORE_HOME" when isInStoreMode is true and "HOME" otherwise.
     */
    suspend fun getHomeScreenEspots(isInStoreMode: Boolean): List<Espot> = withContext(Dispatchers.IO) {
        val croppingType = EspotUtils.getCroppingType(context)

        return@withContext userModalityManager.activeModality?.let {
            try {
                val response = eSpotApi.getESpots(
                    "TOP",
                    it.storeNumber,
                    it.divisionNumber,
                    "start_my_cart",
                    if (isInStoreMode) "INSTORE_HOME" else "HOME",
                    croppingType,
                    EspotUtils.getHomeScreenTypes(),
                    null
                ).execute().body()
                // body() is read without checking isSuccessful, so a null body or a null espots
                // value yields an empty list.
                return@let response?.espots ?: emptyList()
            } catch (e: IOException) {
                emptyList()
            }
        } ?: emptyList()
    }

    /**
     * Uses the same request shape as the home screen, with the fixed target "START_MY_CART" and
     * the single query type "BANNER".
     */
    suspend fun getStartMyCartListEspots(): List<Espot> = withContext(Dispatchers.IO) {
        val croppingType = EspotUtils.getCroppingType(context)

        return@withContext userModalityManager.activeModality?.let {
            try {
                val response = eSpotApi.getESpots(
                    "TOP",
                    it.storeNumber,
                    it.divisionNumber,
                    "start_my_cart",
                    "START_MY_CART",
                    croppingType,
                    "BANNER",
                    null
                ).execute().body()
                return@let response?.espots ?: emptyList()
            } catch (e: IOException) {
                emptyList()
            }
        } ?: emptyList()
    }
}
