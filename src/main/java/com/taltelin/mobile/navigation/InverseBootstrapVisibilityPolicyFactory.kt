package com.taltelin.mobile.navigation

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.ui.navigation.VisibilityPolicy

import javax.inject.Inject

/**
 * The opposite of [BootstrapVisibilityPolicyFactory]: makes the [VisibilityPolicy] of items
 * offered while a bootstrap feature is off (the entry a feature replaces).
 */
class InverseBootstrapVisibilityPolicyFactory @Inject constructor(
    private val configurationComponent: ConfigurationComponent
) {

    /**
     * Visible while [feature] is disabled.
     */
    operator fun get(feature: BootstrapFeature): VisibilityPolicy = object : VisibilityPolicy {
        override val visible: Boolean
            get() = !configurationComponent.isBootstrapFeatureEnabled(feature)
    }
}
