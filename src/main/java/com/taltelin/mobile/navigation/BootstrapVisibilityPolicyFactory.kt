package com.taltelin.mobile.navigation

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.ui.navigation.CompositeVisibilityPolicy
import com.taltelin.mobile.ui.navigation.Operation
import com.taltelin.mobile.ui.navigation.VisibilityPolicy

import javax.inject.Inject

/**
 * Makes the [VisibilityPolicy] of items offered while a bootstrap feature is on. The feature is
 * read each time the policy is asked, so a bootstrap refresh shows or hides the item.
 */
class BootstrapVisibilityPolicyFactory @Inject constructor(
    private val configurationComponent: ConfigurationComponent
) {

    /**
     * Visible while [feature] is enabled.
     */
    operator fun get(feature: BootstrapFeature): VisibilityPolicy = object : VisibilityPolicy {
        override val visible: Boolean
            get() = configurationComponent.isBootstrapFeatureEnabled(feature)
    }

    /**
     * Visible while any of [features] is enabled.
     */
    fun getOr(vararg features: BootstrapFeature): VisibilityPolicy =
        CompositeVisibilityPolicy(features.map { get(it) }, Operation.OR)
}
