package com.taltelin.mobile

import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import com.taltelin.mobile.mobileserviceselector.client.dto.Environment
import javax.inject.Inject

/**
 * Answers [FeatureSet]'s questions: which feature toggles are on, and which server environment the
 * app uses.
 */
class FeatureSetComponent @Inject constructor(
    private val configurationClient: ConfigurationClient,
    private val environmentResolver: EnvironmentResolver
) : TaltelinComponent {

    /**
     * @return the keys of the feature toggles that are on, in the configuration's order.
     */
    fun getEnabledFeatures(): List<String> =
        configurationClient.getFeatureToggles()
            .filter { it.isEnabled }
            .map { it.configurationKey }

    /**
     * @return the environment selected for testing, or production when none is.
     */
    fun getSelectedEnvironment(): Environment =
        environmentResolver.selectedEnvironment ?: Environment.PRODUCTION

    override fun getComponentDependencies(): List<Class<out TaltelinComponent>> =
        listOf(ConfigurationClient::class.java)
}
