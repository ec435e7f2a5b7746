/*
 * Adapts the abacus Logger interface onto a RemoteLogSystem, joining each message and its metadata
 * map with the platform line separator. Debug and warning always forward, while errors forward
 * only when the abacus error-reporting bootstrap feature is enabled.
 */
package com.taltelin.mobile.krogerabacus

import com.taltelin.mobile.abacus.configuration.Logger
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import javax.inject.Inject

class AbacusLogger @Inject constructor (
    private val remoteLogSystem: RemoteLogSystem,
    private val configurationComponent: ConfigurationComponent
) : Logger {
    override fun debug(message: String, metadata: Map<String, String>) {
        remoteLogSystem.debug(message + System.lineSeparator() + metadata)
    }

    override fun warning(message: String, metadata: Map<String, String>) {
        remoteLogSystem.warning(message + System.lineSeparator() + metadata)
    }

    override fun error(tr: Throwable, metadata: Map<String, String>) {
        if (configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.ABACUS_ENABLE_ERROR_REPORTING)) {
            // The message can be null, so the text then starts with the literal "null" before the
            // metadata.
            remoteLogSystem.error(tr.message + System.lineSeparator() + metadata, tr)
        }
    }
}
