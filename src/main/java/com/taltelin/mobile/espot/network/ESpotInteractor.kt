package com.taltelin.mobile.espot.network

import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotType
import com.taltelin.mobile.espot.model.Espot
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the "top of aisle" (TOA) eSpot of a screen: the banner shown above its list.
 */
class ESpotInteractor @Inject constructor(
    private val eSpotApi: ESpotApi
) {

    /**
     * The first banner eSpot the service returns for [request], cropped for [deviceType]; null
     * when there is none.
     *
     * @throws IOException when the service can't be reached; an unsuccessful answer gives null.
     */
    suspend fun getToaEspot(request: ESpotRequest, deviceType: String): Espot? =
        withContext(Dispatchers.IO) {
            val response = eSpotApi.getESpots(
                DISPLAY_LOCATION_TOA,
                request.store,
                request.division,
                request.source.key,
                request.target.key,
                deviceType,
                ESpotType.BANNER.name,
                request.upcs.takeIf { it.isNotEmpty() }
            ).execute()
            if (response.isSuccessful) response.body()?.espots?.firstOrNull() else null
        }

    private companion object {
        const val DISPLAY_LOCATION_TOA = "TOA"
    }
}
