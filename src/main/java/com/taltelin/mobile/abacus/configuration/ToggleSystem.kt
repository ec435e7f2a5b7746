package com.taltelin.mobile.abacus.configuration

import com.taltelin.mobile.abacus.Experiment
import com.taltelin.mobile.abacus.ExperimentStatus

/**
 * A remote system that holds the experiments.
 */
interface ToggleSystem {

    /**
     * The experiment with [id]; throws when the system has none or cannot be read.
     */
    fun getExperiment(id: String): Experiment

    /**
     * Every experiment whose status is one of [statuses].
     */
    fun getExperimentsByStatuses(statuses: List<ExperimentStatus>): List<Experiment>
}
