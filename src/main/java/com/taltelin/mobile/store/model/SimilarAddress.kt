package com.taltelin.mobile.store.model

import java.io.Serializable

/**
 * A place the user may have meant by an address they typed.
 */
data class SimilarAddress(
    val name: String,
    val latitude: Double,
    val longitude: Double
) : Serializable
