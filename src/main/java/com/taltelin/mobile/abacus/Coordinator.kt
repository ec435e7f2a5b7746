package com.taltelin.mobile.abacus

import com.taltelin.mobile.abacus.configuration.ToggleSystem
import com.taltelin.mobile.abacus.configuration.togglesystem.firebase.FirebaseProvider
import com.taltelin.mobile.abacus.configuration.togglesystem.firebase.FirebaseToggleSystem

/**
 * Decides which variant of an experiment this user gets, from the experiments of the
 * [toggleSystem].
 */
class Coordinator(
    private val configuration: CoordinatorConfiguration,
    private val toggleSystem: ToggleSystem = FirebaseToggleSystem(
        configuration.context,
        FirebaseProvider(),
        configuration.logger
    )
) {
    private val assignments = ExperimentAssignments(
        configuration.context,
        configuration.environment,
        configuration.tenantIdentifier
    )

    /**
     * The variant of the experiment [experimentId] for this user: for a running experiment the
     * user's own variant, for an ended one its winning variant. Null when the experiment has not
     * started, is limited to other tenants or ended without a winner. Throws when the experiment
     * cannot be read.
     */
    fun getVariant(experimentId: String): Variant? {
        val experiment = toggleSystem.getExperiment(experimentId)
        if (experiment.banners.isNotEmpty() &&
            experiment.banners.none { it.equals(configuration.tenantIdentifier, ignoreCase = true) }
        ) {
            configuration.logger.debug(
                "Experiment is not for this tenant",
                mapOf(EXPERIMENT_ID to experimentId, TENANT to configuration.tenantIdentifier)
            )
            return null
        }
        return when (experiment.status) {
            ExperimentStatus.RUNNING -> assignments.variantFor(experiment)
            ExperimentStatus.ENDED -> experiment.winningVariant?.also { assignments.record(experiment, it) }
            ExperimentStatus.NOT_STARTED -> null
        }
    }

    /**
     * Forgets the variants of the experiments the toggle system no longer runs or keeps as ended,
     * so that analytics stops reporting them. A failure is logged, and every variant kept.
     */
    fun cleanupExperiments() {
        try {
            val current = toggleSystem
                .getExperimentsByStatuses(listOf(ExperimentStatus.RUNNING, ExperimentStatus.ENDED))
                .map { it.id }
                .toSet()
            assignments.assignments()
                .filter { it.experimentId !in current }
                .forEach { assignments.remove(it.experimentId) }
        } catch (throwable: Throwable) {
            configuration.logger.error(ExperimentCleanupJobException(CLEANUP_FAILED, throwable))
        }
    }

    private companion object {
        const val CLEANUP_FAILED = "Could not clean up the experiments"
        const val EXPERIMENT_ID = "experimentId"
        const val TENANT = "tenant"
    }
}
