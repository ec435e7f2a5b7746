/*
 * Reads experiments from Firebase Remote Config, where each key is an experiment id and each value
 * is a JSON string, and turns them into Experiment objects through the injected JsonParser. The
 * config is fetched once, at construction. If that fails, the error is only logged and the config
 * stays null, so a single lookup then throws and a status query returns an empty list.
 */
package com.taltelin.mobile.abacus.configuration.togglesystem.firebase

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.taltelin.mobile.abacus.Experiment
import com.taltelin.mobile.abacus.ExperimentDoesNotExistException
import com.taltelin.mobile.abacus.ExperimentStatus
import com.taltelin.mobile.abacus.FirebaseToggleSystemInitException
import com.taltelin.mobile.abacus.R
import com.taltelin.mobile.abacus.configuration.JsonParser
import com.taltelin.mobile.abacus.configuration.Logger
import com.taltelin.mobile.abacus.configuration.ToggleSystem

/**
 * Implementation of the Abacus [ToggleSystem] interface for Firebase.
 */
class FirebaseToggleSystem(
    private val context: Context,
    firebaseProvider: FirebaseProvider,
    private val logger: Logger,
    private val jsonParser: JsonParser = MoshiParser(context, logger)
) : ToggleSystem {
    /**
     * This stays null when the provider threw in init, so both lookups check it before use.
     */
    var firebaseRemoteConfig: FirebaseRemoteConfig? = null

    init {
        try {
            firebaseRemoteConfig = firebaseProvider.get()
        } catch (throwable: Throwable) {
            val errorMessage = context.getString(R.string.error_initializing_FirebaseToggleSystem)
            logger.error(FirebaseToggleSystemInitException(errorMessage, throwable))
        }
    }

    override fun getExperiment(id: String): Experiment {
        val experimentObjectString = firebaseRemoteConfig?.getString(id)

        if (experimentObjectString != null) {
            // Remote Config returns an empty string for an unknown key, so a blank value is
            // reported as a missing experiment.
            if (experimentObjectString.isBlank()) {
                throw ExperimentDoesNotExistException(
                    context.getString(
                        R.string.experiment_does_not_exist,
                        id
                    )
                )
            }
            // The id comes from the config key, and copy overwrites whatever id the parser
            // produced.
            return jsonParser.fromJson(experimentObjectString, FirebaseExperiment::class.java)
                .copy(id = id).toExperiment()
        }

        throw FirebaseToggleSystemInitException(
            context.getString(R.string.error_initializing_FirebaseToggleSystem)
        )
    }

    /**
     * Every config entry is parsed before filtering, so if the parser throws on any value, the
     * whole call fails. An empty statuses list gives an empty result.
     */
    override fun getExperimentsByStatuses(statuses: List<ExperimentStatus>): List<Experiment> =
        firebaseRemoteConfig?.let { config ->
            config.all.map { (id, firebaseValue) ->
                jsonParser.fromJson(firebaseValue.asString(), FirebaseExperiment::class.java)
                    .copy(id = id).toExperiment()
            }.filter { experiment -> statuses.contains(experiment.status) }
        }.orEmpty()
}
