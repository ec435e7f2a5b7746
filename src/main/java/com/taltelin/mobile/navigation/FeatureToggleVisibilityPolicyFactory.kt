package com.taltelin.mobile.navigation

import com.taltelin.mobile.FeatureSet.FeatureToggle
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.ui.navigation.VisibilityPolicy

import javax.inject.Inject

/**
 * Makes the [VisibilityPolicy] of items offered while a local feature toggle is on.
 */
class FeatureToggleVisibilityPolicyFactory @Inject constructor(
    private val configurationComponent: ConfigurationComponent
) {

    /**
     * Visible while [featureToggle] is enabled.
     */
    operator fun get(featureToggle: FeatureToggle): VisibilityPolicy = object : VisibilityPolicy {
        override val visible: Boolean
            get() = configurationComponent.isFeatureToggleEnabled(featureToggle)
    }
}
