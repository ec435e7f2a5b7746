package com.taltelin.mobile.fragments.common.menu

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinContext

/**
 * Shows a menu item only while [feature] is enabled in the bootstrap configuration; read again on
 * every check, so the item follows the latest bootstrap.
 */
class BootstrapMenuItemVisibilityPolicy(
    private val feature: BootstrapFeatureWrapper.BootstrapFeature
) {

    fun isVisible(taltelinContext: TaltelinContext): Boolean =
        ConfigurationClient.isBootstrapFeatureEnabled(taltelinContext, feature)
}
