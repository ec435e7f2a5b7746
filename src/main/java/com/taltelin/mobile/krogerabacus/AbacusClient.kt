package com.taltelin.mobile.krogerabacus

import com.taltelin.mobile.abacus.Coordinator
import com.taltelin.mobile.abacus.CoordinatorConfiguration
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import java.util.Locale

/**
 * The app's entry to the experiments: which variant of an [AbacusExperiment] this user gets.
 */
class AbacusClient(
    private val configuration: CoordinatorConfiguration,
    private val configurationClient: ConfigurationClient
) {
    private val coordinator = Coordinator(configuration)

    /**
     * The variant of [experiment] for this user. When the experiment system has none for the user
     * (not started, not for this banner, unreadable), the variant named by the bootstrap value of
     * [defaultFeature] is used, and A when that names none.
     */
    fun getVariant(
        experiment: AbacusExperiment,
        defaultFeature: BootstrapFeatureWrapper.BootstrapFeature
    ): Variant {
        val variant = try {
            coordinator.getVariant(experiment.id)
        } catch (throwable: Throwable) {
            configuration.logger.error(throwable, mapOf(EXPERIMENT_ID to experiment.id))
            null
        }
        return variant ?: fallbackVariant(defaultFeature)
    }

    /**
     * Forgets the variants of experiments that have gone from the experiment system.
     */
    fun cleanupExperiments() {
        coordinator.cleanupExperiments()
    }

    private fun fallbackVariant(defaultFeature: BootstrapFeatureWrapper.BootstrapFeature): Variant {
        val name = configurationClient.getBootstrapFeatureValue(defaultFeature)?.trim()?.uppercase(Locale.US)
        return Variant.values().firstOrNull { it.name == name } ?: Variant.A
    }

    private companion object {
        const val EXPERIMENT_ID = "experimentId"
    }
}
