package com.taltelin.mobile.abacus

import android.content.Context
import java.util.Locale
import java.util.UUID

/**
 * The variants this install was given, kept in shared preferences per environment and tenant, so
 * that a user stays in the variant first chosen and analytics can report the experiments the user
 * is in.
 */
internal class ExperimentAssignments(
    context: Context,
    environment: Environment,
    tenantIdentifier: String
) {
    private val preferences = context.getSharedPreferences(
        "$PREFERENCES_PREFIX${environment.name.lowercase(Locale.US)}_$tenantIdentifier",
        Context.MODE_PRIVATE
    )

    /**
     * One experiment this install is in.
     */
    data class Assignment(val experimentId: String, val origin: String, val variant: Variant)

    /**
     * The variant of the running [experiment] for this install: the one given before while the
     * experiment still has it, otherwise one of its variants picked evenly by this install's id.
     * Null when the experiment has no variants.
     */
    fun variantFor(experiment: Experiment): Variant? {
        if (experiment.variants.isEmpty()) return null
        val kept = preferences.getString(VARIANT_PREFIX + experiment.id, null)
            ?.let { name -> experiment.variants.firstOrNull { it.name == name } }
        val variant = kept ?: experiment.variants[
            Math.floorMod((installId() + experiment.id).hashCode(), experiment.variants.size)
        ]
        record(experiment, variant)
        return variant
    }

    /**
     * Notes that this install was given [variant] of [experiment].
     */
    fun record(experiment: Experiment, variant: Variant) {
        preferences.edit()
            .putString(VARIANT_PREFIX + experiment.id, variant.name)
            .putString(ORIGIN_PREFIX + experiment.id, experiment.origin)
            .apply()
    }

    /**
     * Forgets the variant this install was given of the experiment [experimentId].
     */
    fun remove(experimentId: String) {
        preferences.edit()
            .remove(VARIANT_PREFIX + experimentId)
            .remove(ORIGIN_PREFIX + experimentId)
            .apply()
    }

    /**
     * Every experiment this install was given a variant of.
     */
    fun assignments(): List<Assignment> =
        preferences.all.keys
            .filter { it.startsWith(VARIANT_PREFIX) }
            .mapNotNull { key ->
                val experimentId = key.removePrefix(VARIANT_PREFIX)
                val variant = Variant.values().firstOrNull { it.name == preferences.getString(key, null) }
                variant?.let {
                    Assignment(experimentId, preferences.getString(ORIGIN_PREFIX + experimentId, null).orEmpty(), it)
                }
            }
            .sortedBy { it.experimentId }

    /**
     * A random id made once per install, so that the variants it is given spread evenly and
     * stay the same.
     */
    private fun installId(): String =
        preferences.getString(INSTALL_ID, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(INSTALL_ID, it).apply()
        }

    private companion object {
        const val PREFERENCES_PREFIX = "abacus_assignments_"
        const val VARIANT_PREFIX = "variant."
        const val ORIGIN_PREFIX = "origin."
        const val INSTALL_ID = "install_id"
    }
}
