/*
 * Immutable experiment record; every field has a default, so Experiment() alone builds a
 * not-started, variant-free instance.
 */
package com.taltelin.mobile.abacus

data class Experiment(
    val id:String ="",
    val origin:String = "",
    val status: ExperimentStatus =  ExperimentStatus.NOT_STARTED,
    val banners: List<String> = listOf(),
    val winningVariant: Variant? = null,
    val variants: List<Variant> = listOf()
)
