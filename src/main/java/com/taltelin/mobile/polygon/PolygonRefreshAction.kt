package com.taltelin.mobile.polygon

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.ModalityChangedAction
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.polygongeofences.api.PolygonGeofenceProvider

import javax.inject.Inject

/**
 * Fetches the Polygon geofences for the modality's division on modality changes
 *
 * @param polygonProvider Used to fetch the Polygon geofences
 * @param banner Used to determine the current [TaltelinBanner] to use for the API call
 * @param configurationComponent Used to get bootstrap config for whether to fetch the geofences
 */
class PolygonRefreshAction @Inject constructor(
    private val polygonProvider: PolygonGeofenceProvider,
    private val banner: TaltelinBanner,
    private val configurationComponent: ConfigurationComponent
) : ModalityChangedAction {

    override suspend fun onModalityChanged(modality: Modality) {
        // Nothing is fetched unless the in-store polygon geofence entrance bootstrap feature is
        // enabled. The flag is read on every modality change, so a change to it applies from the
        // next change on.
        if (configurationComponent.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.INSTORE_POLYGON_GEOFENCE_ENTRANCE
            )
        ) {
            // The division comes from the new modality, but the banner key comes from the injected
            // banner, not from the modality.
            polygonProvider.fetchGeofences(
                modality.divisionNumber,
                banner.bannerKey
            )
        }
    }
}
