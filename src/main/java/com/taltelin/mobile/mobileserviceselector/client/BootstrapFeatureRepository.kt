package com.taltelin.mobile.mobileserviceselector.client

import android.content.Context
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature

/**
 * Stores and reads the bootstrap features outside the app, where testers can see and change them.
 */
interface BootstrapFeatureRepository {

    /**
     * Writes the given features over the stored ones with the same keys.
     */
    fun updateBootstrapFeatures(features: List<ConfigurationFeature>)

    /**
     * Calls onChange each time the stored features change.
     */
    fun observe(context: Context, onChange: () -> Unit)

    fun getBootstrapFeatures(): Set<ConfigurationFeature>

    /**
     * Replaces the stored features with the given ones: features not among them are removed.
     */
    fun putBootstrapFeatures(features: List<ConfigurationFeature>)
}
