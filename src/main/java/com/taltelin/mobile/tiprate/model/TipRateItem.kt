package com.taltelin.mobile.tiprate.model

import com.squareup.moshi.JsonClass

/**
 * One delivered item of the order. The last three fields hold what the customer reports about it
 * on the report problem screen; a [problemIndex] of -1 means no reason was chosen.
 */
@JsonClass(generateAdapter = true)
data class TipRateItem(
    val upc: String,
    val imageUrl: String,
    val description: String,
    val customerFacingSize: String,
    val quantity: Int,
    val isSubstitution: Boolean,
    val originalUpc: String?,
    var hasProblem: Boolean = false,
    var problemString: String = "",
    var problemIndex: Int = -1
)
