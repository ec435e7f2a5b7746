package com.taltelin.mobile

import android.content.ContentValues
import com.taltelin.mobile.mobileserviceselector.client.dto.BootstrapFeaturesContract
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature

/**
 * Maps a [ConfigurationFeature] to a row of the mobile service selector's bootstrap features, in
 * the columns of [BootstrapFeaturesContract].
 */
object ConfigurationFeatureMapper {

    @JvmStatic
    fun toContentValues(feature: ConfigurationFeature): ContentValues = ContentValues().apply {
        put(BootstrapFeaturesContract.COLUMN_NAME, feature.configurationKey)
        put(BootstrapFeaturesContract.COLUMN_TYPE, feature.featureType.typeName)
        put(BootstrapFeaturesContract.COLUMN_VALUE, feature.configurationValue)
        put(BootstrapFeaturesContract.COLUMN_ENABLED, if (feature.isEnabled) 1 else 0)
    }
}
