package com.taltelin.mobile.abacus.configuration.togglesystem.firebase

import com.taltelin.mobile.abacus.Experiment
import com.taltelin.mobile.abacus.ExperimentStatus
import com.taltelin.mobile.abacus.Variant
import com.squareup.moshi.JsonClass

/**
 * An experiment as Remote Config holds it: the JSON value of the key that is the experiment's id.
 * Missing fields keep their defaults.
 */
@JsonClass(generateAdapter = true)
internal data class FirebaseExperiment(
    val id: String = "",
    val origin: String = "",
    val status: ExperimentStatus = ExperimentStatus.NOT_STARTED,
    val banners: List<String> = listOf(),
    val winningVariant: Variant? = null,
    val variants: List<Variant> = listOf()
) {
    fun toExperiment(): Experiment = Experiment(
        id = id,
        origin = origin,
        status = status,
        banners = banners,
        winningVariant = winningVariant,
        variants = variants
    )
}
