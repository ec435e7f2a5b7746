/*
 * Models which toggle, if any, gates a pharmacy menu entry: none, a bootstrap feature or a
 * feature-set toggle, the latter two each carrying a reversed flag defaulting to false.
 */
package com.taltelin.mobile.pharmacy.newhome.ui

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper

/**
 * Toggles for the pharmacy menu list.
 */
sealed class PharmacyMenuToggleWrapper {
    object NoToggle : PharmacyMenuToggleWrapper()
    data class BootstrapToggle(
        val bootstrapToggle: BootstrapFeatureWrapper.BootstrapFeature,
        val reversed: Boolean = false
    ) : PharmacyMenuToggleWrapper()

    data class FeatureToggle(
        val featureToggle: FeatureSet.FeatureToggle,
        val reversed: Boolean = false
    ) : PharmacyMenuToggleWrapper()
}
