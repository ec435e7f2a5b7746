package com.taltelin.mobile.loading

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.TaltelinPreferencesManager
import javax.inject.Inject

/**
 * This class is used to determine if the CCPA features should be displayed.
 */
class CCPAUtil @Inject constructor(
    val configurationClient: ConfigurationClient,
    val preferencesManager: TaltelinPreferencesManager
) : TaltelinComponent {

    /**
     * True when the CCPA feature is enabled and the user has not yet agreed to the disclosure.
     */
    fun shouldCCPABeDisplayed() =
        configurationClient.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.CCPA) &&
            !preferencesManager.getBoolean(
                DisclosureActivity.USER_AGREED_PROMINENT_DISCLOSURE,
                false
            )

    override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null
}
